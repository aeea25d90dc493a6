/*
 * Static wrapper around one shared FirebaseAnalytics instance. init creates the instance,
 * enableCollection turns collection on, and the logEvent overloads send events by name with no
 * parameters. logTapEvents picks AnalyticsEvent constants by their category and their constant
 * name.
 */
package app.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.cleaner.core.optimizer.analysis.AnalysisResultType.FeatureCategory;

/**
 * The app's analytics helpers on FirebaseAnalytics.
 */
public class AnalyticsLogger {
    public static FirebaseAnalytics firebaseAnalytics;

    /** Logs the event name (the instance is set at start-up by init). */
    public static void logEvent(String name) {
        // Before init has run, the event is dropped silently, not queued.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(name, null);
        }
    }

    public static void logEvent(AnalyticsEvent event) {
        logEvent(event.eventName);
    }

    /** Logs the TAP_ events of the category. */
    public static void logTapEvents(FeatureCategory category) {
        for (AnalyticsEvent event : AnalyticsEvent.values()) {
            // Filters on the enum constant's name, not its eventName. A TAP_ constant of another
            // category, or a non-TAP_ constant of this category, is skipped.
            if (event.category == category && event.name().startsWith("TAP_")) {
                logEvent(event.eventName);
            }
        }
    }

    /** First start-up step: the analytics instance. */
    public static void init(Context context) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    /** Second start-up step, once Firebase is initialised: collection on. */
    public static void enableCollection(Context context) {
        // Unlike logEvent, this has no null check, so init must have run first.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }
}
