/*
 * Starts a guide screen and picks its text from the settings action it was given. showGuide stores
 * the action under one extra key, and onCreate reads it back under the same key to choose between
 * two guide strings, each filled with the app name.
 */
package com.mirilio.smart.screen.guildPermission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.mirilio.smart.R;

/**
 * A short guide shown over a system settings screen: which switch to turn on there. A tap closes it.
 */
public class GuildPermissionActivity extends Activity {

    public static void showGuide(Activity activity, String action) {
        Intent intent = new Intent(activity, GuildPermissionActivity.class);
        intent.putExtra("guide action", action);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guild_permission);
        String action = getIntent().getStringExtra("guide action");
        // Any other action, including a missing extra that reads as null, gets the permission
        // guide.
        int guide = "android.settings.ACCESSIBILITY_SETTINGS".equals(action)
                ? R.string.guide_accessibility : R.string.guide_permission;
        TextView tvGuide = findViewById(R.id.tv_guide);
        tvGuide.setText(getString(guide, getString(R.string.app_name)));
        // The whole text view is the close target, so a tap anywhere on the guide finishes it.
        tvGuide.setOnClickListener(v -> finish());
    }
}
