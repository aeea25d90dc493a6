/*
 * Binds the selection dialog's title, content and two action views into the target. Taps on both
 * action views go to the target's single click method, which must tell them apart by view id. The
 * action views are stored as target fields and also here, so unbind can detach their listeners
 * after the target's fields are nulled. Unbind works once and throws if called again.
 */
package com.mirilio.smart.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirilio.smart.R;

public class DialogSelection_ViewBinding implements Unbinder {
  public DialogSelection target;

  public View action1View;

  public View action2View;

  public DialogSelection_ViewBinding(final DialogSelection target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_action_1, "field 'tvAction1' and method 'click'");
    // One lookup serves both the field and the listener. castView fails if the view under
    // tv_action_1 is not a TextView.
    target.tvAction1 = Utils.castView(view, R.id.tv_action_1, "field 'tvAction1'", TextView.class);
    action1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tvAction2' and method 'click'");
    target.tvAction2 = Utils.castView(view, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    action2View = view;
    // Same click method as the first action, so only the id of v distinguishes the two taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    DialogSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvAction1 = null;
    target.tvAction2 = null;

    // The listeners are detached through this object's own references, because the target's
    // tvAction fields were already nulled above.
    action1View.setOnClickListener(null);
    action1View = null;
    action2View.setOnClickListener(null);
    action2View = null;
  }
}
