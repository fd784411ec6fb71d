/*
 * Logs a trainer in through the app against a local backend created fresh for each test. The tests
 * check the drawer the server describes, the automatic login on the next start, and the failure
 * path for a wrong password.
 */
package com.evberio.fitsw.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.Backend;

/** Log in with email and password, and stay logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Created and started in setUp and shut down in tearDown, so each test sees only the one
     * trainer.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerLogsInToTheDrawerTheServerSendsAndStaysLoggedIn() {
        HomeScreenActivity home = AppDriver.home("coach@example.com", "coach123");

        // The stand-in's trainer menu: "Clients" (the built-in layout says "Client List"), then its groups.
        List<String> names = AppDriver.waitFor(() -> {
            List<String> shown = AppDriver.drawerNames(home);
            // Help is the last entry, so its presence means the whole menu has been built before
            // the order is compared.
            return shown.contains("Help") ? shown : null;
        });
        assertEquals(Arrays.asList("Clients", "Calendar", "Workouts", "Progress", "Health data", "Events", "Libraries",
                "Inbox", "Tools", "Account", "Help"), names);

        // The next start goes straight to the home screen.
        LoginActivity again = AppDriver.launch();
        // The second launch must forward to the home screen without showing the login form.
        AppDriver.next(again, HomeScreenActivity.class);
        // Only requests carrying a password are counted. Exactly one means the second start reused
        // the stored login rather than posting the password again.
        assertEquals(1, backend.calls("accesscontrol.php", null).stream().filter(c -> c.get("password") != null).count());
    }

    @Test
    public void wrongPasswordShowsTheServersErrorAndStaysOnTheLoginScreen() {
        LoginActivity login = AppDriver.logIn("coach@example.com", "not-my-password");

        assertEquals(Boolean.TRUE, AppDriver.waitFor(() -> AppDriver.shows(login, "Invalid email or password.")));
        // No activity started, a login screen that is not finishing and no stored user together
        // show the failed login left the app where it was.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(PrefManager.getInstance(login).getUser());
    }
}
