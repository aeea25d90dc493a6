/*
 * Hosts the app's main screen: three fragments in a pager whose pages are switched only through
 * the bottom navigation bar. onCreate registers the activity with the shared EventBus, starts the
 * foreground service and builds the pager. It then reads intent extras in a fixed priority to open
 * a result screen or launch a feature straight away. Back presses return to the home tab first.
 * From the home tab, back offers the first enabled feature before exiting. onEvent launches
 * features requested through the bus and refreshes the home fragment on signals, until onDestroy
 * unregisters the activity.
 */
package com.mirilio.smart.screen.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mirilio.smart.R;
import com.mirilio.smart.screen.ExitActivity;
import com.mirilio.smart.screen.main.home.FragmentHome;
import com.mirilio.smart.screen.main.personal.FragmentPersional;
import com.mirilio.smart.screen.main.tool.FragmentTool;
import com.mirilio.smart.service.ServiceManager;
import com.mirilio.smart.util.AppUtils;
import com.mirilio.smart.widget.CustomViewPager;

import androidx.core.content.ContextCompat;
import d.g.d.w.g_2;
import app.cleaner.core.adapter.MainPagerAdapter;
import app.analytics.AnalyticsEvent.NotificationClickEvent;
import app.config.remote.RemoteConfigManager;
import app.events.EventBus;
import app.events.EventListener;
import app.events.model.OptimizeEvent;
import app.events.model.SignalEvent;
import app.cleaner.core.base.FeatureHostActivity;
import app.cleaner.core.base.NullCallable;
import app.cleaner.core.prefs.AppSettings;
import app.cleaner.core.common.ConfirmCallback;
import app.cleaner.core.common.ConfirmDialog;
import app.cleaner.core.notification.NotificationHelper;
import app.optimizer.RunMode;
import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;
import app.optimizer.alarm.OptimizeRegistrar;
import app.optimizer.style.OptimizeStyle;

public class MainActivity extends FeatureHostActivity implements EventListener {

    @BindView(R.id.ll_activity_main)
    public LinearLayout llActivityMain;
    @BindView(R.id.tv_toolbar)
    public TextView tvTitleToolbar;
    @BindView(R.id.bottom_control_view)
    public BottomNavigationView mBottomNavigationView;
    @BindView(R.id.viewpager_home)
    public CustomViewPager mViewPagerHome;

    /**
     * Kept so onEvent can reach the home page when a SignalEvent arrives.
     */
    public FragmentHome homeFragment;

