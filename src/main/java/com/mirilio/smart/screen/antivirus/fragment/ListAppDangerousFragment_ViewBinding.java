/*
 * Binds a ListAppDangerousFragment to its layout: the back button, toolbar text, app list and
 * title are stored in the fragment's fields, and both the back button and the skip-all view send
 * debounced clicks to the fragment's click method. unbind only detaches those two listeners and
 * drops its own references to the views; the fragment's fields are left as they were.
 */
package com.mirilio.smart.screen.antivirus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirilio.smart.R;

public class ListAppDangerousFragment_ViewBinding implements Unbinder {
  public View imBackToolbarView;

  public View tvSkipAllView;

  public ListAppDangerousFragment_ViewBinding(final ListAppDangerousFragment target, View source) {
    View view;
    // This view is both a field and a click source, so it is found once and then cast to
    // ImageView, which throws if the layout's view has another type.
    view = Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar' and method 'click'");
    target.imBackToolbar = Utils.castView(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    imBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.rcvApp = Utils.findRequiredViewAsType(source, R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skip_all, "method 'click'");
    tvSkipAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    imBackToolbarView.setOnClickListener(null);
    imBackToolbarView = null;
    tvSkipAllView.setOnClickListener(null);
    tvSkipAllView = null;
  }
}
