package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allelia.stmaryssharjah.util.CryptLib;
import com.karumi.dexter.DexterActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import butterknife.internal.DebouncingOnClickListener;

import localapi.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * The phone's part, shared by the tests and the launcher: the local API server, the content
 * provider the manifest declares, granted permissions, activities the app started, and a wait
 * that lets the main looper run while background threads work.
 */
public final class Phone {
    private Phone() {
    }

    /** Starts the local API server from stubs/ on the given port (0: a free one) and points the app at it. */
    public static ApiServer startApi(int port) throws IOException {
        ApiServer api = new ApiServer(port, Paths.get("stubs/api-data.json"), Paths.get("stubs/pdf"));
        api.start();
        System.setProperty(CryptLib.API_PROPERTY, "http://127.0.0.1:" + api.port() + "/");
        return api;
    }

    /** What the phone does before the app runs: the manifest's provider, and the permissions the user granted. */
    public static Application boot() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The host drops queued messages between tests, while ButterKnife and Picasso live on.
        // ButterKnife ignores clicks until its re-enabling message runs, so a click made just before a
        // test ended would block the next one. Picasso's stats thread may get a "transformed" message
        // whose "decoded" one was dropped; Stats averages it over its count of decoded bitmaps, and a
        // count of zero kills the thread (/ by zero): one decoded bitmap counted up front keeps it above zero.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field statsField = Picasso.class.getDeclaredField("stats");
            statsField.setAccessible(true);
            Object stats = statsField.get(Picasso.get());
            Method decoded = stats.getClass().getDeclaredMethod("performBitmapDecoded", long.class);
            decoded.setAccessible(true);
            decoded.invoke(stats, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        return app;
    }

    /** Lets the main looper run until the condition holds (at most ten seconds). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the given one started, built and shown as the phone would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The user refuses the permission that the app's last check asked for, in the request screen it started. */
    public static void refuse(String permission) {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the system's permission dialog
        dexter.onRequestPermissionsResult(shadowOf(dexter).getLastRequestedPermission().requestCode,
                new String[] {permission}, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each shown view's id and text, one line each. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown()) return;
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (id != null || (text != null && !text.isEmpty())) {
            out.append("  ").append(id == null ? "-" : id).append(text == null ? "" : ": " + text).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
