/*
 * Runs a gym account through its metrics list, which setUp seeds with category 31 and metrics 77
 * and 78. The test checks the header toggle, adds a category in a child dialog, adds a metric in
 * AddEditAssessmentItemActivity, renames one metric and deletes another by a swipe. After each
 * form closes, the home is paused and resumed so the list reloads, and each change is checked both
 * on screen and in the account's metricCategories and metrics lists. The row and pick helpers find
 * a list row by its text and choose a spinner entry the way a tap would.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.progress.AddEditAssessmentItemActivity;
import com.evberio.fitsw.fragment.app.MetricsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import backend.Account;
import backend.Backend;

/** A gym's drawer Metrics opens its metrics, grouped by category; a category and a metric are added, a metric renamed and one deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class MetricsListTest {

    private Backend backend;
    private Account gym;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        gym = backend.addGym("gym@example.com", "gympass", "Iron Gym");
        gym.metricCategories.add(ProgressSteps.item("id", 31, "name", "Vitals"));
        ProgressSteps.metric(gym, 77, "Resting heart rate", "6", 31);
        ProgressSteps.metric(gym, 78, "Body fat", "5", 31);
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void gymManagesItsMetrics() {
        ActivityController<HomeScreenActivity> controller = ProgressSteps.home("gym@example.com", "gympass");
        HomeScreenActivity home = controller.get();
        MetricsListFragment metrics = ProgressSteps.open(home, MetricsListFragment.class, "Metrics");
        View root = metrics.requireView();
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Resting heart rate"));
        assertTrue(Screens.shows(root, "Vitals"));
        assertTrue(Screens.shows(root, "Body fat"));

        // The header, touched at its label, hides its sorting and info and shows them again.
        String info = home.getString(R.string.assess_default_info_trainer);
        // The trainer info text shows at first and is hidden and then shown again by the two
        // touches, while the metrics stay listed.
        assertTrue(Screens.shows(root, info));
        AppDriver.touch(root, home.getString(R.string.lay_sort));
        assertFalse(Screens.shows(root, info));
        assertTrue(Screens.shows(root, "Resting heart rate"));
        AppDriver.touch(root, home.getString(R.string.lay_sort));
        assertTrue(Screens.shows(root, info));

        // The top right's category editor adds a category.
        home.findViewById(R.id.tvTopRightMessage).performClick();
        // The editor is a child dialog fragment of the list, found by its tag once it is shown.
        DialogFragment editor = AppDriver.waitFor(() -> (DialogFragment) metrics.getChildFragmentManager().findFragmentByTag("category_editor"));
        View tags = AppDriver.waitFor(editor::getView);
        ((EditText) tags.findViewById(R.id.tietNewTag)).setText("Core");
        tags.findViewById(R.id.btnAddNewTag).performClick();
        assertTrue(Screens.texts(tags), Screens.waitForText(tags, "Core"));
        // The new category is appended after Vitals, at index 1.
        Map<String, Object> core = gym.metricCategories.get(1);
        assertEquals("Core", core.get("name"));
        editor.dismiss();

        // A new metric in it, after a try with no name.
        root.findViewById(R.id.fabAddMetric).performClick();
        AddEditAssessmentItemActivity add = ProgressSteps.started(home, AddEditAssessmentItemActivity.class).get();
        // Ticking with no name shows the error and keeps the form open.
        add.findViewById(R.id.assessment_tick).performClick();
        assertTrue(Screens.waitForText(add.getWindow().getDecorView(), "Please enter a metric name"));
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.et_assessment_name)).setText("Plank hold time");
        Spinner category = add.findViewById(R.id.spinnerCategory);
        // Three entries are awaited so that the category just added is there before it is picked.
        AppDriver.waitFor(() -> category.getCount() == 3);
        pick(category, "Core");
        Rows.select(add.findViewById(R.id.spinnerUnits), "min");
        add.findViewById(R.id.assessment_tick).performClick();
        assertTrue("the new metric's form stayed open", Boolean.TRUE.equals(AppDriver.waitFor(add::isFinishing)));
        // The new metric is appended after the two seeded ones.
        Map<String, Object> plank = gym.metrics.get(2);
        assertEquals("Plank hold time", plank.get("assessment_name"));
        // Choosing "min" is expected to store unit id "8"; unit ids are strings here, as in the
        // seeded metrics.
        assertEquals("8", plank.get("unit_id"));
        controller.pause().resume();
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Plank hold time"));
        assertTrue(Screens.shows(root, "Core"));

        // A metric renamed: a tap on its name opens it.
        AppDriver.tap(row(root, "Resting heart rate"), "Resting heart rate");
        AddEditAssessmentItemActivity edit = ProgressSteps.started(home, AddEditAssessmentItemActivity.class).get();
        ((EditText) edit.findViewById(R.id.et_assessment_name)).setText("Resting pulse");
        edit.findViewById(R.id.assessment_tick).performClick();
        assertTrue("the edited metric's form stayed open", Boolean.TRUE.equals(AppDriver.waitFor(edit::isFinishing)));
        // The rename changes metric 77 in place, at index 0.
        assertEquals("Resting pulse", gym.metrics.get(0).get("assessment_name"));
        controller.pause().resume();
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Resting pulse"));

        // A metric swiped away, with OK.
        ClientScreens.swipe(row(root, "Body fat"));
        AppDriver.tap(AppDriver.dialog(), "OK");
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> {
            ProgressSteps.frames();
            return !Screens.shows(root, "Body fat");
        })));
        // Three metrics drop to two.
        assertEquals(2, gym.metrics.size());
        assertTrue(Screens.shows(root, "Resting pulse"));
        assertTrue(Screens.shows(root, "Plank hold time"));
    }

    /** The metric list's row that shows this text. */
    private static View row(View root, String text) {
        View row = AppDriver.text(root, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Picks the spinner's entry as a tap in its drop-down does: the listener is given the entry's row. */
    private static void pick(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++)
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                // The selection is set without animation, and the listener is then called by hand
                // with a new blank view as the row and the entry's id.
                spinner.setSelection(i, false);
                spinner.getOnItemSelectedListener().onItemSelected(spinner, new View(spinner.getContext()), i, spinner.getItemIdAtPosition(i));
                return;
            }
        // Reached only when no entry's text matches.
        throw new AssertionError("no " + text + " in the spinner");
    }
}
