// Stand-in for Firebase Remote Config (not served by any registry here): FirebaseRemoteConfig. There is no
// server: a() fetches nothing, so nothing is ever activated, and its task succeeds. Getters read the
// defaults (f), then "" / false. a context, c executor.
package d.g.d.w;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.litepal.LitePalApplication;

public class g_2 {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static g_2 instance;

    public final Context a;
    public final Executor c = TaskExecutors.MAIN_THREAD;
    public final Cache f = new Cache();
    public l settings;

    private g_2(Context context) {
        a = context;
    }

    /** The instance of the application (the app is a LitePalApplication). */
    public static synchronized g_2 d() {
        if (instance == null || instance.a != LitePalApplication.getContext()) {
            instance = new g_2(LitePalApplication.getContext());
        }
        return instance;
    }

    /** Fetch and activate: true when new values were activated. */
    public Task<Boolean> a() {
        return Tasks.forResult(false);
    }

    public boolean c(String key) {
        String value = f.get(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public String e(String key) {
        String value = f.get(key);
        return value != null ? value : "";
    }

    /** A cache of one config container. */
    public static class Cache {

        private d.g.d.w.r.f_2 container;

        public Task<d.g.d.w.r.f_2> e(d.g.d.w.r.f_2 container) {
            this.container = container;
            return Tasks.forResult(container);
        }

        String get(String key) {
            return container != null ? container.a.optString(key, null) : null;
        }
    }
}
