/*
 * Reacts to the battery scan. Progress lines show the analyzed app in the pin charger view. On
 * completion it starts a power-saving task. Unless the activity was cancelled, it then opens the
 * smart-charge result screen and finishes.
 */
package app.veltatec;

import android.os.AsyncTask;

import com.mirilio.smart.R;
import com.mirilio.smart.screen.veltaTec.VeltaTecBoostActivity;

import app.model.AppInfoItem;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.tasks.PowerSavingTask;
import app.tasks.ScanTask;

import java.util.List;

public class VeltaTecBoostListener implements ScanTask.ScanCallback {
  public final VeltaTecBoostActivity activity;

  @Override
  public void onComplete(List<AppInfoItem> result) {
    // The task starts on the shared thread pool before the cancel check, so it runs even after a
    // cancel. The scan result is not passed to it.
    new PowerSavingTask(activity,null).executeOnExecutor(
        AsyncTask.THREAD_POOL_EXECUTOR);
    if (!activity.isCancelled) {
      activity.openResultScreen(AnalysisResultType.FeatureCategory.SMART_CHARGE);
      activity.finish();
    }
  }

  @Override
  public void onProgress(String appLabel) {
    activity.mPinChargerView.setContent(new StringBuilder("<b>")
        .append(activity.getString(R.string.analyzing_battery_usage)).append(
            ": </b>  ")
        .append(appLabel)
        .toString());
  }

  public VeltaTecBoostListener(VeltaTecBoostActivity activity) {
    this.activity = activity;
  }
}
