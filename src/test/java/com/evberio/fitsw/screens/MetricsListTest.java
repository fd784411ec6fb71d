package com.evberio.fitsw.screens;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.fragment.app.MetricsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** G3: a gym's drawer Metrics opens its metrics, grouped by category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class MetricsListTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account gym = backend.addGym("gym@example.com", "gympass", "Iron Gym");
        Map<String, Object> vitals = new LinkedHashMap<>();
        vitals.put("id", 31);
        vitals.put("name", "Vitals");
        gym.metricCategories.add(vitals);
        Map<String, Object> categorization = new LinkedHashMap<>();
        categorization.put("category_id", 31);
        Map<String, Object> metric = new LinkedHashMap<>();
        metric.put("metric_id", 77);
        metric.put("assessment_id", 77);
        metric.put("assessment_name", "Resting heart rate");
        metric.put("user_id_number", "" + gym.id);
        metric.put("unit", "bpm");
        metric.put("unit_id", "6");
        metric.put("preferred_order", 0);
        metric.put("categorization", categorization);
        gym.metrics.add(metric);
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void drawerOpensTheGymsMetrics() {
        Fragment metrics = Screens.openFromDrawer("gym@example.com", "gympass", MetricsListFragment.class, "Metrics");
        assertTrue(Screens.texts(metrics.getView()), Screens.waitForText(metrics.getView(), "Resting heart rate"));
        assertTrue(Screens.shows(metrics.getView(), "Vitals"));
    }
}
