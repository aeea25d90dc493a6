package d.g.b.d.e.p;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsEvent;
import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

/**
 * The app's analytics helpers on FirebaseAnalytics, kept under the holder name the code calls.
 */
public class l {
    public static FirebaseAnalytics a;

    /** Logs the event name (the instance is set at start-up by n). */
    public static void q(String name) {
        if (a != null) {
            a.logEvent(name, null);
        }
    }

    public static void o(AnalyticsEvent event) {
        q(event.eventName);
    }

    /** Logs the TAP_ events of the category. */
    public static void p(FeatureCategory category) {
        for (AnalyticsEvent event : AnalyticsEvent.values()) {
            if (event.category == category && event.name().startsWith("TAP_")) {
                q(event.eventName);
            }
        }
    }

    /** First start-up step: the analytics instance. */
    public static void n(Context context) {
        if (a == null) {
            a = FirebaseAnalytics.getInstance(context);
        }
    }

    /** Second start-up step, once Firebase is initialised: collection on. */
    public static void m(Context context) {
        a.setAnalyticsCollectionEnabled(true);
    }
}
