package com.evberio.fitsw.screens;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.fragment.workout.WorkoutDietOpenCompleteFragment;
import com.evberio.fitsw.fragment.workout.WorkoutFragment;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.Account;
import backend.Backend;
import backend.Workouts;

/** Workouts the stand-in holds for the workout tests, and the way a client opens one. */
final class WorkoutData {

    private WorkoutData() {
    }

    /** An exercise of the library as the app reads it (ExercisesList.ExerciseDetail). */
    static Map<String, Object> libraryExercise(String id, String name, String youtubeId) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("exercise_db_id", id);
        e.put("name", name);
        e.put("link", youtubeId);
        // Muscle group, level and preview are nested maps, in the shape the app parses.
        e.put("muscleGroupData", Map.of("muscleGroup", "Legs"));
        e.put("equipment", new ArrayList<>());
        e.put("levelData", Map.of("exerciseLevel", "Beginner"));
        e.put("preview_data", Map.of("s3_url", ""));
        return e;
    }

    /** A workout for today with the exercises given as name, sets, reps, weight (the first one with a demo). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> workout(Backend backend, Account client, String name, Object... exercises) {
        Map<String, Object> w = backend.addEvent(client, "workout", name);
        // Exercises come in groups of four: name, sets, reps, weight; e.g. "Squat", 3, "10", "40",
        // "Lunge", 2, "8", "20" gives ids 500 and 504. A length that is not a multiple of four
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < exercises.length; i += 4) {
            Map<String, Object> ex = Workouts.addExercise(backend, w,
                    libraryExercise("" + (500 + i), (String) exercises[i], i == 0 ? "demo123" : ""), (Integer) exercises[i + 1]);
            ex.put("time", "00:05");
            ex.put("rest", "00:03");
            // Every set of an exercise gets the same reps and weight.
            for (Map<String, Object> set : (List<Map<String, Object>>) ex.get("set_data")) {
                ((Map<String, Object>) set.get("assigned")).put("reps", exercises[i + 2]);
                ((Map<String, Object>) set.get("assigned")).put("weight", exercises[i + 3]);
            }
        }
        return w;
    }

    /** Logs the client in, opens the drawer's Workouts and taps the open workout with this name. */
    static WorkoutDetailsActivity open(String email, String password, String name) {
        Fragment workouts = Screens.openFromDrawer(email, password, WorkoutFragment.class, "Workouts");
        View tab = AppDriver.waitFor(() -> {
            for (Fragment c : workouts.getChildFragmentManager().getFragments())
                if (c instanceof WorkoutDietOpenCompleteFragment && c.getView() != null && c.getView().isShown()) return c.getView();
            return null;
        });
        assertNotNull("no open workouts tab", tab);
        // The wait's result is not checked; row below throws if the workout never shows.
        Screens.waitForText(tab, name);
        row(tab.findViewById(R.id.list_detail), name).findViewById(R.id.front_layout).performClick();
        return AppDriver.next((HomeScreenActivity) workouts.requireActivity(), WorkoutDetailsActivity.class);
    }

    /** The row of a list that shows this text. */
    static View row(ViewGroup list, String text) {
        // Only rows the list has created as children are searched, so a row off screen is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) if (Screens.shows(list.getChildAt(i), text)) return list.getChildAt(i);
        throw new AssertionError("no row " + text + " in " + Screens.texts(list));
    }

    /** The view with this id nearest to the shown text (in the smallest part of the screen around it that holds one). */
    static View near(View root, String text, int id) {
        View v = AppDriver.text(root, text);
        assertNotNull("no " + text + " in " + Screens.texts(root), v);
        while (v.findViewById(id) == null && v.getParent() instanceof View) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** The window of a shown dialog that shows this text (a progress dialog may have shown since). */
    static View dialogShowing(String text) {
        return shownDialog(window -> Screens.shows(window, text), text);
    }

    /** The window of a shown dialog that holds a view with this id. */
    static View dialogWith(int id) {
        return shownDialog(window -> window.findViewById(id) != null, "id " + id);
    }

    private static View shownDialog(Predicate<View> holds, String what) {
        View found = AppDriver.waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Newest first, so when two shown dialogs match, the later one is returned.
            for (int i = shown.size() - 1; i >= 0; i--)
                if (shown.get(i).isShowing() && holds.test(shown.get(i).getWindow().getDecorView()))
                    return shown.get(i).getWindow().getDecorView();
            return null;
        });
        assertNotNull("no dialog shows " + what, found);
        return found;
    }

    /**
     * The input field next to each shown label with this text under view, top to bottom, once
     * there are this many (the looper's clock moves a frame each round so that lists lay out).
     */
    static List<EditText> fields(View view, String label, int count) {
        List<EditText> fields = AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            List<EditText> found = new ArrayList<>();
            for (TextView l : labels(view, label, new ArrayList<>())) {
                View around = l;
                while (around.getParent() instanceof View && editTexts(around, new ArrayList<>()).isEmpty()) around = (View) around.getParent();
                found.add(editTexts(around, new ArrayList<>()).get(0));
            }
            // Returns null unless exactly count fields are found, so too many also keeps waiting
            // until the wait gives up.
            return found.size() == count ? found : null;
        });
        assertNotNull("not " + count + " " + label + " fields in " + Screens.texts(view) + " (" + editTexts(view, new ArrayList<>()).size() + " fields)", fields);
        return fields;
    }

    private static List<TextView> labels(View v, String label, List<TextView> out) {
        // EditText is left out because it is a TextView too; contentEquals compares the text
        // without converting it to a String.
        if (v instanceof TextView && !(v instanceof EditText) && v.isShown() && label.contentEquals(((TextView) v).getText())) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) labels(((ViewGroup) v).getChildAt(i), label, out);
        return out;
    }

    private static List<EditText> editTexts(View v, List<EditText> out) {
        if (v instanceof EditText && v.isShown()) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) editTexts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Picks the item with this text from the list of the dialog shown last, as a tap on it does. */
    static void choose(String item) {
        // The dialog is the newest one showing the item, and its first ListView in depth-first
        // order is used.
        ListView list = listIn(dialogShowing(item));
        assertNotNull("the dialog shows no list", list);
        // The child index is passed as the adapter position, which holds only while the list's
        // first row is position 0.
        for (int i = 0; i < list.getChildCount(); i++)
            if (Screens.shows(list.getChildAt(i), item)) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
                return;
            }
        throw new AssertionError("no " + item + " in " + Screens.texts(list));
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
