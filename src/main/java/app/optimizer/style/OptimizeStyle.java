/*
 * Pairs each overall optimize state with a set of header, icon, storage, memory and primary
 * resources. current picks Optimized only when no category's manager is Unoptimized.
 */
package app.optimizer.style;

import com.mirilio.smart.R;

import app.optimizer.OptimizeManager;

public enum OptimizeStyle {

    /**
     * Constructor arguments, in order: header background, icon, storage color, memory color,
     * storage icon background, memory icon background, primary color.
     */
    Optimized(R.drawable.bg_header_home_blue
            , R.drawable.ic_sercurity_home
            , R.color.mGreenStorage
            , R.color.mBlueMemory
            , R.drawable.icon_storage_bg_opt
            , R.drawable.icon_memory_bg_opt
            , R.color.colorPrimaryDark),

    Unoptimized(R.drawable.bg_header_home_red
            , R.drawable.ic_aclert_vector
            , R.color.mYellow
            , R.color.white
            , R.drawable.icon_storage_bg_unopt
            , R.drawable.icon_memory_bg_unopt
            , R.color.mRed);

    /**
     * These fields hold Android resource IDs for drawables or colors, not resolved images or
     * colors; callers resolve them through Resources.
     */
    public int headerBackground;

    public int icon;

    public int storageColor;

    public int memoryColor;

    public int storageIconBackground;

    public int memoryIconBackground;

    public int primaryColor;

    OptimizeStyle(int headerBackground,
                  int icon,
                  int storageColor,
                  int memoryColor,
                  int storageIconBackground,
                  int memoryIconBackground,
                  int primaryColor) {

        this.headerBackground = headerBackground;
        this.icon = icon;

        this.storageColor = storageColor;
        this.memoryColor = memoryColor;

        this.storageIconBackground = storageIconBackground;
        this.memoryIconBackground = memoryIconBackground;

        this.primaryColor = primaryColor;
    }

    /**
     * Recomputed on each call by scanning all categories, so it reflects the manager states at the
     * time of the call.
     */
    public static OptimizeStyle current() {
        if (OptimizeManager.allOptimized()) {
            return OptimizeStyle.Optimized;
        } else {
            return OptimizeStyle.Unoptimized;
        }
    }
}
