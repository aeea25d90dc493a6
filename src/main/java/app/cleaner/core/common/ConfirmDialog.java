/*
 * Dialog built entirely in its constructor. It fills the message with the category's title string.
 * Each of its two buttons first dismisses the dialog, then either runs the callback or starts
 * ExitActivity.
 */
package app.cleaner.core.common;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.mirilio.smart.R;
import com.mirilio.smart.screen.ExitActivity;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

/**
 * Asked on leaving the app: offers the given feature; "Exit" leaves the app.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, FeatureCategory category, ConfirmCallback callback) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_content)).setText(context.getString(R.string.confirm_feature,
                context.getString(category.title)));
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // Dismissed before the callback runs, so the dialog is already closed when the
            // callback starts its own work.
            dismiss();
            callback.onConfirm();
        });
        findViewById(R.id.tv_exit).setOnClickListener(v -> {
            dismiss();
            ExitActivity.start(context);
        });
    }
}
