/*
 * Names the analytics events the app can report: each constant carries the string that is logged
 * and, for feature taps, the feature category it belongs to. Nested enums group status bar taps,
 * notification shows and notification clicks. Only the two notification enums log anything
 * themselves. Each of them calls AnalyticsLogger.init with a Context before
 * AnalyticsLogger.logEvent. The other enums only expose eventName and category.
 */
package app.analytics;

import android.content.Context;

import app.cleaner.core.optimizer.analysis.AnalysisResultType;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

public enum AnalyticsEvent {

    /**
     * Launch-count buckets. The fourth and every later launch share one event, so counts above
     * three are not told apart by name.
     */
    OPEN_FIRST_TIME ("open_1st_time"),
    OPEN_SECOND_TIME ("open_2nd_time"),
    OPEN_THIRD_TIME ("open_3rd_time"),
    OPEN_FOURTH_OR_MORE_TIME ("open_4th_or_more_time"),

    /**
     * The logged string differs from the constant name, so name() would not give the reported
     * event; use eventName.
     */
    OPEN_APP ("open_splash_screen"),
    TAP_PHONE_BOOSTER_FROM_HEADER ("tap_phone_booster_from_header"),

    /**
     * Feature taps carry a category so a tap can be matched to its feature. The groups above and
     * below use the one-argument constructor and get a null category.
     */
    TAP_JUNK ("tap_junk_files", AnalysisResultType.FeatureCategory.JUNK_FILES),
    TAP_CPU ("tap_cpu_cooler", AnalysisResultType.FeatureCategory.CPU_COOLER),
    TAP_PHONE_BOOSTER ("tap_phone_booster", AnalysisResultType.FeatureCategory.GAME_BOOSTER),
    TAP_POWER_SAVING ("tap_power_saving", AnalysisResultType.FeatureCategory.POWER_SAVING),
    TAP_APP_LOCK ("tap_app_lock", AnalysisResultType.FeatureCategory.APP_LOCK),
    TAP_SMART_CHARGE ("tap_smart_charge", AnalysisResultType.FeatureCategory.SMART_CHARGE),
    TAP_DEEP_CLEAN ("tap_deep_clean", AnalysisResultType.FeatureCategory.DEEP_CLEAN),
    TAP_APP_UNINSTALL ("tap_app_uninstall", AnalysisResultType.FeatureCategory.APP_UNINSTALL),

    TAP_GAME_BOOSTER_MAIN("tap_game_booster_main", AnalysisResultType.FeatureCategory.GAME_BOOSTER_MAIN),
    TAP_GAME_BOOSTER("tap_game_booster", AnalysisResultType.FeatureCategory.GAME_BOOSTER),
    TAP_NOTIFICATION_MANAGER("tap_notification_manager", AnalysisResultType.FeatureCategory.NOTIFICATION_MANAGER),

    ASK_PERMISSION_STORAGE("ask_permission_storage"),
    ASK_PERMISSION_USAGE_SETTING("ask_permission_usage_setting"),
    ASK_PERMISSION_WRITE_SETTING("ask_permission_write_setting"),
    ASK_PERMISSION_NOTIFICATION_SETTING ("ask_permission_notification_setting"),
    ASK_PERMISSION_DRAW_ON_SCREEN("ask_permission_draw_on_screen"),

    ACCEPTED_PERMISSION_STORAGE("accepted_permission_storage"),
    ACCEPTED_PERMISSION_USAGE_SETTING("accepted_permission_usage_setting"),
    ACCEPTED_PERMISSION_WRITE_SETTING("accepted_permission_write_setting"),
    ACCEPTED_PERMISSION_NOTIFICATION_SETTING("accepted_permission_notification_setting"),
    ACCEPTED_PERMISSION_DRAW_ON_SCREEN("accepted_permission_draw_on_screen"),

    /**
     * Logged as "purchase", a string not derived from the constant name.
     */
    GOT_SUBSCRIPTION("purchase"),

    /**
     * Each shown ad has a matching _attempt constant, so successes and attempts are logged as
     * separate events.
     */
    SHOW_AD_APP_OPEN("show_ad_app_open_successful"),
    SHOW_AD_APP_OPEN_ATTEMPT("show_ad_app_open_attempt"),

    SHOW_INTERSTITIAL_START("show_interstitial_start"),
    SHOW_INTERSTITIAL_START_ATTEMPT("show_interstitial_start_attempt"),

