/*
 * Inflates dialog_selection, binds the four views by id, and dismisses on either action; callers
 * fill the texts through the public fields.
 */
package com.mirilio.smart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirilio.smart.R;

/**
 * A title, a message and two actions; either action closes the dialog.
 */
public class DialogSelection extends Dialog {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_action_1)
    public TextView tvAction1;
    @BindView(R.id.tv_action_2)
    public TextView tvAction2;

    public DialogSelection(Context context) {
        super(context);
        setContentView(R.layout.dialog_selection);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_action_1, R.id.tv_action_2})
    public void click(View view) {
        // Both ids share this handler, so neither action does more than dismiss.
        dismiss();
    }
}
