package com.mirilio.smart.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.mirilio.smart.R;

public class DialogSelection_ViewBinding implements Unbinder {
  public View action1View;

  public View action2View;

  public DialogSelection_ViewBinding(final DialogSelection target, View source) {
    target.tvTitle = c_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = c_2.c(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // One view fills tvAction1 and also gets the click listener, so the field and the button are
    // the same object.
    view = c_2.b(source, R.id.tv_action_1, "field 'tvAction1' and method 'click'");
    target.tvAction1 = c_2.a(view, R.id.tv_action_1, "field 'tvAction1'", TextView.class);
    action1View = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        // Both actions call target.click, which must branch on v's id to tell them apart.
        target.click(v);
      }
    });
    view = c_2.b(source, R.id.tv_action_2, "field 'tvAction2' and method 'click'");
    target.tvAction2 = c_2.a(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    action2View = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.click(v);
      }
    });
  }
}
