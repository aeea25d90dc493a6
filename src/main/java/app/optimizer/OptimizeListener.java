/*
 * Callback told an optimize manager's new state whenever it changes.
 */
package app.optimizer;

public interface OptimizeListener {

    void onStateChanged(OptimizeState state);
}
