/*
 * Closes the app's task. start launches this activity on a new, cleared task with no animation and
 * out of recents, and onCreate at once finishes and removes that task. exit does the same for a
 * given activity directly.
 */
package com.mirilio.smart.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Closes the app: started on a cleared task, it finishes and removes that task.
 */
public class ExitActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, ExitActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity already in the task, so removing
        // it after this one finishes leaves nothing behind.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    /** Closes the given screen and its task. */
    public static void exit(Activity activity) {
        activity.finishAndRemoveTask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout is set; the activity closes inside onCreate without drawing.
        finishAndRemoveTask();
    }
}
