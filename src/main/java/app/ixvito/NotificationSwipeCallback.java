/*
 * Swipe handler for the notification list. Dragging to reorder is refused. A swipe asks the
 * activity to remove the item at the swiped row's adapter position.
 */
package app.ixvito;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.screen.ixviTo.NotificationCleanActivity;

public class NotificationSwipeCallback extends ItemTouchHelper.SimpleCallback {
  public final NotificationCleanActivity activity;

  /**
   * The drag and swipe directions go straight to the superclass; the activity is only stored.
   */
  public NotificationSwipeCallback(NotificationCleanActivity activity, int dragDirs, int swipeDirs) {
    super(dragDirs, swipeDirs);
    this.activity = activity;
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    // Returning false means a drag never moves a row.
    return false;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    activity.removeItem(viewHolder.getAdapterPosition());
  }
}
