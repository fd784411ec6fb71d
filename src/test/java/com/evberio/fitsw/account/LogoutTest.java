/*
 * Logs in users of each role, opens the drawer entry that logs out, confirms the dialog, and
 * checks the app is back on the login form with no stored user. The shared logOut helper does the
 * tapping and checking once the home screen and any needed group are open.
 */
package com.evberio.fitsw.account;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.utils.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Account;
import backend.Backend;

/** Log out from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromTheDrawerReturnsToAnEmptyLoginScreen() throws Exception {
        Backend backend = AppDriver.backend();
        backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
        try {
            HomeScreenActivity home = AppDriver.home("coach@example.com", "coach123");
            // The Account group is waited for and tapped open so its Logout item can appear in the
            // drawer.
            AppDriver.waitFor(() -> AppDriver.drawerNames(home).contains("Account"));
            AppDriver.tapDrawer(home, "Account");
            logOut(home, "Logout");
        } finally {
            backend.shutdown();
        }
    }

    @Test
    public void aClientAndAGymLogOutThroughTheirServersMenus() throws Exception {
        // One trainer, a client of that trainer and a gym, so both non-trainer menus can be
        // reached from one running backend.
        Backend backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.addGym("gym@example.com", "gym12345", "Iron Gym");
        backend.start();
        try {
            // A client's menu has a logout entry before its last one; the drawer shows its own.
            logOut(AppDriver.home("amy@example.com", "pass12"), "Log Out");
            // The gym's Account group holds the server's lowercase logout item.
            HomeScreenActivity gym = AppDriver.home("gym@example.com", "gym12345");
            AppDriver.waitFor(() -> AppDriver.drawerNames(gym).contains("Account"));
            AppDriver.tapDrawer(gym, "Account");
            logOut(gym, "Logout");
        } finally {
            backend.shutdown();
        }
    }

    /**
     * Waits for the item, taps it and confirms with the OK button of the dialog that opens. It
     * then expects the login screen with its email field visible and no user kept in preferences.
     */
    private static void logOut(HomeScreenActivity home, String item) {
        AppDriver.waitFor(() -> AppDriver.drawerNames(home).contains(item));
        AppDriver.tapDrawer(home, item);
        AppDriver.tap(AppDriver.dialog(), home.getString(R.string.ok));
        LoginActivity login = AppDriver.next(home, LoginActivity.class);
        assertTrue(login.findViewById(R.id.et_login).isShown());
        assertNull(PrefManager.getInstance(login).getUser());
    }
}
