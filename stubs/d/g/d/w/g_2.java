// Stand-in for Firebase Remote Config (not served by any registry here): FirebaseRemoteConfig. Its server is
// replaced by a JSON object file of published values, remote_config.json in the app's files dir: a() reads it
// and activates its values when they differ from the active ones (true), else activates nothing (false); a
// file that does not parse fails the task. Getters read the activated values, then the defaults (f), then
// "" / false. a context, c executor.
package d.g.d.w;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.litepal.LitePalApplication;

public class g_2 {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static g_2 instance;

    public final Context a;
    public final Executor c = TaskExecutors.MAIN_THREAD;
    public final Cache f = new Cache();
    public l settings;
    /**
     * Held only in memory, so activated values are lost together with the instance, whereas
     * Firebase keeps them across restarts.
     */
    private JSONObject active = new JSONObject();

    private g_2(Context context) {
        a = context;
    }

    /** The instance of the application (the app is a LitePalApplication). */
    public static synchronized g_2 d() {
        // A new application context replaces the instance, dropping its active values and
        // defaults, whereas FirebaseRemoteConfig keeps one instance for each FirebaseApp.
        if (instance == null || instance.a != LitePalApplication.getContext()) {
            instance = new g_2(LitePalApplication.getContext());
        }
        return instance;
    }

    /** Fetch and activate: true when new values were activated. */
    public Task<Boolean> a() {
        return Tasks.call(c, () -> {
            File file = new File(a.getFilesDir(), "remote_config.json");
            if (!file.exists()) {
                return false;
            }
            JSONObject published = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            if (published.toString().equals(active.toString())) {
                return false;
            }
            active = published;
            return true;
        });
    }

    public boolean c(String key) {
        String value = get(key);
        return value != null && TRUE.matcher(value).matches();
    }

    public String e(String key) {
        String value = get(key);
        return value != null ? value : "";
    }

    private String get(String key) {
        return active.has(key) ? active.optString(key) : f.get(key);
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
