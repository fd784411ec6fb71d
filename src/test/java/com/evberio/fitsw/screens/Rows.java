package com.evberio.fitsw.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;

import java.time.Duration;

/** Finds a list's row by the text it shows, and picks a spinner's entry, as a user does. */
final class Rows {

    private Rows() {
    }

    /** The row of a list that shows this text (waits for it to be laid out). */
    static View row(RecyclerView list, String text) {
        View row = AppDriver.waitFor(() -> {
            // Each retry moves the clock one 16 ms frame so that adapter changes get laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Only attached children are searched, so a row scrolled off screen is never found.
            for (int i = 0; i < list.getChildCount(); i++) if (Screens.shows(list.getChildAt(i), text)) return list.getChildAt(i);
            return null;
        });
        assertNotNull("no row " + text + " in " + Screens.texts(list), row);
        return row;
    }

    /** Taps the view with this id in the row that shows this text. */
    static void tap(RecyclerView list, String text, int id) {
        row(list, text).findViewById(id).performClick();
        // Runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the view with this id in the row that shows this text, as a finger would (AppDriver.touch). */
    static void touch(RecyclerView list, String text, int id) {
        AppDriver.touchFound(() -> row(list, text).findViewById(id));
    }

    /** The texts show one under another, in this order, each within the window. */
    static void shownInOrder(View root, String... texts) {
        // Starting at -1 lets the first text sit at y 0.
        int below = -1;
        for (String text : texts) {
            TextView shown = AppDriver.text(root, text);
            assertNotNull("no " + text + " in " + Screens.texts(root), shown);
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            // Each text's top must be strictly below the previous text's top, and its bottom must
            // fit within the root view.
            assertTrue(text + " at y " + at[1] + ", after y " + below, at[1] > below && at[1] + shown.getHeight() <= shown.getRootView().getHeight());
            below = at[1];
        }
    }

    /** Picks the spinner's entry with this text, as a tap in its drop-down does. */
    static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Entries are compared by their string value.
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                AdapterView.OnItemSelectedListener l = spinner.getOnItemSelectedListener();
                // The listener is called here with a new blank view as the selected row. A spinner
                // with no listener fails with a NullPointerException.
                l.onItemSelected(spinner, new View(spinner.getContext()), i, spinner.getItemIdAtPosition(i));
                return;
            }
        }
        // Reached only when no entry has this text.
        throw new AssertionError("no " + text + " in the spinner");
    }
}
