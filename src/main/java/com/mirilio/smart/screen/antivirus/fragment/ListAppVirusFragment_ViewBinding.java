/*
 * Binds a ListAppVirusFragment to its layout, filling the back button, toolbar text, app list and
 * title fields. Unlike the other bindings, the back button's debounced click is handled here
 * rather than by the fragment: it pops the parent fragment manager's back stack. unbind detaches
 * that one listener.
 */
package com.mirilio.smart.screen.antivirus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirilio.smart.R;

public class ListAppVirusFragment_ViewBinding implements Unbinder {
  public View imBackToolbarView;

  public ListAppVirusFragment_ViewBinding(final ListAppVirusFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.im_back_toolbar, "field 'imBackToolbar' and method 'click'");
    target.imBackToolbar = Utils.castView(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
    imBackToolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The id test matches the only view this listener is attached to, so each accepted tap
        // pops one entry from the parent manager's back stack.
        Fragment fragment = target;
        // Toolbar back button
        if (v.getId() == R.id.im_back_toolbar) {
          fragment.getParentFragmentManager().popBackStack();
        }
      }
    });
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
    target.rcvApp = Utils.findRequiredViewAsType(source, R.id.rcv_app, "field 'rcvApp'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    imBackToolbarView.setOnClickListener(null);
    imBackToolbarView = null;
  }
}
