/*
 * Shows a dialog that asks the user to grant a permission. newInstance stores an action string and
 * a callback. onCreateDialog inflates the layout, binds tvContent and picks the message text from
 * the action. onStart then styles the window once the dialog exists. A tap on the confirm view,
 * handled in DialogAskPermission_ViewBinding, dismisses the dialog and then calls the callback.
 * show adds no second copy while one tagged with the class name is already in the fragment
 * manager.
 */
package com.mirilio.smart.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirilio.smart.R;

import java.util.Objects;

public class DialogAskPermission extends androidx.fragment.app.DialogFragment {
    @BindView(R.id.tv_content)
    public TextView tvContent;
    /**
     * Chooses the message in onCreateDialog. It is set only through newInstance.
     */
    public String permissionAction;
    public OnActionListener actionListener;

    public interface OnActionListener {
        void onAction();
    }

    @Override
    public void onStart() {
        super.onStart();
        // When getDialog() is null, none of the window settings below are applied.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();

            WindowManager.LayoutParams windowParams = window.getAttributes();
            // On the 0 (no dimming) to 1 (fully dark) scale. It takes effect only because
            // FLAG_DIM_BEHIND is added next.
            windowParams.dimAmount = 0.7f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;

            window.setAttributes(windowParams);

            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Either argument may be null. A null action falls back to the write-settings text, and a null
     * listener leaves the confirm button running only dismiss.
     */
    public static DialogAskPermission newInstance(String permissionAction, OnActionListener actionListener) {
        DialogAskPermission dialog = new DialogAskPermission();
        dialog.actionListener = actionListener;
        dialog.permissionAction = permissionAction;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws NullPointerException at once if the fragment is not attached to an activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // No parent is passed because the AlertDialog takes the view through setView. The lint
        // warning for a null root is suppressed.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_ask_permission, null);
        // Must run before the switch, because tvContent is assigned only by this binding.
        ButterKnife.bind(this, view);
        builder.setView(view);
        if (permissionAction != null) {
            // A string that matches no case leaves tvContent with whatever text the layout gives
            // it. The cases mix settings actions with one permission name.
            switch (permissionAction) {
                case Settings.ACTION_ACCESSIBILITY_SETTINGS:
                    tvContent.setText(getString(R.string.accessibility_setting_permission));
                    break;
                case "android.settings.action.MANAGE_OVERLAY_PERMISSION":
                    tvContent.setText(getString(R.string.overlay_permission));
                    break;
                case Settings.ACTION_USAGE_ACCESS_SETTINGS:
                    tvContent.setText(getString(R.string.grant_app_permission));
                    break;
                case Settings.ACTION_MANAGE_WRITE_SETTINGS:
                    tvContent.setText(getString(R.string.write_setting_permission));
                    break;
                case Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS:
                    tvContent.setText(getString(R.string.listen_notification_permission));
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                    tvContent.setText(getString(R.string.external_storage_permission));
                    break;
            }
        } else {
            // Without an action, ask for the write-settings permission
            tvContent.setText(getString(R.string.write_setting_permission));
        }
        return builder.create();
    }

    /**
     * The caller's tag is ignored and the class name is passed instead. The superclass show runs
     * only when findFragmentByTag returns null for that name.
     */
    @Override
    public void show(FragmentManager fragmentManager, String broadcast) {
        String TAG = DialogAskPermission.class.getSimpleName();
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            super.show(fragmentManager, TAG);
        }
    }
}