    public static void exitApp(MainActivity activity) {
        ExitActivity.start(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus eventBus = EventBus.getInstance();
        // The contains check keeps this instance from being registered twice, which would deliver
        // each event to it twice.
        if (!eventBus.listeners.contains(this)) {
            eventBus.listeners.add(this);
        }
        // ContextCompat calls startForegroundService on Android 8.0 and later and plain
        // startService before that.
        ContextCompat.startForegroundService(this, new Intent(this, ServiceManager.class));
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        FragmentHome homeFragment = new FragmentHome();
        homeFragment.setArguments(new Bundle());
        this.homeFragment = homeFragment;
        // Page order fixes the indices used by the navigation listener: home 0, tools 1, personal
        // 2. The later pages are appended straight to the adapter's fragments and titles lists,
        // which must grow in step.
        mainPagerAdapter.addFragment(homeFragment, getString(R.string.title_home));
        Fragment toolsFragment = new FragmentTool();
        toolsFragment.setArguments(new Bundle());
        String toolTitle = getString(R.string.title_tool);
        mainPagerAdapter.fragments.add(toolsFragment);
        mainPagerAdapter.titles.add(toolTitle);
        Fragment personalFragment = new FragmentPersional();
        personalFragment.setArguments(new Bundle());
        String personalTitle = getString(R.string.title_persional);
        mainPagerAdapter.fragments.add(personalFragment);
        mainPagerAdapter.titles.add(personalTitle);
        mViewPagerHome.setPagingEnabled(false);
        // The limit equals the page count, 3, so every page stays alive off screen.
        mViewPagerHome.setOffscreenPageLimit(mainPagerAdapter.getCount());
        mViewPagerHome.setAdapter(mainPagerAdapter);
        tvTitleToolbar.setTextSize(20);
        // Each tab sets the background colour, the toolbar title and the pager index together.
        // Returning false for an unknown id tells the bar not to mark that item selected.
        mBottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    llActivityMain.setBackgroundColor(
                            ContextCompat.getColor(this, OptimizeStyle.current().primaryColor));
                    tvTitleToolbar.setText(getString(R.string.title_home));
                    mViewPagerHome.setCurrentItem(0);
                    return true;
                case R.id.navigation_tools:
                    llActivityMain.setBackgroundColor(
                            ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    tvTitleToolbar.setText(getString(R.string.title_tool));
                    mViewPagerHome.setCurrentItem(1);
                    return true;
                case R.id.navigation_persional:
                    llActivityMain.setBackgroundColor(
                            ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    tvTitleToolbar.setText("");
                    mViewPagerHome.setCurrentItem(2);
                    return true;
            }
            return false;
        });
        // Selecting home in code fires the listener above, which applies the first background
        // colour and title.
        mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
        // Extras are tried in order: result-screen id, function id, alarm id, then the deep-clean
        // flag. The first one that resolves wins, and the later ones are not read.
        FeatureCategory category = AnalysisResultType.fromId(getIntent().getIntExtra("data open result screen", 0));
        if (category != null) {
            openResultScreen(category);
        } else {
            category = AnalysisResultType.fromId(getIntent().getIntExtra("data open function", 0));
            if (category != null) {
                // A category found in either list moves the bar to the tools tab. The feature is
                // launched afterwards whether or not a match was found.
                for (AnalysisResultType.FeatureCategory functionCategory : AnalysisResultType.functionCategories) {
                    if (functionCategory == category) {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                        break;
                    }
                }
                for (AnalysisResultType.FeatureCategory toolCategory : AnalysisResultType.toolCategories) {
                    if (toolCategory == category) {
                        mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                        break;
                    }
                }
                launchFeature(category, RunMode.Single);
            } else {
                category = AnalysisResultType.fromId(getIntent().getIntExtra("alarm open funtion", 0));
                if (category != null) {
                    // The alarm path logs the notification click before launching the feature.
                    NotificationClickEvent.logCategoryEvents(this, category);
                    launchFeature(category, RunMode.Single);
                    // Opened from a reminder: reschedule it two hours ahead
                    if (category == FeatureCategory.PHONE_BOOST) {
                        // Boost, cooler and battery reminders show a notification and are
                        // rescheduled; junk files only shows a notification. Any other category
                        // gets neither.
                        NotificationHelper.getInstance().show(10004);
                        // 7200000 ms is 2 × 60 × 60 × 1000.
                        AppSettings.setAlarmDelay(7200000L);
                        AppUtils.setAlarm(this, "alarm phone boost", 7200000L);
                    } else if (category == FeatureCategory.CPU_COOLER) {
                        NotificationHelper.getInstance().show(10005);
                        AppSettings.setAlarmDelay(7200000L);
                        AppUtils.setAlarm(this, "alarm cpu cooler", 7200000L);
                    } else if (category == FeatureCategory.POWER_SAVING) {
                        NotificationHelper.getInstance().show(10006);
                        AppSettings.setAlarmDelay(7200000L);
                        AppUtils.setAlarm(this, "alarm battery save", 7200000L);
                    } else if (category == FeatureCategory.JUNK_FILES) {
                        NotificationHelper.getInstance().show(10007);
                    }
                } else if (getIntent().getBooleanExtra("result deep clean data", false)) {
                    mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
                    openResultScreen(AnalysisResultType.FeatureCategory.DEEP_CLEAN);
                }
            }
        }
        // Any exception from the permission request is caught and ignored, so the remote-config
        // and registrar setup below still run.
        try {
            askStoragePermission(NullCallable.INSTANCE);
        } catch (Exception e) {
        }
        RemoteConfigManager remoteConfigManager = new RemoteConfigManager();
        (remoteConfigManager.remoteConfig = g_2.d()).a().addOnCompleteListener(task -> RemoteConfigManager.updateInterstitialManager(remoteConfigManager, task));
        new OptimizeRegistrar(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getInstance().listeners.remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // From any tab but home, back switches to the home tab instead of leaving the app.
        if (this.mViewPagerHome.getCurrentItem() != 0) {
            this.mBottomNavigationView.setSelectedItemId(R.id.navigation_home);
        } else {
            // Suggest the first enabled feature before leaving the app
            FeatureCategory showingCategory = null;
            // Categories are checked in their declared order, and only the first enabled one is
            // offered. With none enabled the app exits at once.
            for (FeatureCategory category : AnalysisResultType.categories) {
                if (AppSettings.isFeatureEnabled(category)) {
                    showingCategory = category;
                    break;
                }
            }
            if (showingCategory == null) {
                exitApp(this);
                return;
            }
            final FeatureCategory categoryToShow = showingCategory;
            Dialog confirmDialog = new ConfirmDialog(this, showingCategory, new ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // Confirming launches the offered feature in single mode.
                    launchFeature(categoryToShow, RunMode.Single);
                }
            });
            // The animation style is set before show, so it applies when the dialog opens.
            confirmDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            confirmDialog.show();
        }
    }

    @Override
    public void onEvent(Object event) {
        // Event types other than these two are ignored. A SignalEvent that arrives before the home
        // fragment exists is dropped.
        if (event instanceof OptimizeEvent) {
            launchFeature(((OptimizeEvent) event).category, RunMode.Single);
        } else if (event instanceof SignalEvent) {
            if (homeFragment != null) {
                homeFragment.checkAppReady();
            }
        }
    }
}
