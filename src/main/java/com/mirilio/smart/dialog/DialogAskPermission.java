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

import b.b.k.g_2;
import b.m.a.j;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirilio.smart.R;

import java.util.Objects;

/**
 * Dialog that explains one permission, chosen by permissionAction, and runs actionListener when
 * the user confirms.
 */
public class DialogAskPermission extends b.m.a.c_2 {
    @BindView
    public TextView tvContent;
    public String permissionAction;
    public OnActionListener actionListener;

    public interface OnActionListener {
        void onAction();
    }

    @Override
    public void P() {
        super.P();
        // When f0 is null, none of the window settings below are applied.
        if (f0 != null) {
            Window window = f0.getWindow();

            WindowManager.LayoutParams windowParams = window.getAttributes();
            // A dimAmount of 0.7 darkens what is behind the window by 70%. It only takes effect
            // together with FLAG_DIM_BEHIND.
            windowParams.dimAmount = 0.7f;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;

            window.setAttributes(windowParams);

            f0.setCancelable(true);
            f0.setCanceledOnTouchOutside(true);
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Either argument may be null. A null action falls back to the write-settings text, and a null
     * listener leaves the confirm button running only k0.
     */
    public static DialogAskPermission newInstance(String permissionAction, OnActionListener actionListener) {
        DialogAskPermission dialog = new DialogAskPermission();
        dialog.actionListener = actionListener;
        dialog.permissionAction = permissionAction;
        return dialog;
    }

    @Override
    public Dialog l0(Bundle savedInstanceState) {
        g_2.a_2 builder = new g_2.a_2(Objects.requireNonNull(g()));
        LayoutInflater inflater = g().getLayoutInflater();
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_ask_permission, null);
        ButterKnife.bind(this, view);
        builder.c(view);
        // An action not listed below keeps whatever text the layout gives tvContent. The overlay
        // case is matched by its literal string, which is the value of
        // Settings.ACTION_MANAGE_OVERLAY_PERMISSION.
        if (permissionAction != null) {
            switch (permissionAction) {
                case Settings.ACTION_ACCESSIBILITY_SETTINGS:
                    tvContent.setText(t(R.string.accessibility_setting_permission));
                    break;
                case "android.settings.action.MANAGE_OVERLAY_PERMISSION":
                    tvContent.setText(t(R.string.overlay_permission));
                    break;
                case Settings.ACTION_USAGE_ACCESS_SETTINGS:
                    tvContent.setText(t(R.string.grant_app_permission));
                    break;
                case Settings.ACTION_MANAGE_WRITE_SETTINGS:
                    tvContent.setText(t(R.string.write_setting_permission));
                    break;
                case Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS:
                    tvContent.setText(t(R.string.listen_notification_permission));
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                    tvContent.setText(t(R.string.external_storage_permission));
                    break;
            }
        } else {
            // Without an action, ask for the write-settings permission
            tvContent.setText(t(R.string.write_setting_permission));
        }
        return builder.a();
    }

    /**
     * The caller's tag is ignored and the class name is passed instead. The superclass m0 runs
     * only when fragmentManager.b returns null for that name.
     */
    @Override
    public void m0(j fragmentManager, String broadcast) {
        String TAG = DialogAskPermission.class.getSimpleName();
        if (fragmentManager.b(TAG) == null) {
            super.m0(fragmentManager, TAG);
        }
    }
}
