/*
 * Tracks whether one feature category is optimized and notifies its listeners on each change. A
 * manager starts Optimized unless AppSettings preferences are not loaded or the category's feature
 * is enabled. allOptimized checks the manager of every category.
 */
package app.optimizer;

import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.prefs.AppSettings;

import java.util.ArrayList;

public class OptimizeManager {

    public OptimizeState state = OptimizeState.Optimized;

    public ArrayList<OptimizeListener> listeners = new ArrayList<>();

    public OptimizeManager(AnalysisResultType.FeatureCategory category) {
        if (AppSettings.preferences == null) {
            state = OptimizeState.Unoptimized;
        }
        if (AppSettings.isFeatureEnabled(category)) {
            state = OptimizeState.Unoptimized;
        }
    }

    /**
     * Returns false at the first Unoptimized category, and true if the category list is empty.
     */
    public static boolean allOptimized() {
        boolean optimized = true;
        for (AnalysisResultType.FeatureCategory category : AnalysisResultType.categories) {
            OptimizeState state = category.manager.state;
            if (state == OptimizeState.Unoptimized) {
                optimized = false;
                break;
            }
        }
        return optimized;
    }

    public void setState(OptimizeState state) {
        // Setting the current state again does nothing, so listeners only hear real changes.
        if (this.state == state) {
            return;
        }

        this.state = state;

        for (OptimizeListener listener : listeners) {
            listener.onStateChanged(this.state);
        }
    }

    public boolean isUnoptimized() {
        return state == OptimizeState.Unoptimized;
    }
}
