package com.evberio.fitsw.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.fragment.dashboard.DashboardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;
import backend.Received;

/** B2: a client with no progress pictures sees today's event and ticks it off; the tall screen lays out the pictures row too. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class ClientDashboardTest {

    private Backend backend;
    private Map<String, Object> legDay;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        Account amy = backend.addClient(coach, "amy@example.com", "amy12345", "Amy Client");
        legDay = backend.addEvent(amy, "workout", "Leg day");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientSeesTodaysEventAndTicksItOff() {
        LoginActivity login = AppDriver.logIn("amy@example.com", "amy12345");
        HomeScreenActivity home = AppDriver.next(login, HomeScreenActivity.class);

        RecyclerView events = AppDriver.waitFor(() -> {
            boolean onDashboard = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof DashboardFragment;
            RecyclerView list = home.findViewById(R.id.eventRecycler);
            return onDashboard && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        assertNotNull("today's events did not show on the dashboard", events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = events.getChildAt(0);
        assertEquals("Leg day", ((TextView) row.findViewById(R.id.tvEventTitle)).getText().toString());

        row.findViewById(R.id.checkComplete).performClick();

        List<Received> updates = AppDriver.waitFor(() -> {
            List<Received> sent = backend.calls("api/events/api.php", "updateEvent");
            return sent.isEmpty() ? null : sent;
        });
        assertNotNull("the tick was not sent", updates);
        assertEquals(legDay.get("event_id"), updates.get(0).get("event_id"));
        assertEquals(1, legDay.get("complete"));

        // The pictures row, for a client with none.
        RecyclerView progress = home.findViewById(R.id.progressRecycler);
        assertNotNull("no pictures row", AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return AppDriver.text(progress, "Pictures");
        }));
        assertEquals(1, backend.calls("picturesGetMobWeb.php", null).size());
    }
}
