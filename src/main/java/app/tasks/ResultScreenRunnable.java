/*
 * Opens the main activity in a fresh task, cleared, without animation and kept out of recents, and
 * asks it through an extra to show the power-saving result.
 */
package app.tasks;

import android.content.Intent;

import com.mirilio.smart.screen.main.MainActivity;

import app.cleaner.core.optimizer.analysis.AnalysisResultType;

public class ResultScreenRunnable implements Runnable {

    public final PowerScanTask task;

    public ResultScreenRunnable(PowerScanTask task) {
        this.task = task;
    }

    public void run() {
        Intent intent = new Intent(task.context, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes any activities already in that task before the
        // main activity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("data open result screen", AnalysisResultType.FeatureCategory.POWER_SAVING.key);
        task.context.startActivity(intent);
    }
}
