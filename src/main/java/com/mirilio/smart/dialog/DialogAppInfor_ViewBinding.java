/*
 * Looks up the app-info dialog's icon, name, version, date, size and permission-list views inside
 * the given root view and stores them in the target's fields, then sends taps on the cancel and
 * uninstall views to the target's single click method. Those two tapped views are kept in this
 * object so unbind can later detach their listeners. Unbind also clears the target's view fields
 * and can run only once per binding.
 */
package com.mirilio.smart.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirilio.smart.R;

public class DialogAppInfor_ViewBinding implements Unbinder {
  public DialogAppInfor target;

  public View cancelView;

  public View uninstallView;

  public DialogAppInfor_ViewBinding(final DialogAppInfor target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type makes the constructor
    // fail instead of leaving a null field.
    target.imIconApp = Utils.findRequiredViewAsType(source, R.id.im_iconApp, "field 'imIconApp'", RoundedImageView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_appname, "field 'tvAppName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rcvPermisson = Utils.findRequiredViewAsType(source, R.id.rcv_permission, "field 'rcvPermisson'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
    cancelView = view;
    // The debouncing listener drops a rapid repeat tap. Both views share target.click, so that
    // method must tell cancel from uninstall by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uninstall, "method 'click'");
    uninstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogAppInfor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the check above and throw.
    this.target = null;

    target.imIconApp = null;
    target.tvAppName = null;
    target.tvVersion = null;
    target.tvDate = null;
    target.tvSize = null;
    target.rcvPermisson = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    uninstallView.setOnClickListener(null);
    uninstallView = null;
  }
}
