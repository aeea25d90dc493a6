/*
 * The two states an optimize manager can be in.
 */
package app.optimizer;

public enum OptimizeState {
    Optimized,
    Unoptimized;
}
