/*
 * Each test edits the local API server's data through api.data() where needed, then either starts
 * Splash or calls RestManager directly; api and app come from AppTestCase. The first two tests
 * check the dialog Splash shows and where its buttons lead. The last two check the server's key
 * rule and its date filter. splashDialog waits for a dialog or for Splash to finish. click idles
 * the main looper so the button's handler has run before the assertions.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.allelia.stmaryssharjah.activities.Splash;
import com.allelia.stmaryssharjah.model.directory.DirectoryData;
import com.allelia.stmaryssharjah.model.modified.ModifiedData;
import com.allelia.stmaryssharjah.requestModel.InitLoadRequest;
import com.allelia.stmaryssharjah.requestModel.ModifiedDateRequest;
import com.allelia.stmaryssharjah.util.CommonUtil;
import com.allelia.stmaryssharjah.util.RestManager;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Splash's version check against the local API server, and the server's rules. */
public class ApiTest extends AppTestCase {

    private AlertDialog splashDialog(Splash splash) {
        // Splash may finish without showing a dialog, so finishing also ends the wait, and the
        // dialog returned can then be null.
        Phone.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null || splash.isFinishing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewerServerVersionAsksForAnUpdate() {
        // The test expects a server version of 2 to be newer than the app's, which brings up the
        // Update App dialog.
        api.data().addProperty("version", 2);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AlertDialog dialog = splashDialog(splash);
        assertEquals("Update App", shadowOf(dialog).getTitle());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button must open a store page by ACTION_VIEW whose address ends with the
        // app's package id; the negative button then finishes Splash.
        assertTrue(store.getDataString().endsWith("details?id=com.allelia.stmaryssharjah"));
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRefusedUserIsNotAuthorised() {
        // The test expects access 1 on the second server user, with user id 201 stored, to make
        // Splash refuse and start no activity.
        api.data().getAsJsonArray("users").get(1).getAsJsonObject().addProperty("access", 1);
        SharedPrefsUtils.setUser_id(app, "201");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        AlertDialog dialog = splashDialog(splash);
        assertEquals("You are not authorised", shadowOf(dialog).getMessage().toString());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aRequestWithoutKeyIsRefused() throws Exception {
        // A null key gets status 0, while the key from CommonUtil.generateKey gets status 1 and
        // the members date.
        ModifiedData refused = RestManager.ModifiedDate(app, new ModifiedDateRequest("android", "id", null)).execute().body();
        assertEquals(0, refused.getStatus());
        ModifiedData answered = RestManager.ModifiedDate(app, new ModifiedDateRequest("android", "id", CommonUtil.generateKey(app))).execute().body();
        assertEquals(1, answered.getStatus());
        assertEquals("1765010800", answered.getModified_date().getMembers());
    }

    @Test
    public void listsHoldWhatChangedAfterTheDateComparedAsNumbers() throws Exception {
        String key = CommonUtil.generateKey(app);
        // "999999999" sorts after "1765000000" as text, but is earlier as a number.
        DirectoryData all = RestManager.InitLoad(app, new InitLoadRequest("android", "id", key, "999999999")).execute().body();
        // Read as a number, 999999999 is earlier than every change, so all 7 members come back.
        // 1765007200 leaves 1 member, a deletion, and the newest date, 1765010800, leaves none.
        assertEquals(7, all.getMembers().size());
        assertEquals("1765010800", all.getModified_date());
        DirectoryData changed = RestManager.InitLoad(app, new InitLoadRequest("android", "id", key, "1765007200")).execute().body();
        assertEquals(1, changed.getMembers().size());
        assertEquals("1", changed.getMembers().get(0).getDel_status());
        DirectoryData none = RestManager.InitLoad(app, new InitLoadRequest("android", "id", key, "1765010800")).execute().body();
        assertEquals(0, none.getMembers().size());
    }
}
