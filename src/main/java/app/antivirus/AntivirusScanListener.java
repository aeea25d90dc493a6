/*
 * Passes antivirus scan callbacks to the activity's scan view. A progress update shows the current
 * app label and percentage. It also fades in the virus or dangerous row when that count is
 * non-zero. When the scan finishes, the result lists are copied into the activity, the results are
 * shown and the scan is marked finished. The scan animations are stopped, and finishScan runs on
 * the scan view one second later.
 */
package app.antivirus;

import android.os.Handler;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mirilio.smart.screen.antivirus.AntivirusActivity;
import com.mirilio.smart.widget.AntivirusScanView;

import app.model.AppInfoItem;
import app.tasks.AntivirusScanTask;

import java.util.List;

public class AntivirusScanListener implements AntivirusScanTask.AntivirusScanCallback {
  public final AntivirusActivity activity;

  @Override
  public void onScanProgress(String appLabel,
      String virusCount, String dangerousCount, String progress) {
    activity.mAntivirusScanView.setContent(appLabel);
    // progress arrives as text and must parse as an integer. A non-numeric value makes parseInt
    // throw before any row is updated.
    activity.mAntivirusScanView.setProgress(Integer.parseInt(progress));
    // A non-zero virus count reveals the virus row; the dangerous row is only considered when
    // there is none.
    if (virusCount != null && !virusCount.isEmpty() && Integer.parseInt(virusCount) != 0) {
      AntivirusScanView scanView = activity.mAntivirusScanView;
      // Alpha 0 means the row is still hidden. Once the fade-in has raised the alpha, later
      // updates do not restart it.
      if (scanView.llVirus.getAlpha() == 0.0F) {
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(scanView.llVirus);
      }
    } else if (dangerousCount != null && !dangerousCount.isEmpty()
        && Integer.parseInt(dangerousCount) != 0) {
      AntivirusScanView scanView = activity.mAntivirusScanView;
      if (scanView.llDangerous.getAlpha() == 0.0F) {
        YoYo.with(Techniques.FadeIn).duration(1000).playOn(scanView.llDangerous);
      }
    }
  }

  @Override
  public void onScanFinished(List<AppInfoItem> viruses, List<AppInfoItem> suspicious) {
    YoYo.with(Techniques.FadeOut).duration(1000).playOn(activity.mAntivirusScanView);
    // Each list is cleared before being refilled, so a repeated finish replaces the results rather
    // than appending. Both lists are filled before showScanResult runs.
    activity.virusApps.clear();
    activity.virusApps.addAll(viruses);
    activity.suspiciousApps.clear();
    activity.suspiciousApps.addAll(suspicious);
    activity.showScanResult();
    activity.tvToolbar.setVisibility(View.INVISIBLE);
    activity.isScanFinished = true;
    AntivirusScanView scanView = activity.mAntivirusScanView;
    scanView.animationScan.cancelAnimation();
    scanView.animationProgress.cancelAnimation();
    Handler handler = new Handler();
    // The 1000 ms delay equals the fade-out duration above, so finishScan runs after the view has
    // had its full fade.
    handler.postDelayed(() -> scanView.finishScan(), 1000);
    activity.imMenuToolbar.setVisibility(View.VISIBLE);
  }

  public AntivirusScanListener(AntivirusActivity activity) {
    this.activity = activity;
  }
}
