package app.optimizer.alarm;

import android.content.Context;

import com.mirilio.smart.screen.main.MainActivity;

import app.optimizer.OptimizeManager;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;

/**
 * Attaches one alarm listener to the manager of every category.
 */
public class OptimizeRegistrar {
    public Context context;

    public OptimizeRegistrar(MainActivity context) {
        this.context = context.getApplicationContext();

        for (AnalysisResultType.FeatureCategory category : AnalysisResultType.categories) {
            OptimizeManager optimizeManager = category.manager;

            // Each listener keeps this registrar to reach the application context; a category
            // that already has one (an earlier MainActivity) keeps it.
            UnoptimizedAlarmListener listener = new UnoptimizedAlarmListener(this, category);

            if (optimizeManager.listeners.contains(listener)) {
                continue;
            }

            optimizeManager.listeners.add(listener);
        }
    }
}
