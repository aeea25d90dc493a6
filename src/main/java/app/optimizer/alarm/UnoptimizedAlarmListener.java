/*
 * Reacts to a category's manager turning Optimized by scheduling an exact alarm one hour out that
 * broadcasts to SetFunctionUnoptimizedReceiver with the category name. Other states are ignored.
 * Equality depends on the category alone, so a listener list treats two listeners for the same
 * category as duplicates.
 */
package app.optimizer.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mirilio.smart.function.makefunctionunopt.SetFunctionUnoptimizedReceiver;

import app.optimizer.OptimizeListener;
import app.optimizer.OptimizeState;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;

public class UnoptimizedAlarmListener implements OptimizeListener {
    public final OptimizeRegistrar registrar;
    public final AnalysisResultType.FeatureCategory category;

    public UnoptimizedAlarmListener(OptimizeRegistrar registrar, AnalysisResultType.FeatureCategory category) {
        this.registrar = registrar;
        this.category = category;
    }

    /** One listener a category: MainActivity registers again each time it is created. */
    @Override
    public boolean equals(Object other) {
        // The registrar is ignored, so listeners built by different registrars compare equal.
        return other instanceof UnoptimizedAlarmListener && ((UnoptimizedAlarmListener) other).category == category;
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only the category.
        return category.hashCode();
    }

    @Override
    public void onStateChanged(OptimizeState state) {
        if (state != OptimizeState.Optimized) {
            return;
        }

        Context ctx = registrar.context;

        // Marks the function as unoptimized again one hour later
        Intent intent = new Intent(ctx, SetFunctionUnoptimizedReceiver.class);
        intent.putExtra("function_name", category.name());
        // The category ordinal as request code gives each category its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes its extras, and setExact with an equal PendingIntent
        // replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                ctx,
                category.ordinal(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);

        // RTC does not wake the device.
        alarmManager.setExact(AlarmManager.RTC,
                System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
                pendingIntent);
        Log.i("jdoe_fun", "Set function unopt with delay: " + category.name());
    }
}
