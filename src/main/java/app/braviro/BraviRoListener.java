/*
 * Handles scan callbacks for the activity. On completion it sorts the apps by label and loads them
 * into the activity's list with every entry selected. It shows the count and result background,
 * then dismisses whichever scan view matches scanType. Progress updates write the current app
 * label into the rocket scan view.
 */
package app.braviro;

import android.os.Handler;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mirilio.smart.R;
import com.mirilio.smart.screen.braviro.BraviRoActivity;
import com.mirilio.smart.widget.CpuScanView;
import com.mirilio.smart.widget.PowerScanView;
import com.mirilio.smart.widget.RocketScanView;

import app.model.AppInfoItem;
import app.tasks.ScanTask;

import java.util.Collections;
import java.util.List;

public class BraviRoListener implements ScanTask.ScanCallback {
  public final BraviRoActivity activity;

  @Override
  public void onComplete(List<AppInfoItem> result) {
    activity.isScanning = false;
    // isScanning is cleared first, even when result is null. A null result changes nothing else.
    if (result != null) {
      // The sort ignores case, so "alpha", "Beta", "gamma" keep that order. The caller's list is
      // sorted in place.
      Collections.sort(result, (first,second) -> first.getLabel().compareToIgnoreCase(second.getLabel()));
      activity.appList.clear();
      activity.appList.addAll(result);
      // The selection is set on the model and on the select-all box before the adapter redraws.
      activity.setAllSelected(true);
      activity.cbSelectAll.setChecked(true);
      activity.appAdapter.notifyDataSetChanged();
      activity.tvNumberAppKill.setText(String.valueOf(result.size()));
      activity.llPhoneBooster.setBackgroundResource(R.drawable.bg_boost_result_gradient);
      activity.imMenuToolbar.setVisibility(View.VISIBLE);
      // A scanType outside these three cases leaves the scan views untouched. Each case fades its
      // view out over 1000 ms, stops the scan animation and calls finishScan after the same delay.
      switch (activity.scanType) {
        case CPU_COOLER:
          CpuScanView cpuScanView = activity.mCpuScanView;
          YoYo.with(Techniques.FadeOut).duration(1000).playOn(cpuScanView);
          cpuScanView.animationScan.cancelAnimation();
          new Handler().postDelayed(()-> cpuScanView.finishScan(), 1000);
          break;
        case PHONE_BOOST:
          RocketScanView rocketScanView = activity.mRocketScanView;
          YoYo.with(Techniques.FadeOut).duration(1000).playOn(rocketScanView);
          rocketScanView.imScanning.clearAnimation();
          new Handler().postDelayed(()-> rocketScanView.finishScan(), 1000);
          break;
        case POWER_SAVING:
          PowerScanView powerScanView = activity.mPowerScanView;
          YoYo.with(Techniques.FadeOut).duration(1000).playOn(powerScanView);
          powerScanView.animationScan.cancelAnimation();
          new Handler().postDelayed(()-> powerScanView.finishScan(), 1000);
          break;
      }
    }
  }

  @Override
  public void onProgress(String appLabel) {
    // The text is HTML-style markup: the localized label in bold, followed directly by the app
    // name with no separator. It always goes to the rocket view, whatever scanType is.
    activity.mRocketScanView.setContent(new StringBuilder("<b>").
        append(activity.getString(R.string.scaning)).append("</b>")
        .append(appLabel)
        .toString());
  }

  public BraviRoListener(BraviRoActivity activity) {
    this.activity = activity;
  }
}
