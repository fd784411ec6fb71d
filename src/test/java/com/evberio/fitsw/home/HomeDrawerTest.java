/*
 * Signs a trainer in against a local backend and checks the server-driven drawer. It waits until
 * the Libraries group is listed, expands it and checks the five items that follow it in order.
 * Then it taps Resources and waits until the content frame holds a ResourcesFragment. The backend
 * is shut down in a finally block, so a failed assertion still stops it.
 */
package com.evberio.fitsw.home;

import static org.junit.Assert.assertEquals;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.fragment.resources.ResourcesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;

/** The home screen's drawer: a group of the server's menu opens, and one of its items opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    @Test
    public void aGroupShowsTheServersItemsAndAnItemOpensItsScreen() throws Exception {
        Backend backend = AppDriver.backend();
        backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
        try {
            HomeScreenActivity home = AppDriver.home("coach@example.com", "coach123");
            // Drawer rows arrive with the server's menu, so tapping before this wait could find no
            // Libraries row.
            AppDriver.waitFor(() -> AppDriver.drawerNames(home).contains("Libraries"));
            AppDriver.tapDrawer(home, "Libraries");
            List<String> names = AppDriver.drawerNames(home);
            int libraries = names.indexOf("Libraries");
            // The children must sit directly after the group and in this order: with Libraries at
            // index 3, they must fill indexes 4 to 8.
            assertEquals(List.of("Exercises", "Programs", "Foods", "Recipes", "Resources"),
                    names.subList(libraries + 1, libraries + 6));

            AppDriver.tapDrawer(home, "Resources");
            assertEquals(Boolean.TRUE, AppDriver.waitFor(() ->
                    home.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof ResourcesFragment));
        } finally {
            backend.shutdown();
        }
    }
}
