/*
 * Drives the exercise progress screens in Robolectric against the backend from AppDriver, seeded
 * with a trainer, one client called Amy and the exercise sets she logged. A trainer opens Amy's
 * graphs and table and edits one recorded value's date. Amy opens her own progress and charts one
 * set number at a time. Every test rebuilds the accounts in setUp, logs in through
 * ProgressSteps.home and reads what the chart and list views hold, and tearDown shuts the backend
 * down.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.exercise_progress.AssessmentExerciseProgressGraphActivity;
import com.evberio.fitsw.activity.exercise_progress.ExerciseProgressDataActivity;
import com.evberio.fitsw.fragment.app.ExerciseProgressFragment;
import com.evberio.fitsw.fragment.app.ExerciseProgressFragmentTrainer;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.utils.PrefManager;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import backend.Account;
import backend.Backend;

/** The exercise progress of a client, as graphs and as a table, from the sets the client logged. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ExerciseProgressTest {

    /**
     * Both dates are counted back from today, seven days and one day, so the logged sets are
     * always in the past. They are computed once, when the class loads.
     */
    private static final LocalDate FIRST = LocalDate.now().minusDays(7), SECOND = LocalDate.now().minusDays(1);
    private Backend backend;
    private Account amy;

    @Before
    public void setUp() throws Exception {
        // A new backend for every test, so sets added by one test never reach another.
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // Amy's account is kept in a field because tests add sets to it and one reads its id for
        // an Intent extra.
        amy = backend.addClient(coach, "amy@example.com", "amy12345", "Amy");
        set(amy, "501", "Back squat", FIRST, 100, 10, 100, 10);
        set(amy, "501", "Back squat", FIRST, 100, 10, 95, 8);
        set(amy, "501", "Back squat", SECOND, 105, 10, 105, 10);
        set(amy, "501", "Back squat", SECOND, 105, 10, 105, 9);
        set(amy, "502", "Push-up", SECOND, 0, 20, 0, 18);
        // Started only once the seed accounts and sets are in place. The tests that add sets do so
        // before any screen logs in.
        backend.start();
    }

    /**
     * Appends one set row to the client's "exerciseSets" list, with the planned weight and reps
     * and the ones done. For example, set(amy, "501", "Back squat", FIRST, 100, 10, 95, 8) records
     * a set planned at 100 x 10 and done at 95 x 8. Each call adds a row and never replaces one.
     */
    private static void set(Account client, String id, String name, LocalDate date, int expectedWeight, int expectedReps, int actualWeight, int actualReps) {
        client.list("exerciseSets").add(ProgressSteps.item("exerciseID", id, "exerciseName", name, "date", date.toString(),
                "expectedWeight", expectedWeight, "expectedReps", expectedReps, "actualWeight", actualWeight, "actualReps", actualReps));
    }

    @After
    public void tearDown() throws Exception {
        // Stops the backend even when the test failed, so the next test can start a fresh one.
        backend.shutdown();
    }

    @Test
    public void trainerSeesAClientsGraphsAndTable() {
        // Logs in as the trainer and returns the home screen once it is set up.
        HomeScreenActivity home = ProgressSteps.home("coach@example.com", "coach123").get();
        ExerciseProgressFragment clients = ProgressSteps.open(home, ExerciseProgressFragment.class, "Tools", "Exercise progress");
        // The message is the list of texts on screen, so a failure shows what appeared instead of
        // "Amy".
        assertTrue(Screens.texts(clients.getView()), Screens.waitForText(clients.getView(), "Amy"));
        AppDriver.tap(clients.getView(), "Amy");
        // Tapping the client's row must start the graphs activity; started() returns its
        // controller.
        ActivityController<AssessmentExerciseProgressGraphActivity> graphs = ProgressSteps.started(home, AssessmentExerciseProgressGraphActivity.class);
        View root = graphs.get().getWindow().getDecorView();
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Back squat"));
        assertTrue(Screens.shows(root, "Push-up"));
        // The first weight chart belongs to the first exercise, Back squat.
        LineChart weight = ProgressSteps.all(root, R.id.lineChartWeight, LineChart.class).get(0);
        // Back squat was logged on two days, FIRST and SECOND, with two sets each, so the first
        // data set holds two points, not four.
        assertEquals(2, weight.getData().getDataSets().get(0).getYVals().size());

        RecyclerView table = graphs.get().findViewById(R.id.recyclerViewTableData);
        // While the graphs tab is selected, the table is laid out but not shown.
        assertFalse("the table shows under the graphs", table.isShown());

        ((TabLayout) graphs.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The table labels dates as abbreviated month, two-digit day and year in the device's
        // locale, so the expected text is built the same way.
        String first = FIRST.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault()));
        assertTrue(Screens.texts(root), Screens.waitForText(root, first));
        List<TextView> sets = ProgressSteps.all(root, R.id.textViewExerciseSetsValue, TextView.class);
        // The first row is FIRST's Back squat, which has two sets.
        assertEquals("2 / 2", sets.get(0).getText().toString());
        View row = table.getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The bottom edge of the first row must fall within the window's height. The message gives
        // how many pixels of the row are visible against its full height.
        assertTrue("the table shows " + (root.getHeight() - at[1]) + " px of its first row's " + row.getHeight(), at[1] + row.getHeight() <= root.getHeight());

        // One exercise's recorded values, opened as the screen's code expects: its back button, touched, leaves.
        Intent open = new Intent(graphs.get(), ExerciseProgressDataActivity.class)
                .putExtra("user_detail", PrefManager.getInstance(graphs.get()).getUser())
                .putExtra("client_name", "Amy")
                .putExtra("client_id", "" + amy.id)
                .putExtra("progres", new Gson().fromJson("{'assessmentName':'Back squat','progressValue':['100','105'],"
                        + "'date':['" + FIRST + "','" + SECOND + "'],'statID':['1','2'],'progressNotes':['','']}", GraphAssessment.ProgressData.class));
        // setup() takes the activity through create, start and resume with the Intent built above.
        // Its "progres" extra holds two values, 100 and 105, dated FIRST and SECOND.
        ExerciseProgressDataActivity data = Robolectric.buildActivity(ExerciseProgressDataActivity.class, open).setup().get();
        // The screen shows values as floats, so 105 appears as "105.0".
        assertTrue(Screens.waitForText(data.getWindow().getDecorView(), "105.0"));
        // A value's row opens its edit dialog; with the value field focused, one touch on the date opens the picker.
        AppDriver.touch(data.getWindow().getDecorView(), "105.0");
        // The edit dialog that the touch opened.
        View edit = AppDriver.dialog();
        // In this dialog, et_reps holds the value and et_sets holds the date.
        EditText value = edit.findViewById(R.id.et_reps), date = edit.findViewById(R.id.et_sets);
        // Focuses the value field, touches the date field and returns the picker that the touch
        // opened.
        DatePickerDialog picker = AppDriver.datePickerWithFocusOn(data, value, date);
        LocalDate picked = FIRST.minusDays(3);
        // The picker counts months from zero, so the month is lowered by one.
        picker.onDayOfMonthSelected(picked.getYear(), picked.getMonthValue() - 1, picked.getDayOfMonth());
        AppDriver.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        // The date field writes the full month name, unlike the table's short one.
        assertEquals(picked.format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault())), date.getText().toString());
        // Cancel closes the dialog without saving the new date.
        AppDriver.touch(edit.findViewById(R.id.cancel_item));
        AppDriver.touch(data.findViewById(R.id.back));
        // isFinishing turns true once the back button has closed the screen.
        assertTrue("the values screen stayed open", data.isFinishing());
    }

    @Test
    public void clientSeesOwnExerciseProgress() {
        // A third set on the first day only, so the later day has fewer sets than the first.
        set(amy, "501", "Back squat", FIRST, 100, 10, 90, 6);
        // The third set was added before Amy logs in, so her screen loads all three Back squat
        // sets.
        ExerciseProgressFragmentTrainer progress = amyOpensHerProgress();
        assertTrue(Screens.shows(progress.getView(), "Push-up"));

        // Set 3 charts the one day that has it.
        Rows.select(ProgressSteps.all(progress.getView(), R.id.spSets, Spinner.class).get(0), "Set 3");
        // Lets the spinner's choice redraw the charts before they are read.
        ProgressSteps.frames();
        LineChart weight = ProgressSteps.all(progress.getView(), R.id.lineChartWeight, LineChart.class).get(0);
        // Only FIRST has a third set, so data set 1 holds a single point.
        assertEquals(1, weight.getData().getDataSets().get(1).getYVals().size());
        // 90 is the weight done in that third set.
        assertEquals(90f, weight.getData().getDataSets().get(1).getYVals().get(0).getVal(), 0f);
    }

    @Test
    public void aLatestDayOfOneSetKeepsTheCharts() {
        set(amy, "501", "Back squat", LocalDate.now(), 110, 10, 110, 10);
        // Today's set is a one-set day and it is the latest day of the three.
        ExerciseProgressFragmentTrainer progress = amyOpensHerProgress();
        // Finds the chart in the same row as the "Back squat" title, so the check is about that
        // exercise's charts.
        LineChart weight = ((View) AppDriver.text(progress.getView(), "Back squat").getParent()).findViewById(R.id.lineChartWeight);
        assertTrue("the charts are hidden", weight.isShown());
        // Points for FIRST, SECOND and today.
        assertEquals(3, weight.getData().getDataSets().get(1).getYVals().size());
    }

    /** As Amy, opens Progress > Exercise progress and waits for her first exercise to be laid out. */
    private static ExerciseProgressFragmentTrainer amyOpensHerProgress() {
        // Logs in as the client, whose drawer puts the screen under "Progress" instead of the
        // trainer's "Tools".
        HomeScreenActivity home = ProgressSteps.home("amy@example.com", "amy12345").get();
        ExerciseProgressFragmentTrainer progress = ProgressSteps.open(home, ExerciseProgressFragmentTrainer.class, "Progress", "Exercise progress");
        assertTrue(Screens.texts(progress.getView()), Screens.waitForText(progress.getView(), "Back squat"));
        ProgressSteps.frames(); // the rows are laid out, as before a finger reaches them
        return progress;
    }
}
