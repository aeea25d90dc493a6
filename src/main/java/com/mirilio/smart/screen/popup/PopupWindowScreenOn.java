/*
 * Activity with two choices that mirrors the battery popup. start() saves the show time under its
 * own preference key and launches in a fresh task. Cancel exits through ExitActivity, and clean
 * opens MainActivity carrying the phone-boost feature key. onCreate logs its creation, sets the
 * layout and binds the click handlers.
 */
package com.mirilio.smart.screen.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirilio.smart.R;
import com.mirilio.smart.screen.ExitActivity;
import com.mirilio.smart.screen.main.MainActivity;

import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.prefs.AppSettings;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;

public class PopupWindowScreenOn extends FeatureHostActivity {

  public static void start(Context context) {
    Long time = System.currentTimeMillis();
    // Epoch milliseconds stored as a string under a key separate from the battery popup's, so each
    // popup's last show time is tracked on its own.
    AppSettings.preferences.edit().putString("last_time_show_on_screen", time.toString()).apply();
    Intent intent = new Intent(context, PopupWindowScreenOn.class);
    // CLEAR_TASK with NEW_TASK empties the target task before this activity starts.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  @OnClick
  public void click(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        ExitActivity.exit(this);
        break;
      case R.id.tv_clean:
        Intent intent = new Intent(this, MainActivity.class);
        // Same extra name as the battery popup, so MainActivity reads one key and gets a different
        // feature value.
        intent.putExtra("data open function", AnalysisResultType.FeatureCategory.PHONE_BOOST.key);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Logged each time the activity is created, including recreation after a configuration change.
    Log.i("popup_window", "on create popup window");
    setContentView(R.layout.activity_popup_window_screen_on);
    ButterKnife.bind(this);
  }
}
