/*
 * Opens the sign-up screen directly and checks that a missing email is caught on the device
 * without any request being sent. It then signs up and checks both the home screen drawer and the
 * account the backend now holds.
 */
package com.evberio.fitsw.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.SignUpActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Account;
import backend.Backend;

/** The sign-up screen (its buttons are hidden on the login screen) makes a new trainer account. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void aNewTrainerSignsUpAndReachesTheHomeScreen() {
        // The login screen is launched first and stays running behind the sign-up activity built
        // next.
        AppDriver.launch();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        EditText email = signUp.findViewById(R.id.et_login), password = signUp.findViewById(R.id.et_password);
        password.setText("secret1");
        // The email field is still empty, so this click must only set its error.
        signUp.findViewById(R.id.bt_login).performClick();
        assertEquals(signUp.getString(R.string.invalid_email), email.getError().toString());
        // No loginTwoWebServices.php request may go out for the invalid form.
        assertTrue(backend.calls("loginTwoWebServices.php", null).isEmpty());

        email.setText("newcoach@example.com");
        signUp.findViewById(R.id.bt_login).performClick();
        HomeScreenActivity home = AppDriver.next(signUp, HomeScreenActivity.class);
        // The backend must now hold a trainer account with exactly the typed password.
        Account made = backend.find("newcoach@example.com");
        assertNotNull("the stand-in holds no new account", made);
        assertEquals(Account.TRAINER, made.role);
        assertEquals("secret1", made.password);
        // Clients is in the trainer menu, so seeing it confirms the new account is logged in as a
        // trainer.
        assertTrue(AppDriver.waitFor(() -> AppDriver.drawerNames(home).contains("Clients")));
    }
}
