package com.evberio.fitsw.screens;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/** What the client screens' tests share: the shown home fragment, a list row, a swipe, the system's WorkManager. */
final class ClientScreens {

    /**
     * Helpers only; this class is never instantiated.
     */
    private ClientScreens() {
    }

    /** Waits until the home screen shows a fragment of this type with its view. */
    static <F extends Fragment> F shown(HomeScreenActivity home, Class<F> type) {
        F shown = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            // A fragment counts only once its view exists, because callers read getView() right
            // away.
            return type.isInstance(f) && f.getView() != null ? type.cast(f) : null;
        });
        assertNotNull("the home screen does not show " + type.getSimpleName(), shown);
        return shown;
    }

    /** The row of the list (R.id.list_detail) that shows this text, once it shows (scrolling the list to it). */
    static View row(Fragment list, String text) {
        RecyclerView rows = list.getView().findViewById(R.id.list_detail);
        View row = AppDriver.waitFor(() -> {
            // One 16 ms frame goes by on each try, so adapter updates and animations can move on
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (int p = 0; rows.getAdapter() != null && p < rows.getAdapter().getItemCount(); p++) {
                // RecyclerView binds rows only for laid-out positions, so each position is
                // scrolled to and laid out at the list's current size before its holder is read.
                rows.scrollToPosition(p);
                rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
                rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
                // The holder is null when position p is still not laid out, and the loop just goes
                // on to the next one.
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(p);
                if (holder != null && Screens.shows(holder.itemView, text)) return holder.itemView;
            }
            return null;
        });
        assertNotNull("no row \"" + text + "\" in " + Screens.texts(rows), row);
        return row;
    }

    /** Taps the text on the list's row that shows it, as a user would (the nearest clickable view around it). */
    static void tapRow(Fragment list, String text) {
        View view = AppDriver.text(row(list, text), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Swipes the row away as the list's swipe handler (its latest ItemTouchHelper) takes it; a swipe made
     * of touch events lands or not with the machine's timing here.
     */
    static void swipe(View row) {
        RecyclerView list = (RecyclerView) row.getParent();
        ItemTouchHelper helper = null;
        // When a list has more than one ItemTouchHelper, the last one found is used.
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        try {
            // The callback is private in ItemTouchHelper, so it is read by reflection. A renamed
            // field ends the test with an AssertionError.
            java.lang.reflect.Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
            callback.setAccessible(true);
            ((ItemTouchHelper.Callback) callback.get(helper)).onSwiped(list.getChildViewHolder(row), ItemTouchHelper.LEFT);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Main-thread work posted by onSwiped, such as a confirm dialog, runs before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What the system does for a started app that the tests' Robolectric does not: WorkManager as
     * the manifest's startup provider sets it up (a fresh one for this test's application), in the
     * app's main process, on a validated network.
     */
    static void startWorkManager() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // The transport is cellular and not Wi-Fi, which is the condition for the upload's "not on
        // Wi-Fi" prompt.
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The network is marked as having internet and being validated, so network-constrained
        // work counts as connected.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Configuration config = new Configuration.Builder().build();
        // The system names the app's main process after its package; WorkManager runs work only there.
        app.getApplicationInfo().processName = app.getPackageName();
        // The delegate replaces the instance that getInstance returns, so each test gets a new
        // WorkManager bound to its own application.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
    }

    /** The window of the dialog shown last, once it shows this text. */
    static View dialogWith(String text) {
        View dialog = AppDriver.waitFor(() -> {
            // Only the latest dialog is checked, so an older dialog showing the same text does not
            // count.
            View d = AppDriver.dialog();
            return Screens.shows(d, text) ? d : null;
        });
        assertNotNull("no dialog shows \"" + text + "\"", dialog);
        return dialog;
    }
}
