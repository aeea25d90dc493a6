/*
 * Drives the app under Robolectric from its main screen through two features: the notification
 * cleaner, whose guide, settings and clean list are fed by a listener service that the tests post
 * into, and the pattern lock, whose create, confirm, unlock and change screens the tests reach by
 * tracing patterns. The helpers install fake launcher apps, grant or revoke listener access
 * through the secure setting, deliver notifications to the shadow listener and turn cell indexes
 * into touch events on the lock view. setUp resets static state that would otherwise carry over
 * between tests and grants usage-stats access. tearDown destroys any listener that a test built.
 * Tests that open the cleaner's settings go through openSettings, which marks the guide shown and
 * enables access first.
 */
package com.mirilio.smart.notifylock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.*;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.*;
import android.widget.*;

import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.*;

import com.mirilio.smart.AppFlow;
import com.mirilio.smart.R;
import com.mirilio.smart.dialog.DialogAskPermission;
import com.mirilio.smart.lock.activities.lock.*;
import com.mirilio.smart.lock.activities.main.*;
import com.mirilio.smart.lock.activities.setting.LockSettingLockActivity;
import com.mirilio.smart.lock.services.LockService;
import com.mirilio.smart.lock.widget.LockPatternView;
import com.mirilio.smart.screen.ixviTo.*;
import com.mirilio.smart.screen.main.MainActivity;
import com.mirilio.smart.screen.result.ResultActivity;
import com.mirilio.smart.service.NotificationListener;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.*;

import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.cleaner.core.prefs.AppSettings;
import app.ixvito.NotificationSwipeCallback;
import app.lib.core.lock.pattern.PatternChecker;
import app.lib.core.lock.util.LockPreferences;
import app.lib.core.lock.util.LockStore;

/** Notification cleaner and app lock jobs from the app's start, then their rules. */
@RunWith(RobolectricTestRunner.class)
public class NotifyLockTest {
    /**
     * Cell indexes run row by row over the 3x3 grid, as cells() shows (index / 3 is the row, index
     * % 3 the column), so 0, 3 and 6 go down the left column and 7 steps right along the bottom:
     * four cells in an L.
     */
    static final int[] L = {0, 3, 6, 7};
    /**
     * Covers the top row 0, 1, 2, then the centre 4, then the bottom-left 6: five cells that
     * differ from L from the second cell on, so drawing them after L gives a mismatch.
     */
    static final int[] Z = {0, 1, 2, 4, 6};
    Application app;
    /**
     * Tests seed the saved pattern through this checker and afterwards verify through it what the
     * lock screens stored.
     */
    PatternChecker checker = new PatternChecker();
    /**
     * Set only by tests that build the service, so that tearDown can destroy it.
     */
    NotificationListener listener;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Makes AsyncTasks run inline on the calling thread, so their work is done before the call
        // that started them returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        NotificationListener.instance = null;
        // Without this, a package unlocked in an earlier test would still count as unlocked here,
        // and the relock assertion would not test anything.
        LockStore.unlocked.clear();
        // static state outlives a test
        LockPreferences.getInstance().init(app);
        // An empty setting means no listener is enabled, so every test starts without notification
        // access unless it grants it.
        setAccess("");
        // Usage access is granted to this app's uid in every test, because the lock and hide tests
        // rely on foreground events added to the shadow UsageStatsManager.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @After
    public void tearDown() {
        // The lock test destroys its own LockService itself, because that service is not kept in
        // this field.
        if (listener != null) listener.onDestroy();
    }

    /**
     * Registers pkg both as an installed package and as a launcher activity whose label is pkg
     * itself. App lists built from launcher intents then show a row whose name text equals pkg,
     * which is exactly what row() matches on.
     */
    void installApp(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = pkg;
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        resolve.nonLocalizedLabel = pkg;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
    }

    /**
     * The position is the category's index in functionCategories. The view holder at that position
     * must already be laid out, otherwise RecyclerView returns null and the click throws. After
     * the click it idles through AppFlow, so the caller can follow the activity that was started.
     */
    static void tapFeature(MainActivity main, FeatureCategory category) {
        RecyclerView list = main.findViewById(R.id.rcv_function);
        int position = Arrays.asList(AnalysisResultType.functionCategories).indexOf(category);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppFlow.idle();
    }

