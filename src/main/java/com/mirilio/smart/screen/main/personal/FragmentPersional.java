/*
 * Personal tab that shows how many days the app has protected the phone and sends taps on three
 * rows to settings, sharing or the store page. onCreateView reads the install time from
 * AppSettings, turns it into whole days and fills the header string. onViewCreated throws if the
 * app's interstitial manager is missing while attached. click switches on the tapped view's id,
 * logs an analytics event and starts the matching activity.
 */
package com.mirilio.smart.screen.main.personal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirilio.smart.CleanMasterApp;
import com.mirilio.smart.R;
import com.mirilio.smart.screen.setting.SettingActivity;

import app.analytics.AnalyticsEvent;
import app.ads.InterstitialManager;
import app.analytics.AnalyticsLogger;
import app.cleaner.core.base.FeatureHostFragment;
import app.cleaner.core.prefs.AppSettings;

public class FragmentPersional extends FeatureHostFragment {
    @BindView(R.id.tv_header_persional)
    public TextView tvPersionalHeader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_persional_new, container, false);
        ButterKnife.bind(this, v);

        long firstInstallTime = AppSettings.preferences.getLong("time install app", 0);
        // Integer division truncates: 36 hours since install gives 1 and 20 hours gives 0, which
        // the header shows as 1 so the first day reads as one day.
        int protectedDay = (int) ((System.currentTimeMillis() - firstInstallTime) / DateUtils.DAY_IN_MILLIS);

        tvPersionalHeader.setText(getString(R.string.has_protected_your_phone,
                getString(R.string.app_name),
                String.valueOf(protectedDay == 0 ? 1 : protectedDay)));
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the same attached-and-interstitial-manager check as in FragmentHome.checkAppReady.
        if (getActivity() != null) {
            InterstitialManager interstitialManager = CleanMasterApp.instance.interstitialManager;
            // fails when the fragment is not attached to an activity
            requireActivity();
            if (interstitialManager == null) {
                throw new NullPointerException();
            }
        }
    }

    @OnClick({R.id.ll_settings, R.id.ll_upgrade, R.id.ll_share})
    public void click(View view) {
        // The ids match the three rows wired to this method by the binding class.
        switch (view.getId()) {
            case R.id.ll_settings:
                AnalyticsLogger.logEvent(AnalyticsEvent.SETTINGS);
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // Throws IllegalStateException instead of starting the activity when there is no
                // host.
                Object host = getHost();
                if (host == null) {
                    throw new IllegalStateException("Fragment " + this + " not attached to Activity");
                }
                startActivity(intent);
                break;
            case R.id.ll_share:
                AnalyticsLogger.logEvent(AnalyticsEvent.SHARE);
                // Sends plain text containing the store link for this package. The chooser makes
                // the user pick the target app each time.
                Context context = requireContext();
                String appPackageName = context.getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out the App at: " +
                        "https://play.google.com/store/apps/details?id=" + appPackageName);
                sendIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(sendIntent, "Share using"));
                break;
            case R.id.ll_upgrade:
                AnalyticsLogger.logEvent(AnalyticsEvent.UPGRADE);
                // The context variable declared in the share case is still in scope here but
                // unassigned, so it is assigned before use. If no app can handle the view intent,
                // startActivity throws ActivityNotFoundException.
                context = requireActivity();
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                break;
        }
    }
}
