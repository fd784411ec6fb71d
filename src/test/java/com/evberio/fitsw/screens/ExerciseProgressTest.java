package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.exercise_progress.AssessmentExerciseProgressGraphActivity;
import com.evberio.fitsw.fragment.app.ExerciseProgressFragment;
import com.evberio.fitsw.fragment.app.ExerciseProgressFragmentTrainer;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import backend.Account;
import backend.Backend;

/** G4: the exercise progress of a client, as graphs and as a table, from the sets the client logged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class ExerciseProgressTest {

    private static final LocalDate FIRST = LocalDate.now().minusDays(7), SECOND = LocalDate.now().minusDays(1);
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        Account amy = backend.addClient(coach, "amy@example.com", "amy12345", "Amy");
        set(amy, "501", "Back squat", FIRST, 100, 10, 100, 10);
        set(amy, "501", "Back squat", FIRST, 100, 10, 95, 8);
        set(amy, "501", "Back squat", SECOND, 105, 10, 105, 10);
        set(amy, "501", "Back squat", SECOND, 105, 10, 105, 9);
        set(amy, "502", "Push-up", SECOND, 0, 20, 0, 18);
        backend.start();
    }

    private static void set(Account client, String id, String name, LocalDate date, int expectedWeight, int expectedReps, int actualWeight, int actualReps) {
        client.list("exerciseSets").add(ProgressSteps.item("exerciseID", id, "exerciseName", name, "date", date.toString(),
                "expectedWeight", expectedWeight, "expectedReps", expectedReps, "actualWeight", actualWeight, "actualReps", actualReps));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerSeesAClientsGraphsAndTable() {
        HomeScreenActivity home = ProgressSteps.home("coach@example.com", "coach123").get();
        ExerciseProgressFragment clients = ProgressSteps.open(home, ExerciseProgressFragment.class, "Tools", "Exercise progress");
        assertTrue(Screens.texts(clients.getView()), Screens.waitForText(clients.getView(), "Amy"));
        AppDriver.tap(clients.getView(), "Amy");
        ActivityController<AssessmentExerciseProgressGraphActivity> graphs = ProgressSteps.started(home, AssessmentExerciseProgressGraphActivity.class);
        View root = graphs.get().getWindow().getDecorView();
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Back squat"));
        assertTrue(Screens.shows(root, "Push-up"));
        LineChart weight = ProgressSteps.all(root, R.id.lineChartWeight, LineChart.class).get(0);
        assertEquals(2, weight.getData().getDataSets().get(0).getYVals().size());

        ((TabLayout) graphs.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        String first = FIRST.format(DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.getDefault()));
        assertTrue(Screens.texts(root), Screens.waitForText(root, first));
        List<TextView> sets = ProgressSteps.all(root, R.id.textViewExerciseSetsValue, TextView.class);
        assertEquals("2 / 2", sets.get(0).getText().toString());
    }

    @Test
    public void clientSeesOwnExerciseProgress() {
        HomeScreenActivity home = ProgressSteps.home("amy@example.com", "amy12345").get();
        ExerciseProgressFragmentTrainer progress = ProgressSteps.open(home, ExerciseProgressFragmentTrainer.class, "Progress", "Exercise progress");
        assertTrue(Screens.texts(progress.getView()), Screens.waitForText(progress.getView(), "Back squat"));
        assertTrue(Screens.shows(progress.getView(), "Push-up"));
    }
}
