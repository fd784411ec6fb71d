package com.evberio.fitsw.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;

/** Steps the progress tests share: a home screen they can pause and resume, drawer screens, started screens, swipes. */
final class ProgressSteps {

    /**
     * Holds only static steps and is never instantiated.
     */
    private ProgressSteps() {
    }

    /** Logs in and starts the home screen under a controller, so that a test can send it to the back and bring it forward again. */
    static ActivityController<HomeScreenActivity> home(String email, String password) {
        LoginActivity login = AppDriver.logIn(email, password);
        // The home screen is built from the exact intent the login started, so its extras reach
        // the activity.
        Intent intent = AppDriver.waitFor(() -> shadowOf(login).getNextStartedActivity());
        assertNotNull("the login did not open the home screen", intent);
        ActivityController<HomeScreenActivity> home = Robolectric.buildActivity(HomeScreenActivity.class, intent).setup();
        // The screen counts as ready only when both the content fragment and the private
        // drawerManager field are set, which drawer taps rely on.
        AppDriver.waitFor(() -> home.get().getSupportFragmentManager().findFragmentById(R.id.fragment_content) != null && drawerReady(home.get()));
        AppDriver.waitForProgressGone(home.get());
        return home;
    }

    private static boolean drawerReady(HomeScreenActivity home) {
        try {
            // Read by reflection. If the field is renamed, every home() call fails with an
            // AssertionError.
            Field f = HomeScreenActivity.class.getDeclaredField("drawerManager");
            f.setAccessible(true);
            return f.get(home) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the drawer rows in turn and waits for the screen they open. */
    static <F extends Fragment> F open(HomeScreenActivity home, Class<F> expected, String... rows) {
        // The rows are tapped in the given order, for example "Libraries" and then "Programs".
        for (String row : rows) Screens.tapDrawer(home, row);
        Fragment shown = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return expected.isInstance(f) && f.getView() != null ? f : null;
        });
        // With no rows at all, rows[rows.length - 1] throws ArrayIndexOutOfBoundsException.
        assertTrue(rows[rows.length - 1] + " did not open " + expected.getSimpleName(), shown != null);
        return expected.cast(shown);
    }

    /** Starts, under a controller, the screen that the activity started last. */
    static <A extends Activity> ActivityController<A> started(Activity from, Class<A> expected) {
        Intent intent = AppDriver.waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            // Each getNextStartedActivity call consumes one intent. Intents for other activities,
            // or without a component, are dropped here and later calls can't see them.
            while (next != null && (next.getComponent() == null || !next.getComponent().getClassName().equals(expected.getName())))
                next = shadowOf(from).getNextStartedActivity();
            return next;
        });
        assertNotNull("no " + expected.getSimpleName() + " was started from " + from.getClass().getSimpleName(), intent);
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Lets the looper's clock run a few frames, so that lists lay out what their adapters were given. */
    static void frames() {
        // Five 16 ms steps move the clock 80 ms in all.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The shown views under root with this id, top to bottom. */
    static <V extends View> List<V> all(View root, int id, Class<V> type) {
        List<V> out = new ArrayList<>();
        // If a view isn't shown, none of its descendants are shown either, so the whole subtree is
        // skipped.
        if (!root.isShown()) return out;
        // The walk is depth first and visits a parent before its children, which gives the
        // top-to-bottom order in the common case.
        if (root.getId() == id && type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id, type));
        return out;
    }

    /** The first shown view of this type under root, or null. */
    static <V extends View> V first(View root, Class<V> type) {
        if (!root.isShown()) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Swipes the list's row away, as a finger would, through the list's ItemTouchHelper. */
    static void swipe(RecyclerView list, int position) {
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                try {
                    // mCallback is a private field of ItemTouchHelper. onSwiped is called
                    // directly, without the drag or animation.
                    Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                    f.setAccessible(true);
                    ((ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i)))
                            .onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        // Reached only when no decoration of the list is an ItemTouchHelper.
        throw new AssertionError("the list has no swipe");
    }

    /** A metric of the client as the metric models read it, in the category with this id. */
    static Map<String, Object> metric(Account client, int id, String name, String unitId, int categoryId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("metric_id", id);
        // The metric id and the assessment id are always the same value.
        m.put("assessment_id", id);
        m.put("assessment_name", name);
        m.put("user_id_number", "" + client.id);
        m.put("unit_id", unitId);
        // The order is the count of metrics before this one is added, so metrics get 0, 1, 2 in
        // the order they are added.
        m.put("preferred_order", client.metrics.size());
        Map<String, Object> categorization = new LinkedHashMap<>();
        categorization.put("category_id", categoryId);
        m.put("categorization", categorization);
        client.metrics.add(m);
        return m;
    }

    static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Keys at even positions must be Strings. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
