package com.mirilio.smart.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mirilio.smart.R;

/**
 * Fills the dialog's fields from the layout and sends both buttons to one click handler. The
 * layout must contain every id looked up here.
 */
public class DialogAppInfor_ViewBinding implements Unbinder {
  public View cancelView;

  public View uninstallView;

  public DialogAppInfor_ViewBinding(final DialogAppInfor target, View source) {
    target.imIconApp = c_2.c(source, R.id.im_iconApp, "field 'imIconApp'", RoundedImageView.class);
    target.tvAppName = c_2.c(source, R.id.tv_appname, "field 'tvAppName'", TextView.class);
    target.tvVersion = c_2.c(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvDate = c_2.c(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSize = c_2.c(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rcvPermisson = c_2.c(source, R.id.rcv_permission, "field 'rcvPermisson'", RecyclerView.class);
    View view;
    // Cancel and uninstall both call target.click, so that handler has to tell them apart by the
    // clicked view's id.
    view = c_2.b(source, R.id.tv_cancel, "method 'click'");
    cancelView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.click(v);
      }
    });
    view = c_2.b(source, R.id.tv_uninstall, "method 'click'");
    uninstallView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.click(v);
      }
    });
  }
}
