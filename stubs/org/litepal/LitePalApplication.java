// Stand-in for LitePal (org.litepal, not served by any registry here): the Application base class
// that keeps the application context for static use.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        // Gives null when unset; LitePal throws.
        return context;
    }
}
