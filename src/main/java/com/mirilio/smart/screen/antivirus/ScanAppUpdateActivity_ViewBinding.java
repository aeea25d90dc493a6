/*
 * Connects a ScanAppUpdateActivity to views under source: four views go into its fields and three
 * get debounced click listeners that all call the activity's click method, which receives the
 * tapped view. unbind undoes this once; a second call throws since target is nulled first.
 */
package com.mirilio.smart.screen.antivirus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirilio.smart.R;

public class ScanAppUpdateActivity_ViewBinding implements Unbinder {
  public ScanAppUpdateActivity target;

  /**
   * Kept only so unbind can detach its listener; the activity has no field for this view, nor for
   * the other two clickable views.
   */
  public View tvCancelView;

  public View tvCleanView;

  public View layoutPaddingView;

  public ScanAppUpdateActivity_ViewBinding(final ScanAppUpdateActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id, naming the quoted field in the error, so a layout
    // missing any of these views fails at binding time.
    target.llDeleting = Utils.findRequiredView(source, R.id.ll_deleting, "field 'llDeleting'");
    target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.imFan = Utils.findRequiredViewAsType(source, R.id.ic_fan, "field 'imFan'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'click'");
    tvCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_padding, "method 'click'");
    layoutPaddingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    ScanAppUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDeleting = null;
    target.llContent = null;
    target.imFan = null;
    target.tvContent = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    layoutPaddingView.setOnClickListener(null);
    layoutPaddingView = null;
  }
}
