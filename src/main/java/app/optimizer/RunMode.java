/*
 * Two run modes, Single and Cycle, with a shortcut test for Single.
 */
package app.optimizer;

public enum RunMode {
    Single,
    Cycle;

    public boolean isSingle() {
        return this == Single;
    }
}
