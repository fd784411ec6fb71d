/*
 * Drives the forgot-password dialog from the login screen against a local backend holding one
 * trainer. It then checks that the backend received the typed email and that the screen reported
 * success.
 */
package com.evberio.fitsw.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import backend.Received;

/** Reset a forgotten password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void sendsTheEmailAndConfirms() throws Exception {
        Backend backend = AppDriver.backend();
        backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // The trainer is added before start, and the finally block shuts the backend down even
        // when an assertion fails.
        backend.start();
        try {
            LoginActivity login = AppDriver.launch();
            login.findViewById(R.id.forgot_password_link).performClick();
            View dialog = AppDriver.dialog();
            ((EditText) dialog.findViewById(R.id.et_input)).setText("coach@example.com");
            AppDriver.tap(dialog, "OK");

            // The lambda yields null while no forgotPasswordMobWeb.php request has been recorded,
            // so the wait only ends once one arrives.
            List<Received> sent = AppDriver.waitFor(() -> {
                List<Received> calls = backend.calls("forgotPasswordMobWeb.php", null);
                return calls.isEmpty() ? null : calls;
            });
            assertEquals("coach@example.com", sent.get(0).get("email"));
            assertEquals(Boolean.TRUE, AppDriver.waitFor(() -> AppDriver.shows(login, "Email Sent.")));
        } finally {
            backend.shutdown();
        }
    }
}
