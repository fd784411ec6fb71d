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

import backend.Backend;

/** A4: log out from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutFromTheDrawerReturnsToAnEmptyLoginScreen() throws Exception {
        Backend backend = AppDriver.backend();
        backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
        try {
            HomeScreenActivity home = AppDriver.home("coach@example.com", "coach123");
            AppDriver.waitFor(() -> AppDriver.drawerNames(home).contains("Account"));
            AppDriver.tapDrawer(home, "Account");
            AppDriver.tapDrawer(home, "Logout");
            AppDriver.tap(AppDriver.dialog(), home.getString(R.string.ok));

            LoginActivity login = AppDriver.next(home, LoginActivity.class);
            assertTrue(login.findViewById(R.id.et_login).isShown());
            assertNull(PrefManager.getInstance(login).getUser());
        } finally {
            backend.shutdown();
        }
    }
}
