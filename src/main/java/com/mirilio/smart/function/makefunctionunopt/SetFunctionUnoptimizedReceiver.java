/*
 * Maps the intent's "function_name" extra to a FeatureCategory constant and sets that category's
 * manager state to Unoptimized.
 */
package com.mirilio.smart.function.makefunctionunopt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.optimizer.OptimizeState;

/**
 * Fired by UnoptimizedAlarmListener's alarm: the category named by "function_name" turns
 * Unoptimized again.
 */
public class SetFunctionUnoptimizedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String name = intent.getStringExtra("function_name");
        if (name != null) {
            // The extra must match a constant name exactly, otherwise valueOf throws
            // IllegalArgumentException.
            FeatureCategory.valueOf(name).manager.setState(OptimizeState.Unoptimized);
        }
    }
}
