/*
 * Shows either an intro or the smart charge settings, depending on whether smart charge is enabled
 * in AppSettings. Each per-setting switch saves under its own key through bindSwitch and keeps the
 * status label beside it in step. click handles the close, turn-on and menu views: it closes the
 * screen, turns the feature on from the intro, or toggles the extra settings panel.
 */
package com.mirilio.smart.screen.veltaTec;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.mirilio.smart.R;

import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.prefs.AppSettings;

/**
 * Smart charge settings: on/off, what stays on while charging, and the charging-finished
 * reminder. While it is off, an intro offers to turn it on.
 */
public class VeltaTecActivity extends FeatureHostActivity {

    public View llSplashCharger;
    public View llContent;
    public ImageView imBack;
    public SwitchCompat swOnOff;
    public SwitchCompat swWifi;
    public SwitchCompat swBrightness;
    public SwitchCompat swBluetooth;
    public SwitchCompat swSynchronized;
    public SwitchCompat swChargingFinish;
    public TextView tvStatusWifi;
    public TextView tvStatusBrightness;
    public TextView tvStatusBluetooth;
    public TextView tvStatusSync;
    public View llSettingsCharger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_velta_tec);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.feature_smart_charge);
        findViewById(R.id.id_menu_toolbar).setVisibility(View.VISIBLE);
        // The intro shows exactly when the feature is off. This is decided once, from the same
        // value the on/off switch is given next.
        showIntro(!AppSettings.isVeltaTecEnabled());
        swOnOff.setChecked(AppSettings.isVeltaTecEnabled());
        // Turning the switch off later does not bring the intro back; only onCreate makes that
        // choice.
        swOnOff.setOnCheckedChangeListener((v, on) -> AppSettings.setVeltaTecEnabled(on));
        bindSwitch(swWifi, tvStatusWifi, "recharger wifi");
        bindSwitch(swBluetooth, tvStatusBluetooth, "recharger bluetooth");
        bindSwitch(swSynchronized, tvStatusSync, "recharger syncchonized");
        bindSwitch(swBrightness, tvStatusBrightness, "recharger brightness");
        // Uses the same key and setter as the battery-full switch in SettingActivity.
        swChargingFinish.setChecked(AppSettings.preferences.getBoolean("turn on notifi battery full", false));
        swChargingFinish.setOnCheckedChangeListener((v, on) -> AppSettings.setBatteryFullReminder(on));
    }

    /** A checked switch keeps that setting as it is while charging; unchecked, it is turned down. */
    public void bindSwitch(SwitchCompat sw, TextView status, String key) {
        sw.setChecked(AppSettings.isEnabled(key));
        // The label starts from the loaded state and the listener keeps it in step; for example, a
        // saved true shows charge_keep.
        status.setText(sw.isChecked() ? R.string.charge_keep : R.string.charge_save);
        sw.setOnCheckedChangeListener((v, on) -> {
            AppSettings.setEnabled(key, on);
            status.setText(on ? R.string.charge_keep : R.string.charge_save);
        });
    }

    public void showIntro(boolean intro) {
        llSplashCharger.setVisibility(intro ? View.VISIBLE : View.GONE);
        llContent.setVisibility(intro ? View.GONE : View.VISIBLE);
    }

    public void click(View v) {
        switch (v.getId()) {
            case R.id.ic_close:
                finish();
                break;
            case R.id.tv_turn_on:
                // setChecked fires the on/off listener, so the feature is saved as enabled before
                // the intro is hidden.
                swOnOff.setChecked(true);
                showIntro(false);
                break;
            case R.id.id_menu_toolbar:
                // Each tap on the menu flips the settings panel between visible and gone.
                llSettingsCharger.setVisibility(llSettingsCharger.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
