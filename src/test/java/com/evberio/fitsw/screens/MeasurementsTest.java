/*
 * Tests logging, viewing, correcting and deleting body measurements in Robolectric, against a
 * backend from AppDriver seeded with a trainer, Amy as a client, one metric category and two
 * metrics. Both the client and the trainer log a weight and a body fat value through the entry
 * screen, then the graphs are checked. Another test checks values typed into groups that were
 * scrolled away survive a recreate. The last test corrects a value's amount and date and swipes
 * another away. The helpers share the flow: they open a screen, wait for its rows, fill the fields
 * and read chart points and the stored stats list.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.progress.EnterProgressActivity;
import com.evberio.fitsw.activity.progress.MetricProgressGraphActivity;
import com.evberio.fitsw.activity.progress.ProgressDataActivity;
import com.evberio.fitsw.fragment.app.ClientProgressFragment;
import com.evberio.fitsw.fragment.app.ProgressFragment;
import com.evberio.fitsw.viewmodel.app.HomeScreenViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** Logging measurements, viewing, correcting and deleting them: a client's and a trainer's progress graphs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class MeasurementsTest {

    /**
     * A new backend per test, created in setUp and shut down in tearDown.
     */
    private Backend backend;
    /**
     * Kept in a field because the tests add stats to Amy's "stats" list and read them back.
     */
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "amy12345", "Amy");
        // Both accounts get category 31, which both seeded metrics belong to.
        for (Account a : new Account[]{coach, amy}) a.metricCategories.add(ProgressSteps.item("id", 31, "name", "Body"));
        // Metric 71 is the first chart and the first entry field; metric 72 is the second.
        ProgressSteps.metric(amy, 71, "Body weight", "1", 31);
        ProgressSteps.metric(amy, 72, "Body fat", "5", 31);
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientLogsTwoMeasurementsFromTheGraphs() {
        ActivityController<HomeScreenActivity> home = ProgressSteps.home("amy@example.com", "amy12345");
        // The client opens the graphs once the home has loaded the preferences that allow logging.
        AppDriver.waitFor(() -> new ViewModelProvider(home.get()).get(HomeScreenViewModel.class).getUserPrefs().getValue());
        ClientProgressFragment graphs = ProgressSteps.open(home.get(), ClientProgressFragment.class, "Progress", "Progress graphs");
        // Amy has no stats yet, so the graphs screen shows its empty-data text.
        assertTrue(Screens.texts(graphs.getView()), Screens.waitForText(graphs.getView(), home.get().getString(R.string.no_progress_data)));
        android.view.View add = graphs.getView().findViewById(R.id.fab);
        // The button must be both visible and wired to a click listener.
        assertTrue("no + for a client who may log progress", AppDriver.waitFor(() -> add.isShown() && add.hasOnClickListeners()));
        add.performClick();

        // The client's run also tries a blank save and picks the date first.
        EnterProgressActivity entry = logTwoValues(ProgressSteps.started(home.get(), EnterProgressActivity.class), true);
        assertTrue("the entry screen stayed open", Boolean.TRUE.equals(AppDriver.waitFor(entry::isFinishing)));
        // Pausing and resuming the home screen reloads the graphs with the new values.
        home.pause().resume();
        assertGraphs(graphs.getView());
    }

    @Test
    public void trainerLogsMeasurementsForAClient() {
        ActivityController<MetricProgressGraphActivity> graph = trainerOpensAmysEntryScreen();

        // The trainer skips the blank save and the date pick.
        EnterProgressActivity entry = logTwoValues(ProgressSteps.started(graph.get(), EnterProgressActivity.class), false);
        assertTrue("the entry screen stayed open", Boolean.TRUE.equals(AppDriver.waitFor(entry::isFinishing)));
        // The graphs screen reloads on resume.
        graph.pause().resume();
        assertGraphs(graph.get().getWindow().getDecorView());
    }

    @Test
    public void trainerLogsValuesInGroupsScrolledAwayAfterATurn() {
        // Eight more metrics, each in its own category from 40 to 47, make more groups than fit on
        // screen.
        for (int i = 0; i < 8; i++) ProgressSteps.metric(amy, 80 + i, "Girth " + i, "5", 40 + i);
        ActivityController<MetricProgressGraphActivity> graph = trainerOpensAmysEntryScreen();
        ActivityController<EnterProgressActivity> entry = ProgressSteps.started(graph.get(), EnterProgressActivity.class);
        RecyclerView groups = entry.get().findViewById(R.id.recycler);
        // Each pass draws frames before counting rows, until the list has bound at least one
        // group.
        assertTrue(AppDriver.waitFor(() -> { ProgressSteps.frames(); return groups.getChildCount() > 0; }));
        // 31 goes into the first field of the first group, for metric 71.
        ProgressSteps.all(groups.getChildAt(0), R.id.etInput, EditText.class).get(0).setText("31");
        groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
        ProgressSteps.frames();
        // After scrolling to the last group, the first group has no view holder, so its typed
        // value is no longer held by a view.
        assertEquals("the first group is still on screen", null, groups.findViewHolderForAdapterPosition(0));
        // The last bound child is the last group, and 42 goes into its first field.
        ProgressSteps.all(groups.getChildAt(groups.getChildCount() - 1), R.id.etInput, EditText.class).get(0).setText("42");
        // The recreate stands in for a screen turn and rebuilds the activity.
        entry.recreate();
        ProgressSteps.frames();
        entry.get().findViewById(R.id.btnSave).performClick();
        assertTrue("the entry screen stayed open", Boolean.TRUE.equals(AppDriver.waitFor(entry.get()::isFinishing)));
        // Both values are stored as floats, and comparing as a set ignores their order.
        assertEquals(java.util.Set.of(31f, 42f), amy.list("stats").stream().map(s -> s.get("value")).collect(java.util.stream.Collectors.toSet()));
    }

    /** As the trainer, opens Amy's graphs from Progress and touches their "+"; returns the graphs' screen. */
    private static ActivityController<MetricProgressGraphActivity> trainerOpensAmysEntryScreen() {
        ActivityController<HomeScreenActivity> home = ProgressSteps.home("coach@example.com", "coach123");
        // The trainer's drawer entry is just "Progress", with no submenu.
        ProgressFragment clients = ProgressSteps.open(home.get(), ProgressFragment.class, "Progress");
        assertTrue(Screens.texts(clients.getView()), Screens.waitForText(clients.getView(), "Amy"));
        AppDriver.tap(clients.getView(), "Amy");
        ActivityController<MetricProgressGraphActivity> graph = ProgressSteps.started(home.get(), MetricProgressGraphActivity.class);
        // Touches the graph screen's "+" button, which starts the entry screen that the callers
        // then pick up.
        graph.get().findViewById(R.id.fab).performClick();
        return graph;
    }

    /** Types a weight and a body fat value (after trying to save with nothing entered and picking the date, when tryBlank) and saves. */
    private EnterProgressActivity logTwoValues(ActivityController<EnterProgressActivity> controller, boolean tryBlank) {
        EnterProgressActivity entry = controller.get();
        // Frames are drawn on each pass until exactly two input fields exist, one for each seeded
        // metric. Until then it returns null to keep waiting.
        List<EditText> inputs = AppDriver.waitFor(() -> {
            ProgressSteps.frames();
            List<EditText> found = ProgressSteps.all(entry.getWindow().getDecorView(), R.id.etInput, EditText.class);
            return found.size() == 2 ? found : null;
        });
        assertNotNull("the metrics to fill in did not show", inputs);
        if (tryBlank) {
            entry.findViewById(R.id.btnSave).performClick();
            // Saving with nothing entered shows the blank text and does not finish the screen.
            assertTrue(AppDriver.waitFor(() -> AppDriver.shows(entry, entry.getString(R.string.blank))));
            // With a value's field focused, one touch on the date opens its picker (today picked again).
            AppDriver.touch(inputs.get(0));
            // The value field must hold focus before the date touch, the case where one touch has
            // to open the picker.
            assertTrue("the value field took no focus", inputs.get(0).isFocused());
            AppDriver.touch(entry.findViewById(R.id.etDate));
            pick(entry, LocalDate.now());
        }
        // Fields follow metric order: 180 is Body weight, 22.5 is Body fat.
        inputs.get(0).setText("180");
        inputs.get(1).setText("22.5");
        entry.findViewById(R.id.btnSave).performClick();
        return entry;
    }

    private void assertGraphs(android.view.View root) {
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Body weight"));
        List<Map<String, Object>> stats = amy.list("stats");
        // One stat per metric.
        assertEquals(2, stats.size());
        // No date was changed, so the stat carries today's date.
        assertEquals(LocalDate.now().toString(), stats.get(0).get("date"));
        // Position 0 is the Body weight chart and position 1 is Body fat, each with one point.
        assertEquals(List.of(180f), values(root, 0));
        assertEquals(List.of(22.5f), values(root, 1));
    }

    @Test
    public void trainerCorrectsAndDeletesValues() {
        // Two Body weight stats 28 days apart. The maps are kept so the test can watch the backend
        // change them.
        Map<String, Object> older = stat(71, LocalDate.now().minusDays(30), 186f), newer = stat(71, LocalDate.now().minusDays(2), 183f);
        ActivityController<HomeScreenActivity> home = ProgressSteps.home("coach@example.com", "coach123");
        ProgressFragment clients = ProgressSteps.open(home.get(), ProgressFragment.class, "Progress");
        assertTrue(Screens.texts(clients.getView()), Screens.waitForText(clients.getView(), "Amy"));
        AppDriver.tap(clients.getView(), "Amy");
        ActivityController<MetricProgressGraphActivity> graph = ProgressSteps.started(home.get(), MetricProgressGraphActivity.class);
        android.view.View root = graph.get().getWindow().getDecorView();
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Body weight"));
        // Points are drawn oldest first: 186, then 183.
        assertEquals(List.of(186f, 183f), values(root, 0));

        // The first row's table button opens the values screen for Body weight.
        ProgressSteps.all(root, R.id.btnEditDataTable, android.view.View.class).get(0).performClick();
        ProgressDataActivity data = ProgressSteps.started(graph.get(), ProgressDataActivity.class).get();
        RecyclerView rows = data.findViewById(R.id.list_date_amount);
        assertTrue(Screens.texts(rows), Screens.waitForText(rows, "186.0"));
        AppDriver.tap(rows, "186.0");
        android.view.View edit = AppDriver.dialog();
        // In this dialog, et_reps holds the amount and et_sets holds the date.
        EditText value = edit.findViewById(R.id.et_reps);
        AppDriver.touch(value);
        assertTrue("the value field took no focus", value.isFocused());
        value.setText("184.5");
        // With the value field focused, one touch on the date opens its picker.
        AppDriver.touch(edit.findViewById(R.id.et_sets));
        // Moves the older value one day later, from 30 to 29 days ago.
        LocalDate moved = LocalDate.now().minusDays(29);
        pick(data, moved);
        edit.findViewById(R.id.done_item).performClick();
        // The test holds the same map object as Amy's list, so the saved correction shows up in
        // it.
        assertTrue(AppDriver.waitFor(() -> Float.valueOf(184.5f).equals(older.get("value"))));
        assertEquals(moved.toString(), older.get("date"));

        ProgressSteps.frames();
        // Swipes away the row at position 1. The next assertion proves it was newer's.
        ProgressSteps.swipe(rows, 1);
        AppDriver.tap(AppDriver.dialog(), data.getString(R.string.ok));
        // contains compares maps by equality, so the removed stat no longer matches any entry.
        assertTrue(AppDriver.waitFor(() -> !amy.list("stats").contains(newer)));

        graph.pause().resume();
        // After the resume, the chart redraws with only the corrected value.
        assertTrue(AppDriver.waitFor(() -> {
            ProgressSteps.frames();
            return List.of(184.5f).equals(values(graph.get().getWindow().getDecorView(), 0));
        }));

        // A second correction, after the delete, changes the row touched and brings no deleted row back.
        AppDriver.tap(rows, "184.5");
        android.view.View again = AppDriver.dialog();
        ((EditText) again.findViewById(R.id.et_reps)).setText("185");
        again.findViewById(R.id.done_item).performClick();
        // The same older map takes the new value, so the edit went to the row that was touched.
        assertTrue(AppDriver.waitFor(() -> Float.valueOf(185f).equals(older.get("value"))));
        ProgressSteps.frames();
        assertTrue(Screens.texts(rows), Screens.shows(rows, "185.0"));
        // The deleted 183 value must not come back when the list redraws.
        assertFalse(Screens.texts(rows), Screens.shows(rows, "183.0"));
    }

    /** The date picker the screen shows (opened by one touch), given this date and its OK touched. */
    private static void pick(android.app.Activity screen, LocalDate date) {
        DatePickerDialog picker = AppDriver.datePicker(screen);
        // The picker counts months from zero, so the month is lowered by one.
        picker.onDayOfMonthSelected(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Confirming with OK writes the date into the screen's date field.
        AppDriver.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    private Map<String, Object> stat(int metricId, LocalDate date, float value) {
        // stats_id is accounts().size() times 100 plus the number of stats so far. If accounts()
        // holds just coach and Amy, the first two stats get 200 and 201.
        Map<String, Object> s = ProgressSteps.item("stats_id", backend.accounts().size() * 100 + amy.list("stats").size(),
                "metric_id", metricId, "assessment_id", metricId, "date", date.toString(), "value", value, "notes", "");
        // Stored on the backend side before any screen loads, so the graphs read it when opened.
        amy.list("stats").add(s);
        return s;
    }

    /** The values the chart in the list's row at this position draws (the list scrolled to it). */
    private static List<Float> values(android.view.View root, int position) {
        RecyclerView list = root.findViewById(R.id.recycler);
        List<Float> out = new ArrayList<>();
        // An empty list means the list or the row does not exist, which callers compare against.
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position) return out;
        // Scrolls first so that a row off screen gets bound and drawn.
        list.scrollToPosition(position);
        ProgressSteps.frames();
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        ViewGroup chart = row == null ? null : row.itemView.findViewById(R.id.graphFL);
        // The row's frame holds the chart as its first child. An empty frame gives an empty list.
        if (chart == null || chart.getChildCount() == 0) return out;
        // Reads only the first data set's points, in their drawn order.
        for (Entry e : ((LineChart) chart.getChildAt(0)).getData().getDataSets().get(0).getYVals()) out.add(e.getVal());
        return out;
    }
}
