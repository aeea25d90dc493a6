/*
 * Shows the lock settings layout and wires its one button to open the pattern-creation screen in
 * change mode. Nothing here reads or writes the pattern itself.
 */
package com.mirilio.smart.lock.activities.setting;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirilio.smart.R;
import com.mirilio.smart.lock.activities.lock.GestureCreateLockActivity;

/**
 * App lock settings: change the pattern.
 */
public class LockSettingLockActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_setting);
        findViewById(R.id.btn_change_pattern).setOnClickListener(v -> {
            Intent intent = new Intent(this, GestureCreateLockActivity.class);
            // EXTRA_CHANGE set to true is what separates this start from the splash screen's,
            // which passes no extra.
            intent.putExtra(GestureCreateLockActivity.EXTRA_CHANGE, true);
            // This activity does not finish, so back from the creation screen returns here.
            startActivity(intent);
        });
    }
}
