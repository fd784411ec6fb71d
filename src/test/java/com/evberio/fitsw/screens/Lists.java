package com.evberio.fitsw.screens;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;

import java.time.Duration;

/** Finds a row in a list as a user would, scrolling it through (the library tests' helper). */
final class Lists {

    private Lists() {
    }

    /** The list's row that shows this text, scrolled into view (waits for the list to fill). */
    static View row(RecyclerView list, String text) {
        View row = AppDriver.waitFor(() -> {
            // Idling one 16 ms frame lets the adapter and layout settle before counting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int position = 0; position < count; position++) {
                // Only laid-out rows have view holders, so each position is scrolled into view
                // before it is looked up.
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                // A null holder means the row is not laid out yet; the outer wait tries the whole
                // list again.
                if (holder != null && AppDriver.text(holder.itemView, text) != null) return holder.itemView;
            }
            return null;
        });
        assertNotNull("no row shows " + text, row);
        return row;
    }

    /** Whether the list has a row that shows this text (without waiting). */
    static boolean has(RecyclerView list, String text) {
        // No wait here, so an adapter not yet set or filled gives false.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int position = 0; position < count; position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && AppDriver.text(holder.itemView, text) != null) return true;
        }
        return false;
    }
}
