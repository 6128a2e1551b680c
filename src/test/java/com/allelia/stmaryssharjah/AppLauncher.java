package com.allelia.stmaryssharjah;

import android.app.AlertDialog;
import android.content.Intent;

import com.allelia.stmaryssharjah.activities.Dashboard;
import com.allelia.stmaryssharjah.activities.Splash;
import com.allelia.stmaryssharjah.service.AutoUpdate;

import localapi.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, not a test: starts the local API server (port: -Dstmarys.port, default 8099),
 * launches Splash as the phone's launcher would (running the sync service it starts), lets its
 * timer run on to the next screen and prints that screen. Run: see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        ApiServer api = Phone.startApi(Integer.getInteger("stmarys.port", 8099));
        try {
            Phone.boot();
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            System.out.println(Phone.screen(splash));
            Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Robolectric.buildService(AutoUpdate.class, sync).create().startCommand(0, 1);
            Phone.waitFor(() -> splash.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null) {
                System.out.println("Splash shows \"" + shadowOf(dialog).getTitle() + "\": " + shadowOf(dialog).getMessage());
            } else {
                Dashboard dashboard = Phone.open(splash, Dashboard.class);
                long shown = System.currentTimeMillis();
                Phone.waitFor(() -> System.currentTimeMillis() - shown > 1500);
                System.out.println(Phone.screen(dashboard));
            }
        } finally {
            api.stop();
        }
    }
}
