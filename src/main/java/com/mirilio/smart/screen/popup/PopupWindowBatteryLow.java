/*
 * Activity with two choices. start() records when it was shown in shared preferences and then
 * launches it in a fresh task. Cancel leaves through ExitActivity, and clean opens MainActivity
 * with the power-saving feature key. Its views are wired by ButterKnife.bind in onCreate.
 */
package com.mirilio.smart.screen.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirilio.smart.R;
import com.mirilio.smart.screen.ExitActivity;
import com.mirilio.smart.screen.main.MainActivity;

import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.prefs.AppSettings;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;

public class PopupWindowBatteryLow extends FeatureHostActivity {

  public static void start(Context context) {
    Long time = System.currentTimeMillis();
    // Stored as epoch milliseconds in string form, not as a long, so readers must parse it.
    AppSettings.preferences.edit().putString("last_time_show_battery_low", time.toString()).apply();
    Intent intent = new Intent(context, PopupWindowBatteryLow.class);
    // NEW_TASK lets a non-activity context start this; with CLEAR_TASK, any activities already in
    // the target task are removed first.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  /**
   * No ids are listed here; the binding class registers this method for tv_cancel and tv_clean.
   */
  @OnClick
  public void click(View view) {
    switch (view.getId()){
      case R.id.tv_cancel:
        ExitActivity.exit(this);
        break;
      case R.id.tv_clean:
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("data open function", AnalysisResultType.FeatureCategory.POWER_SAVING.key);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task, so it
        // receives this intent instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_popup_window_battery_low);
    ButterKnife.bind(this);
  }
}
