/*
 * Connects FragmentPersional's header field and sends clicks on the settings, share and upgrade
 * rows to its click method; unbind undoes both. Each row is kept in a field so unbind can remove
 * its listener. The listeners are DebouncingOnClickListener instances, which ignore clicks that
 * come in quick succession before calling click.
 */
package com.mirilio.smart.screen.main.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirilio.smart.R;

public class FragmentPersional_ViewBinding implements Unbinder {
  public FragmentPersional target;

  public View settingsView;

  public View shareView;

  public View upgradeView;

  public FragmentPersional_ViewBinding(FragmentPersional target, View source) {
    this.target = target;

    target.tvPersionalHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_persional, "field 'tvPersionalHeader'", TextView.class);
    // The "method 'click'" text names the binding in the error raised when the row is missing.
    settingsView = Utils.findRequiredView(source, R.id.ll_settings, "method 'click'");
    settingsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is the row itself, so click can switch on its id.
        target.click(clickedView);
      }
    });
    shareView = Utils.findRequiredView(source, R.id.ll_share, "method 'click'");
    shareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    upgradeView = Utils.findRequiredView(source, R.id.ll_upgrade, "method 'click'");
    upgradeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPersional target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.tvPersionalHeader = null;

    // Removing each listener stops the rows from keeping a reference to the fragment.
    settingsView.setOnClickListener(null);
    settingsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
