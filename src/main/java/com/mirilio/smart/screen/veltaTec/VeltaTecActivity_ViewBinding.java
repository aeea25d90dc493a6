/*
 * Connects VeltaTecActivity's fields to views found under a source view and sends taps on three
 * views to the activity's click method. The constructor performs every lookup straight away, so it
 * fails as soon as any required id is absent from the layout. The binding keeps its own references
 * to the three clickable views because the activity has no fields for them, and unbind needs them
 * to detach the listeners.
 */
package com.mirilio.smart.screen.veltaTec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirilio.smart.R;

/**
 * Binds VeltaTecActivity's fields and click handlers to views under source; unbind() undoes
 * exactly what the constructor set up.
 */
public class VeltaTecActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the binding is live, and unbind sets it to null to mark the bindings
   * as cleared.
   */
  public VeltaTecActivity target;

  /**
   * Stored only so unbind can remove this view's listener.
   */
  public View viewIcClose;

  public View viewTurnOn;

  public View viewMenuToolbar;

  public VeltaTecActivity_ViewBinding(final VeltaTecActivity target, View source) {
    this.target = target;

    // This one local is reused for each clickable view before it is copied into its own field.
    View view;
    // findRequiredView throws when the id is missing, and its description string names the field
    // in that error. The AsType variants also cast to the given class.
    target.llSplashCharger = Utils.findRequiredView(source, R.id.ll_splash_charger, "field 'llSplashCharger'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.swOnOff = Utils.findRequiredViewAsType(source, R.id.sw_onoff, "field 'swOnOff'", SwitchCompat.class);
    target.swWifi = Utils.findRequiredViewAsType(source, R.id.sw_wifi, "field 'swWifi'", SwitchCompat.class);
    target.swBrightness = Utils.findRequiredViewAsType(source, R.id.sw_brightness, "field 'swBrightness'", SwitchCompat.class);
    target.swBluetooth = Utils.findRequiredViewAsType(source, R.id.sw_bluetooth, "field 'swBluetooth'", SwitchCompat.class);
    target.swSynchronized = Utils.findRequiredViewAsType(source, R.id.sw_synchronized, "field 'swSynchronized'", SwitchCompat.class);
    target.swChargingFinish = Utils.findRequiredViewAsType(source, R.id.sw_charging_finish, "field 'swChargingFinish'", SwitchCompat.class);
    target.tvStatusWifi = Utils.findRequiredViewAsType(source, R.id.tv_status_wifi, "field 'tvStatusWifi'", TextView.class);
    target.tvStatusBrightness = Utils.findRequiredViewAsType(source, R.id.tv_status_brightness, "field 'tvStatusBrightness'", TextView.class);
    target.tvStatusBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_status_bluetooth, "field 'tvStatusBluetooth'", TextView.class);
    target.tvStatusSync = Utils.findRequiredViewAsType(source, R.id.tv_status_sync, "field 'tvStatusSync'", TextView.class);
    target.llSettingsCharger = Utils.findRequiredView(source, R.id.ll_setting_charger, "field 'llSettingsCharger'");
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'click'");
    viewIcClose = view;
    // Debounced listener, so rapid repeated taps do not invoke click several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same click(v), so the activity has to tell them apart by v's
        // id.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turn_on, "method 'click'");
    viewTurnOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "method 'click'");
    viewMenuToolbar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    VeltaTecActivity target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding field is cleared first, while the local still reaches the activity for nulling
    // its fields.
    this.target = null;

    target.llSplashCharger = null;
    target.llContent = null;
    target.imBack = null;
    target.swOnOff = null;
    target.swWifi = null;
    target.swBrightness = null;
    target.swBluetooth = null;
    target.swSynchronized = null;
    target.swChargingFinish = null;
    target.tvStatusWifi = null;
    target.tvStatusBrightness = null;
    target.tvStatusBluetooth = null;
    target.tvStatusSync = null;
    target.llSettingsCharger = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer refer to the activity.
    viewIcClose.setOnClickListener(null);
    viewIcClose = null;
    viewTurnOn.setOnClickListener(null);
    viewTurnOn = null;
    viewMenuToolbar.setOnClickListener(null);
    viewMenuToolbar = null;
  }
}
