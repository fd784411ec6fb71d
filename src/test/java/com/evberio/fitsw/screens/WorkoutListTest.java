/*
 * Exercises the open-and-complete lists for workouts and nutrition on a phone-sized screen and
 * checks the backend's events after each action. setUp gives Amy three open workouts dated today,
 * tomorrow and the day after, one completed workout, and two nutrition plans, so the default open
 * order is by date. The helpers find a tab's fragment by its openComplete argument, force each row
 * to be laid out so that rows off screen can be read or touched, and read events back by note or
 * by type. The client tests go through the drawer's Workouts, and the trainer tests go through
 * Events > Nutrition and a client row.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.diet.OpenCompleteWorkDietActivity;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.fragment.diet.DietClientFragment;
import com.evberio.fitsw.fragment.workout.WorkoutDietOpenCompleteFragment;
import com.evberio.fitsw.fragment.workout.WorkoutFragment;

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
 * A client's drawer Workouts lists open and completed workouts one under another, sorts them,
 * deletes several at once, completes one with its row's slide button and opens one; a trainer
 * reaches a client's nutrition plans through Events > Nutrition and deletes several. Drawn on a
 * phone and touched as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class WorkoutListTest {

    private Backend backend;
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        amy = backend.addClient(backend.addTrainer("coach@example.com", "coach123", "Casey Coach"), "amy@example.com", "pass12", "Amy");
        backend.addEvent(amy, "workout", "Leg day");
        // Dates one and two days ahead make the default open order Leg day, Arm day, Core; the
        // alphabetical order differs, which lets the sort be seen.
        backend.addEvent(amy, "workout", "Arm day").put("date", LocalDate.now().plusDays(1).toString());
        backend.addEvent(amy, "workout", "Core").put("date", LocalDate.now().plusDays(2).toString());
        backend.addEvent(amy, "workout", "Run").put("complete", 1);
        backend.addEvent(amy, "nutrition", "Lunch");
        backend.addEvent(amy, "nutrition", "Dinner").put("date", LocalDate.now().plusDays(1).toString());
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void sortsAndDeletesSeveral() {
        Fragment workouts = Screens.openFromDrawer("amy@example.com", "pass12", WorkoutFragment.class, "Workouts");
        HomeScreenActivity home = (HomeScreenActivity) workouts.requireActivity();
        View open = tab(workouts, 0);
        assertTrue(Screens.texts(open), Screens.waitForText(open, "Leg day"));
        // The list is read twice, once through the adapter by scrolling row by row and once by
        // on-screen order.
        assertEquals(List.of("Leg day", "Arm day", "Core"), names(open));
        Rows.shownInOrder(open, "Leg day", "Arm day", "Core");
        // Run is complete, so it must not appear on the open tab.
        assertTrue(!Screens.shows(open, "Run"));

        shadowOf(home).clickMenuItem(R.id.action_sort_alphabetically_a);
        Screens.waitForText(open, "Arm day");
        // After sorting A to Z the order becomes Arm day, Core, Leg day.
        assertEquals(List.of("Arm day", "Core", "Leg day"), names(open));

        shadowOf(home).clickMenuItem(R.id.checkMultiple);
        Screens.waitForText(open, "Arm day");
        check(open, "Arm day");
        check(open, "Core");
        shadowOf(home).clickMenuItem(R.id.deleteMultiple);
        AppDriver.tap(WorkoutData.dialogShowing("Delete"), "Delete");
        AppDriver.waitFor(() -> notes("workout").size() == 2);
        // Deleting the two ticked workouts leaves Leg day and the completed Run, in the order they
        // were added.
        assertEquals(List.of("Leg day", "Run"), notes("workout"));
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> names(open).equals(List.of("Leg day")))));

        // The row's arrow slides its buttons in; Complete marks the workout complete.
        RecyclerView list = open.findViewById(R.id.list_detail);
        AppDriver.slideOpen(Rows.row(list, "Leg day").findViewById(R.id.ivSlideButton));
        Rows.touch(list, "Leg day", R.id.slide_complete);
        // Waits on Integer.valueOf(1).equals so that an unset field counts as not yet complete
        // rather than throwing.
        AppDriver.waitFor(() -> Integer.valueOf(1).equals(event("Leg day").get("complete")));
        assertEquals(1, event("Leg day").get("complete"));

        ((ViewPager2) workouts.getView().findViewById(R.id.pager)).setCurrentItem(1, false);
        View complete = tab(workouts, 1);
        assertTrue(Screens.texts(complete), Screens.waitForText(complete, "Run"));
        AppDriver.touch(complete, "Run");
        // Only the started intent's target class is checked; the details screen itself is not
        // built.
        assertEquals(WorkoutDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWorkoutsTimeShowsOnItsOwnRowAlone() {
        event("Leg day").put("start_time", "07:00");
        event("Leg day").put("end_time", "08:00");
        // Twelve more workouts, on days 3 to 14, push the timed Leg day row off the top when the
        // list scrolls.
        for (int day = 3; day < 15; day++) backend.addEvent(amy, "workout", "Swim " + day).put("date", LocalDate.now().plusDays(day).toString());
        Fragment workouts = Screens.openFromDrawer("amy@example.com", "pass12", WorkoutFragment.class, "Workouts");
        View open = tab(workouts, 0);
        assertTrue(Screens.texts(open), Screens.waitForText(open, "07:00-08:00"));
        // Scrolling down binds the rows that left the top to the untimed workouts below.
        RecyclerView list = open.findViewById(R.id.list_detail);
        // 30 steps of 100 pixels scroll 3000 pixels in all.
        for (int i = 0; i < 30; i++) list.scrollBy(0, 100);
        assertTrue(Screens.texts(list), Screens.shows(list, "Swim 14"));
        assertTrue(Screens.texts(list), !Screens.shows(list, "07:00-08:00"));
    }

    @Test
    public void trainerDeletesAClientsNutritionPlans() {
        OpenCompleteWorkDietActivity plans = trainerOpensAmysPlans();
        View open = shownTab(plans);
        assertNotNull("no open nutrition tab", open);
        assertTrue(Screens.texts(open), Screens.waitForText(open, "Lunch"));
        assertEquals(List.of("Lunch", "Dinner"), names(open));
        // The list's completion figures: both plans are open.
        assertTrue(Screens.texts(open), Screens.shows(open, "100% (2)"));

        shadowOf(plans).clickMenuItem(R.id.checkMultiple);
        Screens.waitForText(open, "Lunch");
        check(open, "Lunch");
        check(open, "Dinner");
        shadowOf(plans).clickMenuItem(R.id.deleteMultiple);
        AppDriver.tap(WorkoutData.dialogShowing("Delete"), "Delete");
        AppDriver.waitFor(() -> notes("nutrition").isEmpty());
        assertEquals(List.of(), notes("nutrition"));
        // Deleting nutrition plans must leave all four workouts in place.
        assertEquals(4, notes("workout").size());
    }

    @Test
    public void trainerDeletesACheckedPlanAfterCompletingThePlanAboveIt() {
        OpenCompleteWorkDietActivity plans = trainerOpensAmysPlans();
        View open = shownTab(plans);
        assertTrue(Screens.texts(open), Screens.waitForText(open, "Dinner"));
        shadowOf(plans).clickMenuItem(R.id.checkMultiple);
        check(open, "Dinner");
        shadowOf(plans).clickMenuItem(R.id.checkMultiple);
        // Completing Lunch, the top row, takes it off the open tab.
        RecyclerView list = open.findViewById(R.id.list_detail);
        AppDriver.slideOpen(Rows.row(list, "Lunch").findViewById(R.id.ivSlideButton));
        Rows.touch(list, "Lunch", R.id.slide_complete);
        shadowOf(plans).clickMenuItem(R.id.checkMultiple);
        shadowOf(plans).clickMenuItem(R.id.deleteMultiple);
        AppDriver.tap(WorkoutData.dialogShowing("Delete"), "Delete");
        // Only the ticked Dinner is deleted; Lunch, completed after Dinner was ticked, stays in
        // the backend.
        AppDriver.waitFor(() -> notes("nutrition").size() == 1);
        assertEquals(List.of("Lunch"), notes("nutrition"));
    }

    /** As the trainer, opens Amy's nutrition plans from the drawer's Nutrition. */
    private static OpenCompleteWorkDietActivity trainerOpensAmysPlans() {
        Fragment clients = Screens.openFromDrawer("coach@example.com", "coach123", DietClientFragment.class, "Events", "Nutrition");
        AppDriver.tap(clients.getView(), "Amy");
        // Touching Amy's row starts the plans screen, which is returned once it is open.
        return AppDriver.next(clients.requireActivity(), OpenCompleteWorkDietActivity.class);
    }

    /** The view of the plans' tab that is shown (waits for it). */
    private static View shownTab(OpenCompleteWorkDietActivity plans) {
        // Returns the view of the first open-or-complete fragment whose view is shown, or null,
        // which keeps the wait going.
        return AppDriver.waitFor(() -> {
            for (Fragment c : plans.getSupportFragmentManager().getFragments())
                if (c instanceof WorkoutDietOpenCompleteFragment && c.getView() != null && c.getView().isShown()) return c.getView();
            return null;
        });
    }

    private Map<String, Object> event(String note) {
        // Returns the first of Amy's events with this note and fails the test if none has it.
        for (Map<String, Object> e : amy.events) if (note.equals(e.get("note"))) return e;
        throw new AssertionError("no event " + note);
    }

    private List<Object> notes(String type) {
        List<Object> out = new ArrayList<>();
        // Collects the notes of the events of this type in the order the events are kept.
        for (Map<String, Object> e : amy.events) if (type.equals(e.get("event_type"))) out.add(e.get("note"));
        return out;
    }

    /** The view of the list tab at this position (0 open, 1 complete, 2 not met) once it is shown. */
    private static View tab(Fragment tabs, int position) {
        // The position indexes these argument values directly, so a position above 2 throws inside
        // the wait.
        String[] states = {"incomplete", "complete", "notMet"};
        Fragment f = AppDriver.waitFor(() -> {
            for (Fragment c : tabs.getChildFragmentManager().getFragments())
                if (c instanceof WorkoutDietOpenCompleteFragment && c.getView() != null && c.getView().isShown()
                        && states[position].equals(c.requireArguments().getString("openComplete"))) return c;
            return null;
        });
        // The wait returns null when no tab in that state is shown, and this gives a named
        // failure.
        assertNotNull("tab " + position + " is not shown", f);
        return f.getView();
    }

    /** The names the tab's list shows, top to bottom (scrolling it through). */
    private static List<String> names(View tab) {
        RecyclerView list = tab.findViewById(R.id.list_detail);
        List<String> out = new ArrayList<>();
        // Stops at once when the list has no adapter, giving an empty list; each row is brought
        // into view before its name is read.
        for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++)
            out.add(((TextView) row(list, p).findViewById(R.id.goalName)).getText().toString());
        return out;
    }

    /** Touches the row's check box, as in select mode. */
    private static void check(View tab, String name) {
        RecyclerView list = tab.findViewById(R.id.list_detail);
        // Touches the first row that shows the name; this assumes the adapter is set, and it fails
        // when no row matches.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++)
            if (Screens.shows(row(list, p), name)) {
                AppDriver.touch(row(list, p).findViewById(R.id.checkDelete));
                return;
            }
        throw new AssertionError("no row " + name);
    }

    /** The row at this position, scrolled into view and laid out. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only asks for a scroll, so measuring and laying out at the list's
        // current size runs the pass now and makes the holder for this position exist.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
