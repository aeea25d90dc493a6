/*
 * Wires the cancel and clean views of the screen-on popup to its click(View) through debounced
 * listeners. It sets no activity fields; unbind() just detaches the two listeners and drops the
 * stored views.
 */
package com.mirilio.smart.screen.popup;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirilio.smart.R;

public class PopupWindowScreenOn_ViewBinding implements Unbinder {
  public PopupWindowScreenOn target;

  /**
   * Held only so unbind() can detach the listener.
   */
  public View cancelView;

  public View cleanView;

  public PopupWindowScreenOn_ViewBinding(PopupWindowScreenOn target, View source) {
    this.target = target;

    View view;
    // Throws during construction if tv_cancel is missing, quoting this description.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'click'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopupWindowScreenOn target = this.target;
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    cancelView.setOnClickListener(null);
    cancelView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
