/*
 * Looks up each view the activity uses in the inflated layout and stores it in the activity's
 * fields. Clicks from the select-all checkbox, the boost text and the toolbar menu icon all go to
 * the activity's single click(View) method. Those three views are also kept in this object's own
 * fields, so unbind() can detach their listeners after it has nulled the activity's view fields.
 * Every lookup is required: a missing id or a wrong view type throws during construction, and the
 * message names the field.
 */
package com.mirilio.smart.screen.braviro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirilio.smart.R;
import com.mirilio.smart.widget.CpuScanView;
import com.mirilio.smart.widget.PowerScanView;
import com.mirilio.smart.widget.RocketScanView;

/**
 * Binds BraviRoActivity's fields and click handler to its inflated layout. One instance serves
 * one bind; unbind() may be called only once.
 */
public class BraviRoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already cleared.
   */
  public BraviRoActivity target;

  /**
   * Kept apart from target.cbSelectAll because unbind() nulls the activity field but still needs
   * this view to remove its listener.
   */
  public View cbSelectAllView;

  public View tvBoostView;

  public View imMenuToolbarView;

  /**
   * Each clickable view is found, cast, saved and given its listener before the next lookup reuses
   * the local variable view.
   */
  public BraviRoActivity_ViewBinding(BraviRoActivity target, View source) {
    this.target = target;

    View view;
    target.mRocketScanView = Utils.findRequiredViewAsType(source, R.id.rocketScanView, "field 'mRocketScanView'", RocketScanView.class);
    target.mCpuScanView = Utils.findRequiredViewAsType(source, R.id.cpuScanView, "field 'mCpuScanView'", CpuScanView.class);
    target.mPowerScanView = Utils.findRequiredViewAsType(source, R.id.powerScanView, "field 'mPowerScanView'", PowerScanView.class);
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
    target.tvNumberAppKill = Utils.findRequiredViewAsType(source, R.id.tv_num_appskill, "field 'tvNumberAppKill'", TextView.class);
    target.llPhoneBooster = Utils.findRequiredViewAsType(source, R.id.ll_phone_booster, "field 'llPhoneBooster'", RelativeLayout.class);
    target.rcvAppRunning = Utils.findRequiredViewAsType(source, R.id.rcv_app, "field 'rcvAppRunning'", RecyclerView.class);
    // The description names both the field and the method, so a failure message points at both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'click'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    cbSelectAllView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the activity must tell the source apart by
        // view id.
        target.click(p0);
      }
    });
    target.tvContentHeader = Utils.findRequiredViewAsType(source, R.id.tv_content_header, "field 'tvContentHeader'", TextView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_boost, "field 'tvBoost' and method 'click'");
    target.tvBoost = Utils.castView(view, R.id.tv_boost, "field 'tvBoost'", TextView.class);
    tvBoostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imMenuToolbar' and method 'click'");
    target.imMenuToolbar = Utils.castView(view, R.id.id_menu_toolbar, "field 'imMenuToolbar'", ImageView.class);
    imMenuToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields are reset, so a second call fails at the null
    // check.
    BraviRoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRocketScanView = null;
    target.mCpuScanView = null;
    target.mPowerScanView = null;
    target.tvToolbar = null;
    target.imBack = null;
    target.tvNumberAppKill = null;
    target.llPhoneBooster = null;
    target.rcvAppRunning = null;
    target.cbSelectAll = null;
    target.tvContentHeader = null;
    target.tvSelectAll = null;
    target.tvBoost = null;
    target.imMenuToolbar = null;

    // Listeners are removed through the saved references because the activity fields were nulled
    // above; this also drops the views' hold on the activity through the listener closures.
    cbSelectAllView.setOnClickListener(null);
    cbSelectAllView = null;
    tvBoostView.setOnClickListener(null);
    tvBoostView = null;
    imMenuToolbarView.setOnClickListener(null);
    imMenuToolbarView = null;
  }
}
