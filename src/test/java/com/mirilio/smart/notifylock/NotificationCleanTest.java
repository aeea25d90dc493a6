package com.mirilio.smart.notifylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.R;
import com.mirilio.smart.dialog.DialogAskPermission;
import com.mirilio.smart.screen.ixviTo.NotificationCleanActivity;
import com.mirilio.smart.screen.ixviTo.NotificationCleanGuildActivity;
import com.mirilio.smart.screen.ixviTo.NotificationCleanSettingActivity;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.screen.result.ResultActivity;
import com.mirilio.smart.service.NotificationListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.ixvito.NotificationCleanLayoutParams;

/** Issue 8, notification cleaner: guide, access, capture, list, swipe, clean all, hide path. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    Application app;
    NotificationListener listener;

    @After
    public void tearDown() {
        if (listener != null) listener.onDestroy();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NotificationListener.instance = null;
    }

    static void installApp(String pkg) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = pkg;
        resolve.activityInfo.name = pkg + ".Main";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        resolve.nonLocalizedLabel = pkg;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
    }

    /** Taps the category in the tools tab, as the user opens a feature. */
    static void tapFeature(MainActivity main, FeatureCategory category) {
        RecyclerView list = main.findViewById(R.id.rcv_function);
        int position = Arrays.asList(AnalysisResultType.functionCategories).indexOf(category);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppFlow.idle();
    }

    /** The row of the app's list that shows pkg. */
    static View row(ListView list, String pkg) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (pkg.contentEquals(((TextView) child.findViewById(R.id.tv_app_name)).getText())) return child;
        }
        throw new AssertionError("no row for " + pkg);
    }

    void grantAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
    }

    NotificationListener connectListener() {
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        AppFlow.idle();
        return listener;
    }

    /** Posts a notification as the system does: active first, then the callback. */
    static void post(NotificationListener listener, String pkg, int id, String title) {
        Notification n = new NotificationCompat.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText("text").setSmallIcon(android.R.drawable.sym_def_app_icon).build();
        String key = shadowOf(listener).addActiveNotification(pkg, id, n);
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) listener.onNotificationPosted(sbn);
        }
        AppFlow.idle();
    }

    NotificationCleanSettingActivity openSettings() {
        grantAccess();
        MainActivity main = AppFlow.startApp();
        tapFeature(main, FeatureCategory.NOTIFICATION_MANAGER);
        return AppFlow.follow(main, NotificationCleanSettingActivity.class);
    }

    @Test
    public void firstTapShowsGuideThenAsksListenerAccess() {
        MainActivity main = AppFlow.startApp();
        tapFeature(main, FeatureCategory.NOTIFICATION_MANAGER);
        NotificationCleanGuildActivity guide = AppFlow.follow(main, NotificationCleanGuildActivity.class);
        guide.findViewById(R.id.btn_start).performClick();
        AppFlow.idle();
        assertNotNull(guide.getSupportFragmentManager().findFragmentByTag(DialogAskPermission.class.getName()));
        assertFalse(AppSettings.shouldShowGuide(FeatureCategory.NOTIFICATION_MANAGER));
        grantAccess();
        guide.onActivityResult(114, Activity.RESULT_OK, null);
        AppFlow.follow(guide, NotificationCleanSettingActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void watchedNotificationsAreTakenOutListedSwipedAndCleaned() {
        installApp("com.chat.a");
        installApp("com.chat.b");
        installApp("com.other");
        AppSettings.setGuideShown(FeatureCategory.NOTIFICATION_MANAGER);
        connectListener();
        NotificationCleanSettingActivity settings = openSettings();
        ListView apps = settings.findViewById(R.id.list_app);
        row(apps, "com.chat.a").findViewById(R.id.cb_watch).performClick();
        row(apps, "com.chat.b").findViewById(R.id.cb_watch).performClick();
        settings.findViewById(R.id.btn_done).performClick();

        post(listener, "com.chat.a", 1, "A");
        post(listener, "com.chat.b", 2, "B");
        post(listener, "com.other", 3, "O");
        StatusBarNotification[] left = listener.getActiveNotifications();
        assertEquals(1, left.length);
        assertEquals("com.other", left[0].getPackageName());

        NotificationCleanActivity clean = AppFlow.follow(settings, NotificationCleanActivity.class);
        RecyclerView list = clean.findViewById(R.id.rv_notification);
        assertEquals(2, list.getAdapter().getItemCount());
        post(listener, "com.chat.a", 4, "A2");
        AppFlow.idle();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("A2", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("B", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());

        new NotificationCleanLayoutParams(clean, 0, ItemTouchHelper.LEFT)
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(2, listener.notificationItems.size());
        assertEquals("com.chat.b", listener.notificationItems.get(0).statusBarNotification.getPackageName());

        clean.findViewById(R.id.btn_clean_all).performClick();
        assertTrue(listener.notificationItems.isEmpty());
        assertNotNull(AppFlow.nextStarted(clean, ResultActivity.class));
    }

    @Test
    public void hidePathPostsReplacementWhileHiddenAppIsInFront() throws Exception {
        installApp("com.game");
        installApp("com.chat.a");
        AppSettings.setGuideShown(FeatureCategory.NOTIFICATION_MANAGER);
        NotificationCleanSettingActivity settings = openSettings();
        settings.findViewById(R.id.sw_listener).performClick();
        settings.findViewById(R.id.sw_hide).performClick();
        row(settings.findViewById(R.id.list_app), "com.game").findViewById(R.id.cb_hide).performClick();

        shadowOf(app.getSystemService(UsageStatsManager.class))
                .addEvent("com.game", System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        connectListener();
        for (int i = 0; i < 100 && !listener.currentPackage.equals("com.game"); i++) Thread.sleep(50);
        post(listener, "com.chat.a", 5, "Hi");

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.app_name)));
        assertTrue(listener.notificationItems.isEmpty());
    }

    @Test
    public void watchedPackageMatchIgnoresCaseAndEmptyListMatchesNothing() {
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        AppSettings.setWatchedPackages(Arrays.asList());
        assertFalse(listener.isWatchedPackage("com.chat.a"));
        AppSettings.setWatchedPackages(Arrays.asList("com.Chat.A"));
        assertTrue(listener.isWatchedPackage("com.chat.a"));
        assertFalse(listener.isWatchedPackage("com.chat"));
    }
}
