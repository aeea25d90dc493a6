package com.mirilio.smart.screen.main.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.mirilio.smart.R;

/**
 * Binds the header text and wires each of the three rows to FragmentPersional.click. The fields
 * keep the row views that received listeners.
 */
public class FragmentPersional_ViewBinding implements Unbinder {
  public View settingsView;

  public View shareView;

  public View upgradeView;

  public FragmentPersional_ViewBinding(FragmentPersional target, View source) {
    target.tvPersionalHeader = c_2.c(source, R.id.tv_header_persional, "field 'tvPersionalHeader'", TextView.class);
    // All three listeners forward to the single click method, which tells the rows apart by id.
    settingsView = c_2.b(source, R.id.ll_settings, "method 'click'");
    settingsView.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.click(clickedView);
      }
    });
    shareView = c_2.b(source, R.id.ll_share, "method 'click'");
    shareView.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.click(clickedView);
      }
    });
    upgradeView = c_2.b(source, R.id.ll_upgrade, "method 'click'");
    upgradeView.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.click(clickedView);
      }
    });
  }

}
