package com.mirilio.smart.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.mirilio.smart.R;

public class DialogAskPermission_ViewBinding implements Unbinder {
  public View action1View;

  public DialogAskPermission_ViewBinding(final DialogAskPermission target, View source) {
    target.tvContent = c_2.c(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = c_2.b(source, R.id.tv_action_1, "method 'click'");
    action1View = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        // Only tv_action_1 is wired to this listener, so the id check always passes.
        if (v.getId() == R.id.tv_action_1) {
          // k0 runs first. The listener is skipped when none was given to newInstance.
          target.k0(false, false);
          DialogAskPermission.OnActionListener actionListener = target.actionListener;
          if (actionListener != null) {
            actionListener.onAction();
          }
        }
      }
    });
  }
}
