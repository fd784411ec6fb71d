/*
 * Seeds a trainer's on-demand library with two categories and three videos, then lets a client
 * walk it on a phone-sized screen: the category list, one category's videos, then a video's
 * player. Each step replaces the fragment in the home screen's content area, and shown() waits for
 * the new one and its view. The checks read the visible rows, the category id sent when videos are
 * loaded, and which part of the player is showing.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.ondemand.OnDemandCategoriesFragment;
import com.evberio.fitsw.fragment.ondemand.OnDemandPlayerFragment;
import com.evberio.fitsw.fragment.ondemand.OnDemandVideosFragment;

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

/** Libraries > On demand: the categories, one category's videos, then the player screen for a video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class OnDemandTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Two categories so the list must show more than one; their ids, 31 and 32, tie the videos
        // to them.
        coach.list("onDemandCategories").add(map("id", 31, "name", "Yoga", "description", "Calm flows", "owner_id", coach.id));
        coach.list("onDemandCategories").add(map("id", 32, "name", "HIIT", "description", "Short and hard", "owner_id", coach.id));
        // Two videos go in category 31 and one in 32, so opening Yoga must show two videos and
        // hide Tabata.
        coach.list("onDemandVideos").add(map("id", 41, "name", "Sun salutation", "time", "12:00",
                "url", "https://youtu.be/sunSalute1", "category_id", 31, "owner_id", coach.id, "youtube_id", "sunSalute1"));
        coach.list("onDemandVideos").add(map("id", 42, "name", "Evening stretch", "time", "25:00",
                "url", "https://www.youtube.com/watch?v=eveStretch2", "category_id", 31, "owner_id", coach.id, "youtube_id", "eveStretch2"));
        coach.list("onDemandVideos").add(map("id", 43, "name", "Tabata", "time", "04:00",
                "url", "https://youtu.be/tabata3", "category_id", 32, "owner_id", coach.id, "youtube_id", "tabata3"));
        backend.start();
    }

    /**
     * Arguments alternate key and value, so an even count is needed, and every key must be a
     * String; insertion order is kept.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientWatchesACategorysVideo() {
        // Logged in as the client, who sees the trainer's library.
        Fragment categories = Screens.openFromDrawer("amy@example.com", "pass12", OnDemandCategoriesFragment.class, "Libraries", "On demand");
        assertTrue(Screens.waitForText(categories.getView(), "HIIT"));
        Rows.touch(categories.getView().findViewById(R.id.recycler), "Yoga", R.id.cardContentCL);

        Fragment videos = shown(categories, OnDemandVideosFragment.class);
        assertTrue(Screens.waitForText(videos.getView(), "Evening stretch"));
        assertTrue(Screens.shows(videos.getView(), "Sun salutation"));
        // Tabata belongs to category 32, so it must not be listed under Yoga.
        assertFalse(Screens.shows(videos.getView(), "Tabata"));
        // Videos are asked for by category, and the id is sent as the string "31".
        assertEquals("31", backend.calls("api/on-demand/", "readOnDemandVideos").get(0).get("category_id"));
        Rows.touch(videos.getView().findViewById(R.id.recycler), "Sun salutation", R.id.cardContentCL);

        Fragment player = shown(categories, OnDemandPlayerFragment.class);
        // For a video with a YouTube id, the player layout shows and the alternate message is
        // hidden.
        assertEquals(View.VISIBLE, player.getView().findViewById(R.id.youtube_layout).getVisibility());
        assertEquals(View.GONE, player.getView().findViewById(R.id.tvAlternateMessage).getVisibility());
    }

    /**
     * Waits until the home screen's content area holds a fragment of the expected class with its
     * view created, and fails naming that class if it never does.
     */
    private static Fragment shown(Fragment from, Class<? extends Fragment> expected) {
        Fragment f = AppDriver.waitFor(() -> {
            Fragment now = from.requireActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return expected.isInstance(now) && now.getView() != null ? now : null;
        });
        assertTrue(expected.getSimpleName() + " was not shown", f != null);
        return f;
    }
}
