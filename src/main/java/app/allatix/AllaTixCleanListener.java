/*
 * Defers an item-processing step. The activity and item list are captured at construction, and run
 * passes that list to the activity's processItems.
 */
package app.allatix;

import com.mirilio.smart.screen.allatix.AllaTixActivity;

import app.callbacks.VoidAction;

import java.util.List;

public final class AllaTixCleanListener implements VoidAction {
  public final AllaTixActivity activity;
  public final List items;

  @Override
  public final void run() {
    this.activity.processItems(items);
  }

  public AllaTixCleanListener(AllaTixActivity activity,List items) {
    this.activity = activity;
    this.items = items;
  }
}
