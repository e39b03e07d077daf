// Stand-in for Firebase Analytics (not served here): the calls the app makes. Events are kept in
// memory only (nothing is sent), so a test may read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    /** The logged events' names, oldest first. */
    public final List<String> events = new ArrayList<>();

    public static final class Event {
        public static final String LOGIN = "login";

        private Event() {
        }
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    public synchronized void logEvent(String name, Bundle params) {
        events.add(name);
    }
}
