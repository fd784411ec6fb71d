/*
 * Checks a client's task list and task screens on a phone-sized screen, with each test reading the
 * backend's event maps after the app has changed them. setUp gives the trainer two clients and Amy
 * four tasks in a fixed order (Stretch, Walk 5k, Plank, Yoga), with Walk 5k complete, so her open
 * tab lists three and her completed tab lists one. Some tests rely on that order by index into
 * amy.events. A test either opens the list through EventScreens and touches rows, or opens one
 * task's details directly and presses its status, publish and note controls.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.task.AddEditTaskActivity;
import com.evberio.fitsw.activity.events.task.TaskDetailsActivity;
import com.evberio.fitsw.activity.task.OpenCompleteTaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A trainer's Events > Tasks, a client's open tasks one under another and completed tasks, a task's details:
 * edit, status, publish, note. The list is drawn on a phone and touched as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class TaskEventsTest {

    private Backend backend;
    private Account amy;
    /**
     * These maps are kept so the tests can read the fields the app changes through the backend,
     * such as note, complete, published and client_note.
     */
    private Map<String, Object> stretch, walk;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.addClient(coach, "ben@example.com", "pass12", "Ben");
        stretch = backend.addEvent(amy, "task", "Stretch");
        walk = backend.addEvent(amy, "task", "Walk 5k");
        // Marking Walk 5k complete moves it to the completed tab and gives the list a figure of
        // one complete out of four.
        walk.put("complete", 1);
        backend.addEvent(amy, "task", "Plank");
        // Yoga is fourth, so index 3 in amy.events, and Plank is at index 2; later tests rely on
        // these positions.
        backend.addEvent(amy, "task", "Yoga");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // An event's details screen loads it once more a second after it shows (and sends a note half a second
        // after typing); those requests end against this test's stand-in, not the next test's.
        Thread.sleep(2000);
        backend.shutdown();
    }

    @Test
    public void trainerOpensAClientsTasksAndEditsOne() {
        OpenCompleteTaskActivity tasks = EventScreens.openTasks("Amy");
        View list = tasks.getWindow().getDecorView();
        assertTrue(Screens.texts(list), Screens.waitForText(list, "Yoga"));
        // Only the three open tasks are checked, in the order they were added.
        Rows.shownInOrder(list, "Stretch", "Plank", "Yoga");
        // The list's completion figures: one of the four tasks is complete.
        assertTrue(Screens.texts(list), Screens.shows(list, "25% (1)"));
        ((ViewPager2) tasks.findViewById(R.id.pager)).setCurrentItem(1, false);
        assertTrue("the completed tab: " + Screens.texts(list), Screens.waitForText(list, "Walk 5k"));
        ((ViewPager2) tasks.findViewById(R.id.pager)).setCurrentItem(0, false);
        AppDriver.waitForProgressGone(tasks);
        AppDriver.touch(list, "Stretch");
        TaskDetailsActivity details = AppDriver.next(tasks, TaskDetailsActivity.class);

        AppDriver.tap(details.getWindow().getDecorView(), "Edit");
        AddEditTaskActivity editor = AppDriver.next(details, AddEditTaskActivity.class);
        EditText name = editor.findViewById(R.id.etEventName);
        assertEquals("Stretch", name.getText().toString());
        // Focus is moved from the name to the note field, and the test waits until the backend's
        // note holds the new name before pressing Publish.
        name.requestFocus();
        name.setText("Stretch 15 minutes");
        editor.findViewById(R.id.etEventNote).requestFocus();
        AppDriver.waitFor(() -> "Stretch 15 minutes".equals(stretch.get("note")));
        editor.findViewById(R.id.btnPublish).performClick();

        assertTrue("the editor stayed open", Boolean.TRUE.equals(AppDriver.waitFor(editor::isFinishing)));
        assertEquals("Stretch 15 minutes", stretch.get("note"));
        // Publishing sets the task's published flag to 1.
        assertEquals(1, stretch.get("published"));
    }

    @Test
    public void aCheckedTaskStaysCheckedAfterARowAboveLeavesTheList() {
        OpenCompleteTaskActivity tasks = EventScreens.openTasks("Amy");
        View screen = tasks.getWindow().getDecorView();
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "Yoga"));
        RecyclerView list = listShowing(screen, "Yoga");
        // The first checkMultiple enters select mode to tick Yoga, and the second leaves it so
        // that the row's slide buttons can be used.
        shadowOf(tasks).clickMenuItem(R.id.checkMultiple);
        Rows.touch(list, "Yoga", R.id.checkDelete);
        shadowOf(tasks).clickMenuItem(R.id.checkMultiple);
        // Completing Stretch, the top row, takes it off the open tab.
        AppDriver.slideOpen(Rows.row(list, "Stretch").findViewById(R.id.ivSlideButton));
        Rows.touch(list, "Stretch", R.id.slide_complete);
        shadowOf(tasks).clickMenuItem(R.id.checkMultiple);
        // Select mode is entered again and delete is asked for; the tick on Yoga must still be
        // set, although a row above it has left the list.
        shadowOf(tasks).clickMenuItem(R.id.deleteMultiple);
        AppDriver.tap(WorkoutData.dialogShowing("Delete"), "Delete");
        AppDriver.waitFor(() -> amy.events.size() == 3);
        List<Object> left = new ArrayList<>();
        for (Map<String, Object> e : amy.events) left.add(e.get("note"));
        // Only Yoga is deleted: Stretch, now complete, stays in the list, and the order of the
        // events added in setUp is kept.
        assertEquals(List.of("Stretch", "Walk 5k", "Plank"), left);
    }

    @Test
    public void aTasksTimeShowsOnItsOwnRowAlone() {
        Map<String, Object> plank = amy.events.get(2); // the second row of the open tab
        plank.put("start_time", "07:00");
        plank.put("end_time", "08:00");
        // Twenty more tasks on the following days (1 to 20) give enough rows to scroll the timed
        // Plank row far off screen so that its views get reused.
        for (int day = 1; day < 21; day++) backend.addEvent(amy, "task", "Swim " + day).put("date", LocalDate.now().plusDays(day).toString());
        OpenCompleteTaskActivity tasks = EventScreens.openTasks("Amy");
        View screen = tasks.getWindow().getDecorView();
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "07:00-08:00"));
        RecyclerView list = listShowing(screen, "Plank");
        // Scrolling down binds the rows that left the top to the untimed tasks below.
        for (int i = 0; i < 60; i++) list.scrollBy(0, 100);
        assertTrue(Screens.texts(list), Screens.shows(list, "Swim 20"));
        // No reused row may still show Plank's time once it is bound to an untimed task.
        assertTrue(Screens.texts(list), !Screens.shows(list, "07:00-08:00"));
    }

    @Test
    public void aTaskWhoseIdIsNotANumberIsListed() {
        // Yoga's id becomes a non-numeric string; the list must still show it in its place.
        amy.events.get(3).put("event_id", "yoga");
        OpenCompleteTaskActivity tasks = EventScreens.openTasks("Amy");
        View list = tasks.getWindow().getDecorView();
        assertTrue(Screens.texts(list), Screens.waitForText(list, "Yoga"));
        Rows.shownInOrder(list, "Stretch", "Plank", "Yoga");
    }

    /** The list whose row shows this text. */
    private static RecyclerView listShowing(View screen, String text) {
        View row = AppDriver.text(screen, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return (RecyclerView) row.getParent();
    }

    @Test
    public void trainerSetsStatusPublishingAndANoteOnATask() {
        TaskDetailsActivity details = EventScreens.openTask("Amy", "Stretch");
        TextView status = details.findViewById(R.id.tvStatus);
        // A task that has not been completed and is published shows "Open, Published" when the
        // details load.
        assertTrue(status.getText().toString(), Boolean.TRUE.equals(AppDriver.waitFor(() -> "Task: Open, Published".contentEquals(status.getText()))));

        details.findViewById(R.id.btnComplete).performClick();
        assertTrue(status.getText().toString(), Boolean.TRUE.equals(AppDriver.waitFor(() -> "Task: Complete, Published".contentEquals(status.getText()))));
        // Complete sets the backend flag to 1; after Not Met and Open the test expects the flag to
        // be back at 0.
        assertEquals(1, stretch.get("complete"));
        details.findViewById(R.id.btnNotMet).performClick();
        assertTrue(status.getText().toString(), Boolean.TRUE.equals(AppDriver.waitFor(() -> "Task: Not Met, Published".contentEquals(status.getText()))));
        details.findViewById(R.id.btnOpen).performClick();
        AppDriver.waitFor(() -> "Task: Open, Published".contentEquals(status.getText()));
        assertEquals(0, stretch.get("complete"));

        TextView publish = details.findViewById(R.id.btnPublishOrDraft);
        // While the task is published the button offers "Save as Draft"; after the press it shows
        // "PUBLISH" and published becomes 0.
        assertEquals("Save as Draft", publish.getText().toString());
        publish.performClick();
        assertTrue(status.getText().toString(), Boolean.TRUE.equals(AppDriver.waitFor(() -> "Task: Open, Draft".contentEquals(status.getText()))));
        assertEquals(0, stretch.get("published"));
        assertEquals("PUBLISH", publish.getText().toString());

        ((EditText) details.findViewById(R.id.etClientNotes)).setText("Done before breakfast");
        // The note is sent without a button press, so the test waits for client_note to change in
        // the backend.
        assertTrue("the note was not held", Boolean.TRUE.equals(AppDriver.waitFor(() -> "Done before breakfast".equals(stretch.get("client_note")))));
    }
}