    /**
     * Only the ListView's current child views are searched, so an app that is scrolled out of view
     * gives null, and the caller's findViewById then throws.
     */
    View row(ListView list, String pkg) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (pkg.equals(text(child.findViewById(R.id.tv_app_name)))) return child;
        }
        return null;
    }

    /**
     * The view must be a TextView; any other view throws ClassCastException.
     */
    String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * As with tapFeature, the item at the position must be bound, or the lookup throws.
     */
    String title(RecyclerView list, int position) {
        return text(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title));
    }

    /**
     * The setting holds flattened component names separated by colons; the tests only ever store a
     * single name, or none.
     */
    void setAccess(String listeners) {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", listeners);
    }

    /**
     * Creating the service and then calling onListenerConnected follows the order in which the
     * system binds a listener. Storing the service in the field lets tearDown destroy it.
     */
    void connectListener() {
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        AppFlow.idle();
    }

    /**
     * The shadow returns the key of the notification it added. The loop then delivers only the
     * matching notification, so ones posted earlier and still active are not reported twice. The
     * key depends on both the package and the id, so com.chat.a with id 1 and com.chat.b with id 1
     * get different keys.
     */
    void post(String pkg, int id, String title) {
        Notification n = new NotificationCompat.Builder(app, "c").setContentTitle(title)
                .setSmallIcon(android.R.drawable.sym_def_app_icon).build();
        String key = shadowOf(listener).addActiveNotification(pkg, id, n);
        for (StatusBarNotification sbn : listener.getActiveNotifications()) {
            if (sbn.getKey().equals(key)) listener.onNotificationPosted(sbn);
        }
        AppFlow.idle();
    }

    /**
     * Without setGuideShown the tap opens the guide, as guideThenListenerAccess shows. With the
     * guide marked shown and access granted, the tap opens the settings screen directly.
     */
    NotificationCleanSettingActivity openSettings() {
        AppSettings.setGuideShown(FeatureCategory.NOTIFICATION_MANAGER);
        setAccess(new ComponentName(app, NotificationListener.class).flattenToString());
        MainActivity main = AppFlow.startApp();
        tapFeature(main, FeatureCategory.NOTIFICATION_MANAGER);
        return AppFlow.follow(main, NotificationCleanSettingActivity.class);
    }

    @Test
    public void guideThenListenerAccess() {
        MainActivity main = AppFlow.startApp();
        tapFeature(main, FeatureCategory.NOTIFICATION_MANAGER);
        NotificationCleanGuildActivity guide = AppFlow.follow(main, NotificationCleanGuildActivity.class);
        guide.findViewById(R.id.btn_start).performClick();
        AppFlow.idle();
        // Pressing start shows the permission dialog.
        assertNotNull(guide.getSupportFragmentManager().findFragmentByTag(DialogAskPermission.class.getSimpleName()));
        // The guide already counts as shown at this point, before access has been granted.
        assertFalse(AppSettings.shouldShowGuide(FeatureCategory.NOTIFICATION_MANAGER));
        setAccess(new ComponentName(app, NotificationListener.class).flattenToString());
        // Delivers request code 114 as the permission screen's result. Access was granted just
        // before, so the guide moves on to the cleaner's settings.
        guide.onActivityResult(114, Activity.RESULT_OK, null);
        AppFlow.follow(guide, NotificationCleanSettingActivity.class);
    }

    @Test
    public void watchedNotificationsListedSwipedCleaned() {
        installApp("com.chat.a");
        installApp("com.chat.b");
        installApp("com.other");
        connectListener();
        NotificationCleanSettingActivity settings = openSettings();
        // Only the two chat apps are ticked as watched; com.other is left unticked.
        row(settings.findViewById(R.id.list_app), "com.chat.a").findViewById(R.id.cb_watch).performClick();
        row(settings.findViewById(R.id.list_app), "com.chat.b").findViewById(R.id.cb_watch).performClick();
        settings.findViewById(R.id.btn_done).performClick();
        post("com.chat.a", 1, "A");
        post("com.chat.b", 1, "B"); // the same id as A's, from another app
        post("com.other", 3, "O");
        // Three notifications were posted and only one is still active: those from the watched
        // apps were taken out of the status bar, while com.other's remained.
        assertEquals("com.other", listener.getActiveNotifications()[0].getPackageName());

        NotificationCleanActivity clean = AppFlow.follow(settings, NotificationCleanActivity.class);
        RecyclerView list = clean.findViewById(R.id.rv_notification);
        // A and B both count, even though they share id 1, because their packages differ.
        assertEquals(2, list.getAdapter().getItemCount());
        post("com.chat.a", 4, "A2");
        // A notification posted while the clean screen is open reaches its list without the screen
        // being reopened.
        assertEquals(3, list.getAdapter().getItemCount());
        // Newest first: A2 comes first, then B, then A.
        assertEquals("A2", title(list, 0));
        assertEquals("B", title(list, 1));
        // Swiping the top item left removes A2, so B moves up to position 0.
        new NotificationSwipeCallback(clean, 0, ItemTouchHelper.LEFT)
                .onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        AppFlow.idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("B", title(list, 0));
        clean.findViewById(R.id.btn_clean_all).performClick();
        // Clean all empties the listener's list and leads on to the result screen.
        assertTrue(listener.notificationItems.isEmpty());
        assertNotNull(AppFlow.nextStarted(clean, ResultActivity.class));
    }

    @Test
    public void hidePathPostsReplacement() throws Exception {
        installApp("com.game");
        installApp("com.chat.a");
        NotificationCleanSettingActivity settings = openSettings();
        // Each click toggles its switch once; the test turns on both the listener switch and the
        // hide switch from their starting state.
        settings.findViewById(R.id.sw_listener).performClick();
        settings.findViewById(R.id.sw_hide).performClick();
        row(settings.findViewById(R.id.list_app), "com.game").findViewById(R.id.cb_hide).performClick();
        shadowOf(app.getSystemService(UsageStatsManager.class))
                .addEvent("com.game", System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        connectListener();
        // Waits in real time, up to 100 polls of 50 ms each (5 s), for the listener to see
        // com.game in front. equals is called on currentPackage, so the listener must start it as
        // non-null. If the wait runs out, the assertions below fail.
        for (int i = 0; i < 100 && !listener.currentPackage.equals("com.game"); i++) Thread.sleep(50);
        post("com.chat.a", 5, "Hi");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // getNotificationChannel takes a channel id, so the replacement's channel has the app_name
        // string as its id.
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.app_name)));
        assertEquals(0, listener.getActiveNotifications().length); // the original is removed
        assertNotNull(shadowOf(manager).getNotification(10001)); // the replacement shows
        // A hidden notification is not added to the clean list.
        assertTrue(listener.notificationItems.isEmpty());
    }

    @Test
    public void watchedPackageMatchIgnoresCase() {
        // Built with create only, without onListenerConnected; matching depends only on the
        // watched list stored in AppSettings.
        listener = Robolectric.buildService(NotificationListener.class).create().get();
        AppSettings.setWatchedPackages(Arrays.asList());
        assertFalse(listener.isWatchedPackage("com.chat.a"));
        AppSettings.setWatchedPackages(Arrays.asList("com.Chat.A"));
        assertTrue(listener.isWatchedPackage("com.chat.a"));
        // The match is on the whole name, ignoring case, so the prefix com.chat does not match
        // com.Chat.A.
        assertFalse(listener.isWatchedPackage("com.chat"));
    }

    static List<LockPatternView.Cell> cells(int... indexes) {
        List<LockPatternView.Cell> list = new ArrayList<>();
        // For example, index 7 gives row 2 and column 1.
        for (int i : indexes) list.add(LockPatternView.Cell.of(i / 3, i % 3));
        return list;
    }

    /**
     * The first cell sends ACTION_DOWN and every later cell sends ACTION_MOVE, each at that cell's
     * centre; centerX takes the column and centerY the row. ACTION_UP is sent at the last point.
     * With no indexes, only an UP at (0, 0) is sent.
     */
    static void draw(LockPatternView view, int... indexes) {
        float x = 0, y = 0;
        for (int i = 0; i < indexes.length; i++) {
            x = view.centerX(indexes[i] % 3);
            y = view.centerY(indexes[i] / 3);
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        AppFlow.idle();
    }

    /**
     * The splash screen decides what comes next: the create screen when no pattern is saved, and
     * the self-unlock screen once one is saved.
     */
    static <T extends Activity> T openAppLock(Class<T> next) {
        MainActivity main = AppFlow.startApp();
        tapFeature(main, FeatureCategory.APP_LOCK);
        return AppFlow.follow(AppFlow.follow(main, SplashLockActivity.class), next);
    }

    @Test
    public void firstRunCreatesPattern() {
        GestureCreateLockActivity create = openAppLock(GestureCreateLockActivity.class);
        // Three cells are refused; the four cells of L are accepted below.
        draw(create.lockPatternView, 0, 1, 2);
        assertEquals(app.getString(R.string.lock_tip_short), text(create.lockTip));
        draw(create.lockPatternView, L);
        assertEquals(app.getString(R.string.lock_tip_again), text(create.lockTip));
        draw(create.lockPatternView, Z);
        assertEquals(app.getString(R.string.lock_tip_mismatch), text(create.lockTip));
        // After a mismatch nothing has been saved yet.
        assertFalse(checker.hasPattern());
        // L is drawn twice more; after these draws the screen leads to the lock list, and the
        // checker holds L.
        draw(create.lockPatternView, L);
        draw(create.lockPatternView, L);
        AppFlow.follow(create, MainLockActivity.class);
        assertTrue(checker.checkPattern(cells(L)));
    }

    @Test
    public void laterRunsAskPatternSettingsChangeIt() {
        checker.savePattern(cells(L));
        GestureSelfUnlockLockActivity self = openAppLock(GestureSelfUnlockLockActivity.class);
        draw(self.lockPatternView, L);
        MainLockActivity lockList = AppFlow.follow(self, MainLockActivity.class);
        // Settings are guarded too: the icon asks for the pattern again before the settings screen
        // opens.
        lockList.findViewById(R.id.im_setting).performClick();
        GestureSelfUnlockLockActivity again = AppFlow.follow(lockList, GestureSelfUnlockLockActivity.class);
        draw(again.lockPatternView, L);
        LockSettingLockActivity settings = AppFlow.follow(again, LockSettingLockActivity.class);
        settings.findViewById(R.id.btn_change_pattern).performClick();
        GestureCreateLockActivity create = AppFlow.follow(settings, GestureCreateLockActivity.class);
        draw(create.lockPatternView, Z);
        // Changing the pattern also takes a first draw and a confirming draw; the create screen
        // then finishes, and Z replaces L.
        draw(create.lockPatternView, Z);
        assertTrue(create.isFinishing());
        assertTrue(checker.checkPattern(cells(Z)));
    }

    @Test
    public void lockedAppInFrontAsksPatternUntilItLeaves() {
        installApp("com.bank");
        checker.savePattern(cells(L));
        GestureSelfUnlockLockActivity self = openAppLock(GestureSelfUnlockLockActivity.class);
        draw(self.lockPatternView, L);
        MainLockActivity lockList = AppFlow.follow(self, MainLockActivity.class);
        // Switching on the lock for com.bank starts LockService; the test builds the service from
        // the intent that was started, because Robolectric does not run the service by itself.
        row(lockList.findViewById(R.id.list_app), "com.bank").findViewById(R.id.sw_lock).performClick();
        LockService service = Robolectric.buildService(LockService.class, shadowOf(lockList).getNextStartedService()).create().get();

        UsageStatsManager usage = app.getSystemService(UsageStatsManager.class);
        shadowOf(usage).addEvent("com.bank", System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        AppFlow.idle(Duration.ofSeconds(1));
        // The unlock screen is started by the service rather than by an activity, hence the null
        // source.
        GestureUnlockLockActivity unlock = AppFlow.follow(null, GestureUnlockLockActivity.class);
        draw(unlock.lockPatternView, L);
        assertTrue(unlock.isFinishing());
        assertFalse(new LockStore().isLocked("com.bank"));
        shadowOf(usage).addEvent("com.launcher", System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        AppFlow.idle(Duration.ofSeconds(1));
        // The unlock lasts only while com.bank stays in front: once the launcher comes forward,
        // the app counts as locked again.
        assertTrue(new LockStore().isLocked("com.bank"));
        service.onDestroy();
    }

    @Test
    public void patternMustMatchCellsInOrder() {
        checker.savePattern(cells(L));
        assertTrue(checker.checkPattern(cells(L)));
        // The same cells in reverse order fail, and so does a matching prefix, so the saved
        // pattern must match in full and in order.
        assertFalse(checker.checkPattern(cells(7, 6, 3, 0)));
        assertFalse(checker.checkPattern(cells(0, 3, 6)));
    }

    @Test
    public void onlyWrongDrawsOfFourDotsCount() {
        checker.savePattern(cells(L));
        Intent intent = new Intent(app, GestureUnlockLockActivity.class)
                .putExtra(GestureUnlockLockActivity.EXTRA_ACTION_FROM, "lock_from_finish")
                .putExtra(GestureUnlockLockActivity.EXTRA_PACKAGE_NAME, app.getPackageName());
        // Opened directly for this app's own package, without going through the main screen.
        GestureUnlockLockActivity unlock = Robolectric.buildActivity(GestureUnlockLockActivity.class, intent).setup().get();
        draw(unlock.lockPatternView, 0, 1, 2);
        // A draw of only three cells is too short, so it is not counted as a failure and the tip
        // stays as it was.
        assertEquals(0, unlock.failedCount);
        assertEquals(app.getString(R.string.lock_tip_unlock), text(unlock.tipTextView));
        draw(unlock.lockPatternView, Z);
        assertEquals(app.getString(R.string.password_error_count), text(unlock.tipTextView));
        draw(unlock.lockPatternView, Z);
        assertEquals(2, unlock.failedCount);
        // Two wrong draws neither close nor finish the screen.
        assertFalse(unlock.isFinishing());
    }
}
