package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import android.content.Intent;


import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.parq.PARQActivity;
import com.evberio.fitsw.activity.upgrade.ClientDetailsActivity;
import com.evberio.fitsw.model.revamped.user.ExternalUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.Account;
import backend.Backend;

/** L1: from a client's screen a trainer fills in the client's online PAR-Q (saved per change), then e-mails the client the PAR-Q link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class OnlineParqTest {

    private Backend backend;
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerFillsInAClientsParqAndAsksTheClientToUpdateIt() {
        ClientDetailsActivity details = clientScreen(Screens.home("coach@example.com", "coach123"), amy);
        details.findViewById(R.id.btnCreateOnlineParq).performClick();
        PARQActivity parq = AppDriver.next(details, PARQActivity.class);
        // Nothing is sent until the form has loaded.
        assertNotNull(AppDriver.waitFor(() -> loaded(parq) ? parq : null));

        EditText physician = parq.findViewById(R.id.et_physician_name);
        physician.requestFocus();
        physician.setText("Dr. Lee");
        parq.findViewById(R.id.et_phone_physician_parq).requestFocus();
        parq.findViewById(R.id.switch_physical_1).performClick();
        Map<?, ?> answers = AppDriver.waitFor(() -> amy.list("parq").isEmpty() || amy.list("parq").get(0).get("parq1") == null ? null : amy.list("parq").get(0));
        assertNotNull("the answers were not sent", answers);
        assertEquals("Dr. Lee", answers.get("physician"));
        assertEquals("1", answers.get("parq1"));
        parq.finish();

        details.findViewById(R.id.btnHaveClientUpdate).performClick();
        AppDriver.tap(AppDriver.dialog(), "OK");
        assertNotNull(AppDriver.waitFor(() -> amy.list("parqRequests").isEmpty() ? null : amy));
        assertEquals("amy@example.com", amy.list("parqRequests").get(0).get("to"));
    }

    private static boolean loaded(PARQActivity parq) {
        try {
            java.lang.reflect.Field f = PARQActivity.class.getDeclaredField("fullyLoaded");
            f.setAccessible(true);
            return Boolean.TRUE.equals(f.get(parq));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The trainer opens the client's screen with what the client list's row sends (ClientListFragment
     * gotoNextActivity). The list itself is the Clients area's operation (api/users getAllClients), not this one's.
     */
    static ClientDetailsActivity clientScreen(HomeScreenActivity home, Account client) {
        ExternalUser details = new ExternalUser();
        details.setUser_id_number("" + client.id);
        details.setUser_name(client.name());
        details.setUser_id(client.email);
        details.setAccount_type("client");
        Intent intent = new Intent(home, ClientDetailsActivity.class).putExtra("action", "listner")
                .putExtra("details", details).putExtra("client_id", "" + client.id).putExtra("client_name", client.name());
        return Robolectric.buildActivity(ClientDetailsActivity.class, intent).setup().get();
    }
}
