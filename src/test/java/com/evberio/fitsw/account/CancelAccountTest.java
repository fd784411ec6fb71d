/*
 * Takes a logged-in trainer through account cancellation against a local Backend: drawer Account
 * and Settings, the settings' account entry, then the cancel-account screen with a reason, a
 * confirmation dialog and the dialog with the server's answer. The test passes only if the app
 * ends on LoginActivity with its login field shown, the backend recorded the typed reason and it
 * no longer finds the account. setUp registers and starts a fresh backend for each test, and
 * tearDown shuts it down even when the test fails.
 */
package com.evberio.fitsw.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.CancelAccountActivity;
import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.settings.SettingsAccountActivity;
import com.evberio.fitsw.fragment.app.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Account;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {

    private Backend backend;
    /**
     * Kept so the test can read the cancelReason that the backend recorded for this account.
     */
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerCancelsAccountAndIsBackAtLogin() {
        HomeScreenActivity home = AppDriver.home("coach@example.com", "coach123");
        // The drawer is polled until it lists Account before Account and then Settings are tapped,
        // in that order.
        AppDriver.waitFor(() -> AppDriver.drawerNames(home).contains("Account"));
        AppDriver.tapDrawer(home, "Account");
        AppDriver.tapDrawer(home, "Settings");
        // The lambda returns null until the content container holds a SettingsFragment, so
        // tvAccount is only taken once the Settings screen shows.
        View account = AppDriver.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof SettingsFragment
                ? home.findViewById(R.id.tvAccount) : null);
        assertNotNull("Settings did not open", account);
        account.performClick();
        SettingsAccountActivity settings = AppDriver.next(home, SettingsAccountActivity.class);
        settings.findViewById(R.id.tv_cancel_account_text).performClick();
        CancelAccountActivity cancel = AppDriver.next(settings, CancelAccountActivity.class);

        ((EditText) cancel.findViewById(R.id.et_reason)).setText("Moving abroad");
        cancel.findViewById(R.id.cancel_account_button).performClick();
        // OK in the first dialog confirms the cancellation and sends the request with the reason.
        AppDriver.tap(AppDriver.dialog(), cancel.getString(R.string.ok));
        // The stand-in's answer comes in a second dialog; its OK leads back to the login screen.
        assertTrue("no answer to the cancellation", AppDriver.waitFor(() -> {
            // The latest dialog must be showing and must contain "User Deleted", so the
            // confirmation dialog alone does not satisfy the wait.
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown.isShowing() && AppDriver.text(shown.getWindow().getDecorView(), "User Deleted") != null;
        }));
        AppDriver.tap(AppDriver.dialog(), cancel.getString(R.string.ok));

        LoginActivity login = AppDriver.next(cancel, LoginActivity.class);
        assertTrue(login.findViewById(R.id.et_login).isShown());
        // The reason typed into et_reason must have reached the backend unchanged.
        assertEquals("Moving abroad", coach.cancelReason);
        assertNull(backend.find("coach@example.com"));
    }
}
