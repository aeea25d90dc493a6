/*
 * Central table of the app's features. Each FeatureCategory constant carries its intent key, its
 * animation file name, its color, title and icon resources, and its own OptimizeManager. The
 * static arrays choose which features each screen or list shows, and in what order. fromId maps an
 * intent key back to its constant. Mode and PermissionItem are small shared types for list layout
 * and permission rows.
 */
package app.cleaner.core.optimizer.analysis;

import com.mirilio.smart.R;

import app.optimizer.OptimizeManager;

/**
 * The app's features: ids, lists and what each shows, plus the list modes and permission rows.
 */
public class AnalysisResultType {

    /**
     * Ordinals matter: FeatureHostActivity.launchFeature and BraviRoListener switch on them.
     * key is the id passed in intents (never 0: a missing extra reads as 0, none).
     */
    public enum FeatureCategory {
        /**
         * Keys run from 1 to 11 and must stay unique, because fromId returns the first match.
         * Append new constants at the end: inserting one shifts the ordinal of every later
         * constant, so inserting before CPU_COOLER would move its ordinal from 1 to 2.
         */
        JUNK_FILES(1, "anim_junk_files.json", R.color.colorJunkFiles, R.string.feature_junk_files, R.drawable.ic_feature_junk_files),
        CPU_COOLER(2, "anim_cpu_cooler.json", R.color.colorCpuCooler, R.string.feature_cpu_cooler, R.drawable.ic_feature_cpu_cooler),
        PHONE_BOOST(3, "anim_phone_boost.json", R.color.colorPhoneBoost, R.string.feature_phone_boost, R.drawable.ic_feature_phone_boost),
        POWER_SAVING(4, "anim_power_saving.json", R.color.colorPowerSaving, R.string.feature_power_saving, R.drawable.ic_feature_power_saving),
        GAME_BOOSTER(5, "anim_game_booster.json", R.color.colorGameBooster, R.string.feature_game_booster, R.drawable.ic_feature_game_booster),
        APP_LOCK(6, "restult_like.json", R.color.colorAppLock, R.string.feature_app_lock, R.drawable.ic_feature_app_lock),
        SMART_CHARGE(7, "anim_smart_charge.json", R.color.colorSmartCharge, R.string.feature_smart_charge, R.drawable.ic_feature_smart_charge),
        DEEP_CLEAN(8, "anim_junk_files.json", R.color.colorDeepClean, R.string.feature_deep_clean, R.drawable.ic_feature_deep_clean),
        APP_UNINSTALL(9, "restult_like.json", R.color.colorAppUninstall, R.string.feature_app_uninstall, R.drawable.ic_feature_app_uninstall),
        /**
         * Shares GAME_BOOSTER's color, title, icon and animation; only its key 10 and its ordinal
         * tell the two apart.
         */
        GAME_BOOSTER_MAIN(10, "anim_game_booster.json", R.color.colorGameBooster, R.string.feature_game_booster, R.drawable.ic_feature_game_booster),
        NOTIFICATION_MANAGER(11, "restult_like.json", R.color.colorNotificationManager, R.string.feature_notification_manager, R.drawable.ic_feature_notification_manager);

        public final int key;
        public final String animationFile;
        public final int colorRes;
        public final int title;
        public final int icon;
        public final OptimizeManager manager;

        FeatureCategory(int key, String animationFile, int colorRes, int title, int icon) {
            this.key = key;
            this.animationFile = animationFile;
            this.colorRes = colorRes;
            this.title = title;
            this.icon = icon;
            // Each constant builds its own OptimizeManager, passing itself, while the enum class
            // initialises, so every feature has exactly one manager.
            this.manager = new OptimizeManager(this);
        }
    }

    /** How FunctionAdapter lays out its items. */
    public enum Mode {
        HORIZOLTAL,
        VERTICAL,
        SUGGEST
    }

    /** One row of DialogAppInfor's permission list. */
    public static class PermissionItem {
        public String title;
        public String content;

        public PermissionItem(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }

    /** The features that get optimized and suggested, in the order they are offered. */
    public static final FeatureCategory[] categories = {
            FeatureCategory.PHONE_BOOST, FeatureCategory.JUNK_FILES, FeatureCategory.CPU_COOLER,
            FeatureCategory.POWER_SAVING, FeatureCategory.GAME_BOOSTER};

    /** Home: the memory list and the storage list. */
    public static final FeatureCategory[] MEMORY = {
            FeatureCategory.PHONE_BOOST, FeatureCategory.CPU_COOLER, FeatureCategory.POWER_SAVING,
            FeatureCategory.GAME_BOOSTER};
    public static final FeatureCategory[] STORAGE = {
            FeatureCategory.JUNK_FILES, FeatureCategory.DEEP_CLEAN, FeatureCategory.APP_UNINSTALL};

    /** The tools tab: its feature functions, then its tools. */
    public static final FeatureCategory[] functionCategories = {
            FeatureCategory.GAME_BOOSTER_MAIN, FeatureCategory.APP_LOCK, FeatureCategory.SMART_CHARGE,
            FeatureCategory.NOTIFICATION_MANAGER};
    public static final FeatureCategory[] toolCategories = {
            FeatureCategory.DEEP_CLEAN, FeatureCategory.APP_UNINSTALL};

    /** The category whose key is id, or null. */
    public static FeatureCategory fromId(int id) {
        // Linear scan over every constant. 0 or any unlisted key returns null, so callers must
        // check the result. For example, fromId(10) gives GAME_BOOSTER_MAIN, not GAME_BOOSTER.
        for (FeatureCategory category : FeatureCategory.values()) {
            if (category.key == id) {
                return category;
            }
        }
        return null;
    }
}
