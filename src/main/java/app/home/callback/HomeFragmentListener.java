/*
 * Adapts optimizer state notifications to the home fragment. Each state change is forwarded
 * unchanged to onOptimizationChanged.
 */
package app.home.callback;

import com.mirilio.smart.screen.main.home.FragmentHome;

import app.optimizer.OptimizeListener;
import app.optimizer.OptimizeState;

public final class HomeFragmentListener implements OptimizeListener {
  public final FragmentHome fragment;

  @Override
  public final void onStateChanged(OptimizeState optimizeState) {
    this.fragment.onOptimizationChanged(optimizeState);
  }

  public HomeFragmentListener(FragmentHome fragment) {
    this.fragment = fragment;
  }
}
