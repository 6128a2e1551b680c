/*
 * Drives the Login screen and the Dashboard drawer through Robolectric against the local API
 * server, checking local validation, server rejections, the saved session, guest versus member
 * menus, and password change with logout. The helper type builds a fresh Login, fills it and
 * clicks, while logIn also waits for the network answer and opens the started Dashboard. The tests
 * share the app's preferences, the server's stub data and Robolectric's latest-toast and
 * latest-dialog records, so each assertion reads the newest toast or dialog right after the action
 * that should produce it.
 */
package com.allelia.stmaryssharjah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allelia.stmaryssharjah.activities.ChangePassword;
import com.allelia.stmaryssharjah.activities.Dashboard;
import com.allelia.stmaryssharjah.activities.Login;
import com.allelia.stmaryssharjah.db.Db;
import com.allelia.stmaryssharjah.model.achen_message.Messages;
import com.allelia.stmaryssharjah.service.AutoUpdate;
import com.allelia.stmaryssharjah.util.SharedPrefsUtils;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends AppTestCase {

    /**
     * Returns as soon as the click is handled and does not wait for any network answer. Callers
     * that need the server's reply wait themselves with Phone.waitFor.
     */
    private Login type(String mobile, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((TextView) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((TextView) login.findViewById(R.id.login_pass)).setText(password);
        // Validation runs on this click. The toast test reads its toast straight after this call
        // without idling, so local checks show their toast before the click returns.
        login.findViewById(R.id.login_bt).performClick();
        return login;
    }

    private Dashboard logIn(String mobile, String password) {
        Login login = type(mobile, password);
        // The login answer comes back on another thread. Phone.waitFor idles the main looper every
        // 20 ms until Login finishes, and fails after ten seconds.
        Phone.waitFor(login::isFinishing);
        // Peeks rather than takes, so the intent stays queued for Phone.open, which consumes it
        // and checks that it targets Dashboard.
        Intent started = shadowOf(login).peekNextStartedActivity();
        // The flags must match exactly, so the Dashboard start has to clear the task and add
        // nothing else.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        return Phone.open(login, Dashboard.class);
    }

    @Test
    public void loginStoresTheProfileAndOpensTheDashboard() {
        // The stub data is expected to map this mobile and password to user 101 with role 1 and
        // the name, mobile and unit checked in the header.
        Dashboard dashboard = logIn("0501234567", "stmarys123");
        assertTrue(SharedPrefsUtils.isLogin(app));
        assertEquals("101", SharedPrefsUtils.getUser_id(app));
        assertEquals(1, SharedPrefsUtils.getUserRole(app));
        // Login also starts the AutoUpdate service, and this reads the next started service to
        // check it.
        assertEquals(AutoUpdate.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        View header = nav.getHeaderView(0);
        assertEquals("Thomas Mathew", ((TextView) header.findViewById(R.id.username)).getText().toString());
        assertEquals("0501234567", ((TextView) header.findViewById(R.id.usermobile)).getText().toString());
        assertEquals("St. Peter's Unit", ((TextView) header.findViewById(R.id.pg_name)).getText().toString());
        // Once logged in, the header hides its guest block.
        assertEquals(View.GONE, header.findViewById(R.id.guest_layout).getVisibility());
        // The birthday menu item shows for this role 1 user, unlike the member logged in by the
        // next test.
        assertTrue(nav.getMenu().findItem(R.id.birthday).isVisible());
    }

    @Test
    public void aGuestSeesTheGuestBlockAndAMemberOfRoleZeroNoBirthdays() {
        // No login has happened in this test, so a Dashboard built directly runs as a guest.
        Dashboard guest = Robolectric.buildActivity(Dashboard.class).setup().get();
        NavigationView nav = guest.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, nav.getHeaderView(0).findViewById(R.id.guest_layout).getVisibility());
        assertEquals(View.GONE, nav.getHeaderView(0).findViewById(R.id.loginlayout).getVisibility());
        nav.getHeaderView(0).findViewById(R.id.login_bt).performClick();
        // The guest header's login button opens Login. getNextStartedActivity removes that intent
        // from the queue.
        assertEquals(Login.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        Dashboard member = logIn("0557654321", "george2024");
        // This account is refused the birthday item that the role 1 user gets.
        assertFalse(((NavigationView) member.findViewById(R.id.nav_view)).getMenu().findItem(R.id.birthday).isVisible());
    }

    @Test
    public void eachFailedCheckShowsItsToastAndSendsNothing() {
        // Each row holds a mobile, a password and the expected toast. A 7-digit and a 14-digit
        // number both fail as invalid, and an empty mobile is checked before the password.
        String[][] cases = {{"", "x", "Mobile number should not be empty"}, {"1234567", "x", "Enter a Valid Mobile Number"},
                {"12345678901234", "x", "Enter a Valid Mobile Number"}, {"0501234567", "", "Password should not be empty"}};
        for (String[] c : cases) {
            Login login = type(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // No dialog of any kind may appear for rejected input.
            assertNull(ShadowDialog.getLatestDialog());
        }
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and otherwise valid input, the click stops at the connectivity
        // check. The validation cases come first, so this one passes them.
        shadowOf(cm).setActiveNetworkInfo(null);
        type("0501234567", "stmarys123");
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndNoServerNoResponse() {
        Login login = type("0501234567", "wrong");
        // The rejection arrives asynchronously, so the test waits until the latest dialog is an
        // AlertDialog instead of reading it at once.
        Phone.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the server's own message text, and the screen stays open with no
        // session saved.
        assertEquals("Invalid password", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertFalse(login.isFinishing());
        assertFalse(SharedPrefsUtils.isLogin(app));

        // With the server stopped, the request fails at the connection level, and the app answers
        // with a toast rather than a dialog.
        api.stop();
        type("0501234567", "stmarys123");
        Phone.waitFor(() -> "No Response,Check internet connection".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changedPasswordIsNeededForTheNextLoginAndLogoutClearsEverything() {
        Dashboard dashboard = logIn("0501234567", "stmarys123");
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.change_pass, 0);
        // Moves the main looper's clock on by 400 ms so that work the menu action posts with a
        // delay runs before ChangePassword is expected to have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ChangePassword change = Phone.open(dashboard, ChangePassword.class);
        ((TextView) change.findViewById(R.id.newpass)).setText("newsecret");
        ((TextView) change.findViewById(R.id.confirmpass)).setText("other");
        change.findViewById(R.id.submit_pass).performClick();
        // A mismatch is caught locally with a toast, and the screen stays open.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        // Lets queued main-looper messages run before the second click. Phone's notes say
        // ButterKnife ignores clicks until its re-enabling message runs.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) change.findViewById(R.id.confirmpass)).setText("newsecret");
        change.findViewById(R.id.submit_pass).performClick();
        // The change is sent to the server, and the screen finishes only after the server's answer
        // is handled.
        Phone.waitFor(change::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());

        // Stores a vicar message so that logout has a stored file to delete, which the test checks
        // under snappydb afterwards.
        Db.getInstance().setAchensMsg(app, new Messages());
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.logout, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(SharedPrefsUtils.isLogin(app));
        assertFalse(app.getFilesDir().toPath().resolve("snappydb/achensmsg.json").toFile().exists());
        assertTrue(dashboard.isFinishing());
        // Logout must start Login, and Phone.open checks that the next started activity is Login.
        Phone.open(dashboard, Login.class);

        // The old password is now refused by the server with a dialog, proving the change reached
        // the server and not just the device.
        Login old = type("0501234567", "stmarys123");
        Phone.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(old.isFinishing());
        // The new password logs in and reaches the Dashboard.
        logIn("0501234567", "newsecret");
    }

    @Test
    public void guestsCannotChangePasswordOrLogOut() {
        Dashboard guest = Robolectric.buildActivity(Dashboard.class).setup().get();
        NavigationView nav = guest.findViewById(R.id.nav_view);
        // Each action is idled for 400 ms like the member path, but a guest gets only a toast.
        nav.getMenu().performIdentifierAction(R.id.change_pass, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("First login to change password", ShadowToast.getTextOfLatestToast());
        nav.getMenu().performIdentifierAction(R.id.logout, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("Not logged in", ShadowToast.getTextOfLatestToast());
        // Neither action started any activity.
        assertNull(shadowOf(guest).getNextStartedActivity());
    }
}
