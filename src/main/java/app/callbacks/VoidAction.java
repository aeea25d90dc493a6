/*
 * Callback interface for an action that takes no arguments and returns nothing.
 */
package app.callbacks;

public interface VoidAction {
    void run();
}
