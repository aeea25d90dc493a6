/*
 * Single-method callback that ConfirmDialog runs after closing itself on OK.
 */
package app.cleaner.core.common;

/** Called when the user accepts a ConfirmDialog. */
public interface ConfirmCallback {
    void onConfirm();
}
