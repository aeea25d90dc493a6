// Stand-in for Firebase Remote Config (not served by any registry here): the task that applies settings.
package d.g.d.w;

import java.util.concurrent.Callable;

public class e_2 implements Callable<Void> {

    private final g_2 config;
    private final l settings;

    public e_2(g_2 config, l settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // The settings are only stored; the fetch timeout and the minimum fetch interval are never
        // applied.
        config.settings = settings;
        return null;
    }
}
