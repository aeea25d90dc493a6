/*
 * Puts the permission dialog's message view into the target's tvContent field and attaches a
 * debounced listener to the confirm view. That listener dismisses the dialog and then runs the
 * target's callback. Unbind clears the field and detaches the listener, and throws if called a
 * second time.
 */
package com.mirilio.smart.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirilio.smart.R;

public class DialogAskPermission_ViewBinding implements Unbinder {
  public DialogAskPermission target;

  public View action1View;

  public DialogAskPermission_ViewBinding(final DialogAskPermission target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // This view only gets a listener, so no target field is set. It is kept in action1View so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_action_1, "method 'click'");
    action1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (v.getId() == R.id.tv_action_1) {
          // dismiss runs first. The listener is skipped when none was given to newInstance.
          target.dismiss();
          // The listener is read at tap time, so it reflects whatever actionListener holds then,
          // not its value at bind time.
          DialogAskPermission.OnActionListener actionListener = target.actionListener;
          if (actionListener != null) {
            actionListener.onAction();
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    DialogAskPermission target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before cleanup makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvContent = null;

    action1View.setOnClickListener(null);
    action1View = null;
  }
}
