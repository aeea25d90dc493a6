/*
 * Turns a finished scan into a kill step. The scanned app list goes directly to a background-app
 * kill task, and progress updates are ignored.
 */
package app.zalmenia;

import com.mirilio.smart.screen.zalmenia.ZalmeNiaActivity;

import app.model.AppInfoItem;
import app.tasks.KillBackgroundAppsTask;
import app.tasks.ScanTask;

import java.util.List;

public class ZalmeNiaListener implements ScanTask.ScanCallback {
  public final ZalmeNiaActivity activity;

  @Override
  public void onComplete(List<AppInfoItem> result) {
    new KillBackgroundAppsTask(activity,result).execute();
  }

  @Override
  public void onProgress(String appLabel) {

  }

  public ZalmeNiaListener(ZalmeNiaActivity activity) {
    this.activity = activity;
  }
}
