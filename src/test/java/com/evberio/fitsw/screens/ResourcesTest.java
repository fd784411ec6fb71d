/*
 * Sets up a gym, a trainer linked to that gym and a client, and gives the trainer and the gym one
 * resource each. The client's test expects both resources in the list and a tap to start an
 * `ACTION_VIEW` intent for the link. A link stored without a scheme should gain an https prefix.
 * The gym's test expects only the gym's own resource, reached from a top-level Resources drawer
 * entry, with its link passed on as stored.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.resources.ResourcesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** Libraries > Resources (a gym's top-level Resources) lists the resources the stand-in holds; a tap opens its link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ResourcesTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account gym = backend.addGym("gym@example.com", "gym123", "Iron Gym");
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // Linking the trainer to the gym is what lets the gym's resource appear in the client's
        // list along with the trainer's.
        coach.gym = gym;
        backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // This link has no scheme; the client test expects it opened with an https prefix added.
        coach.list("resources").add(resource(701, "Warm-up guide", "www.example.org/warm-up", coach));
        gym.list("resources").add(resource(702, "Meal plan (PDF)", "https://example.org/docs/meal-plan.pdf", gym));
        backend.start();
    }

    /**
     * Builds a resource map in category 0 whose description and `owner_name` both come from
     * `owner.name()`, with `owner_id` set to the owner's id.
     */
    private static Map<String, Object> resource(int id, String title, String link, Account owner) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", id);
        r.put("title", title);
        r.put("description", "From " + owner.name());
        r.put("link", link);
        r.put("category_id", 0);
        r.put("owner_id", owner.id);
        r.put("owner_name", owner.name());
        return r;
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientOpensTrainersAndGymsResources() {
        Fragment list = Screens.openFromDrawer("amy@example.com", "pass12", ResourcesFragment.class, "Libraries", "Resources");
        // Waits for the gym's resource first, then taps the trainer's, so both owners' resources
        // must be present.
        assertTrue(Screens.waitForText(list.getView(), "Meal plan (PDF)"));
        Rows.touch(list.getView().findViewById(R.id.recycler), "Warm-up guide", R.id.cardContentCL);
        // `getNextStartedActivity` returns the intent the activity tried to start, or null if none
        // was started.
        Intent browser = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/warm-up", browser.getDataString());
    }

    @Test
    public void gymOpensItsResources() {
        // Only Resources is given as the drawer path here, with no Libraries step as in the
        // client's test.
        Fragment list = Screens.openFromDrawer("gym@example.com", "gym123", ResourcesFragment.class, "Resources");
        assertTrue(Screens.waitForText(list.getView(), "Meal plan (PDF)"));
        // The trainer's resource is not part of the gym's list.
        assertFalse(Screens.shows(list.getView(), "Warm-up guide"));
        Rows.touch(list.getView().findViewById(R.id.recycler), "Meal plan (PDF)", R.id.cardContentCL);
        Intent viewer = shadowOf(list.requireActivity()).getNextStartedActivity();
        // This link already has a scheme, so it is expected unchanged.
        assertEquals("https://example.org/docs/meal-plan.pdf", viewer.getDataString());
    }
}