    SHOW_SUBS_START("show_subs_start"),
    SHOW_SUBS_MAIN("show_subs_main"),
    SHOW_SUBS_WHEN_AD_FAILED("show_subs_when_ad_failed"),

    SHOW_INTERSTITIAL_GOOD("show_interstitial_good"),
    SHOW_INTERSTITIAL_ATTEMPT("show_interstitial_attempt"),
    SHOW_INTERSTITIAL_FAILED("show_interstitial_failed"),

    SETTINGS("tap_settings"),
    SHARE("tap_share"),
    UPGRADE("tap_upgrade");

    /**
     * Final and fixed per constant at declaration.
     */
    public final String eventName;
    public final FeatureCategory category;

    AnalyticsEvent(String eventName, FeatureCategory category) {
        this.eventName = eventName;
        this.category = category;
    }

    /**
     * Events without a feature get a null category, so code that compares categories must allow
     * for null.
     */
    AnalyticsEvent(String eventName) {
        this.eventName = eventName;
        this.category = null;
    }


    public enum StatusBarTapEvent {
        /**
         * The home tap has no feature, so its category is null.
         */
        TAP_STATUS_BAR_HOME("tap_status_bar_home", null),
        TAP_STATUS_BAR_JUNK("tap_status_bar_junk", FeatureCategory.JUNK_FILES),
        TAP_STATUS_BAR_BOOST("tap_status_bar_boost", FeatureCategory.PHONE_BOOST),
        TAP_STATUS_BAR_CPU("tap_status_bar_cpu", FeatureCategory.CPU_COOLER),
        TAP_STATUS_BAR_BATTERY("tap_status_bar_battery", FeatureCategory.POWER_SAVING),
        TAP_STATUS_BAR_GAMES("tap_status_bar_games", FeatureCategory.GAME_BOOSTER);

        public String eventName;
        public FeatureCategory category;

        StatusBarTapEvent(String eventName, FeatureCategory category) {
            this.eventName = eventName;
            this.category = category;
        }
    }

    public enum NotificationShowEvent {
        NOTIFICATION_SHOW_BOOST("notification_show_boost", FeatureCategory.PHONE_BOOST),
        NOTIFICATION_SHOW_CPU("notification_show_cpu", FeatureCategory.CPU_COOLER),
        NOTIFICATION_SHOW_BATTERY("notification_show_battery", FeatureCategory.POWER_SAVING),
        NOTIFICATION_SHOW_JUNK("notification_show_junk", FeatureCategory.JUNK_FILES);

        public String eventName;

        NotificationShowEvent(String eventName, FeatureCategory category) {
            this.eventName = eventName;
        }

        /**
         * AnalyticsLogger.init fetches the FirebaseAnalytics instance only while it is still null,
         * so it is fetched once and reused before AnalyticsLogger.logEvent runs.
         */
        public void logEvent(Context context) {
            AnalyticsLogger.init(context);
            AnalyticsLogger.logEvent(eventName);
        }
    }

    public enum NotificationClickEvent {
        NOTIFICATION_CLICK_BOOST("notification_click_boost", FeatureCategory.PHONE_BOOST),
        NOTIFICATION_CLICK_CPU("notification_click_cpu", FeatureCategory.CPU_COOLER),
        NOTIFICATION_CLICK_BATTERY("notification_click_battery", FeatureCategory.POWER_SAVING),
        NOTIFICATION_CLICK_JUNK("notification_click_junk", FeatureCategory.JUNK_FILES);

        public String eventName;
        public FeatureCategory category;

        NotificationClickEvent(String eventName, FeatureCategory category) {
            this.eventName = eventName;
            this.category = category;
        }

        /**
         * Logs every click constant whose category is the same enum value as the argument; == is
         * enough for enum constants. Each category appears on one constant here, so PHONE_BOOST
         * logs just "notification_click_boost". A null category, or one not listed such as
         * GAME_BOOSTER, logs nothing.
         */
        public static void logCategoryEvents(Context context, FeatureCategory category) {
            // Runs even when no constant matches the category.
            AnalyticsLogger.init(context);
            for (NotificationClickEvent ev : NotificationClickEvent.values()) {
                if (ev.category == category) {
                    AnalyticsLogger.logEvent(ev.eventName);
                }
            }
        }
    }
}
