/*
 * Keeps a static reference to the running application for getInstance. It also lazily creates one
 * shared analytics tracker that trackScreenView reuses for each screen hit.
 */
package com.allelia.stmaryssharjah.app;

import android.app.Application;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * The application. Keeps itself for getInstance() and holds the one analytics tracker.
 */
public class App extends Application {
    private static App instance;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null.
        instance = this;
    }

    public static synchronized App getInstance() {
        return instance;
    }

    /**
     * Synchronized, so concurrent first calls create only one tracker.
     */
    public synchronized Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    public void trackScreenView(String screenName) {
        Tracker t = getDefaultTracker();
        // The screen name is set on the shared tracker right before the hit is sent, so each hit
        // carries the name from its own call.
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
