package com.evberio.fitsw;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;

import com.facebook.internal.FacebookInitProvider;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import backend.Backend;

/** Drives the app as a user would: the backend stand-in, the login screen, waiting for answers. */
public final class AppDriver {

    private AppDriver() {
    }

    /** A new backend stand-in; the test adds its accounts, then calls start(). */
    public static Backend backend() {
        return new Backend();
    }

    /** Runs the main looper until the condition gives a value (not null, not false), for up to 30 s, so that a slow machine still passes. */
    public static <T> T waitFor(Supplier<T> condition) {
        // The looper is idled before every check, so posted callbacks run even when the condition
        // never comes true.
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            // Boolean.FALSE counts as "not yet", so a boolean condition can be waited on like a
            // lookup that returns null.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            // Returns null on timeout rather than failing; callers assert on the result to give
            // their own message.
            if (System.currentTimeMillis() > end) return null;
            try {
                // The sleep gives work off the main thread, such as network calls, time to post
                // its answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up, answering as a timeout would.
                Thread.currentThread().interrupt();
                return null;
            }
        }
    }

    /**
     * Starts the app at its launcher as the system would: first the manifest's providers that
     * set up Firebase, Picasso, Facebook and (androidx start-up) WorkManager (Robolectric creates no
     * content provider by itself), then LoginActivity.
     */
    public static LoginActivity launch() {
        // Runs Firebase's provider only where no FirebaseApp exists yet in this Application.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class);
        }
        try {
            // Throws IllegalStateException while WorkManager is uninitialized; only then does
            // androidx start-up's provider run to set it up.
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            Robolectric.setupContentProvider(InitializationProvider.class);
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Opens the login screen, types the email and password and taps "Log in". */
    public static LoginActivity logIn(String email, String password) {
        LoginActivity activity = launch();
        ((EditText) activity.findViewById(R.id.et_login)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // A programmatic click, with no touch; use touch() where the touch path matters.
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    /** Logs in through the login screen and opens the home screen it leads to. */
    public static HomeScreenActivity home(String email, String password) {
        return next(logIn(email, password), HomeScreenActivity.class);
    }

    /** Waits for the activity to start the next screen and starts it. */
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        // getNextStartedActivity consumes the intent, so each call sees the next screen started.
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        // Built from the started intent so the new screen gets its extras.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The shown TextView (or button) under root whose text is exactly this; null if none. */
    public static TextView text(View root, String text) {
        // A hidden view hides its whole subtree: matching children under it are never returned.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the activity's window shows this text (a snackbar included). */
    public static boolean shows(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the text as a user would: clicks the view showing it, or the nearest clickable view around it. */
    public static void tap(View root, String text) {
        View view = waitFor(() -> text(root, text));
        assertNotNull("no \"" + text + "\" on the screen", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view as a finger would: brings it into view as scrolling does (only a container that
     * scrolls moves), then touches its window at the view's centre. Fails where the window doesn't
     * show the view there (0 px, or below the window); what the touch reaches is up to the layout.
     */
    public static void touch(View view) {
        // A user waits for the app's spinner over the screen to go before touching it.
        Activity screen = activity(view);
        // Only dialogs of this screen are waited for; a view outside any activity skips the wait.
        if (screen != null) waitForProgressGone(screen);
        // A frame first: a list changed meanwhile lays its rows out again, as the screen would have before a finger got there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // A finger scrolls what it wants well into the window, not to its edge, where a snackbar may lie over it.
        int margin = view.getRootView().getHeight() / 4;
        // With a 1920 px window the margin is 480 px, so the view is brought at least that far
        // from the window's edges where it fits.
        view.requestRectangleOnScreen(new Rect(0, -margin, view.getWidth(), view.getHeight() + margin), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Example: a 300 x 80 view at 100, 200 is touched at 250, 240.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue(view + " is " + view.getWidth() + " x " + view.getHeight() + " px at " + at[0] + ", " + at[1]
                        + " in a window of " + window.getWidth() + " x " + window.getHeight(),
                view.isAttachedToWindow() && view.getWidth() > 0 && view.getHeight() > 0 && x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // Up 50 ms after down at the same point: a tap, well short of a long press.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        // Events go back to the pool after dispatch and must not be used afterwards.
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Touches the view that find gives, as a finger would (see touch); where a list rebuilt its rows
     * meanwhile (a screen that loads twice), the view found is gone from the screen, so it is found
     * again, as a user taps the row again.
     */
    public static void touchFound(Supplier<View> find) {
        // At most 3 attempts; find's own failures are not retried.
        for (int attempt = 1; ; attempt++) {
            View view = find.get();
            try {
                touch(view);
                return;
            } catch (AssertionError gone) {
                // Retries only a view that was detached meanwhile; an attached view that fails is
                // a real failure.
                if (view.isAttachedToWindow() || attempt == 3) throw gone;
            }
        }
    }

    /** Touches the screen's field with this id as a finger would (see touch), then types the text into it. */
    public static void type(Activity screen, int id, String text) {
        EditText field = screen.findViewById(id);
        touch(field);
        // Text is set directly, without keystrokes; the touch before it gives the field focus as a
        // user's would.
        field.setText(text);
    }

    /**
     * Opens a row's buttons (ocnButtonsRL) as a finger would: touches the row's arrow unless they are
     * in view already (a tap on the arrow of an open row closes it), then runs the clock while they
     * slide in (350 ms).
     */
    public static void slideOpen(View arrow) {
        View row = arrow;
        while (row.findViewById(R.id.ocnButtonsRL) == null) row = (View) row.getParent();
        int[] at = new int[2];
        row.findViewById(R.id.ocnButtonsRL).getLocationInWindow(at);
        // Buttons whose left edge is already inside the window count as open; touching the arrow
        // again would close them.
        if (at[0] < arrow.getRootView().getWidth()) return;
        touch(arrow);
        // 500 ms covers the 350 ms slide with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Touches the shown text under root at its centre, as a finger would (see touch). */
    public static void touch(View root, String text) {
        touchFound(() -> {
            View view = waitFor(() -> text(root, text));
            assertNotNull("no \"" + text + "\" on the screen", view);
            return view;
        });
    }

    /** The names the navigation drawer shows, top to bottom (scrolling it through). */
    public static List<String> drawerNames(Activity activity) {
        RecyclerView list = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        List<String> names = new ArrayList<>();
        if (list == null) return names;
        // Each position is scrolled into view first, because the list binds only rows on screen.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = showDrawerItem(list, position);
            TextView name = holder == null ? null : holder.itemView.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_name);
            // Rows with no name view or an empty name are left out of the list.
            if (name != null && name.getText().length() > 0) names.add(name.getText().toString());
        }
        return names;
    }

    /** Opens the drawer, scrolls it to the item with this name and taps it, as a user would. */
    public static void tapDrawer(Activity activity, String name) {
        RecyclerView list = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        View drawer = list;
        while (!(drawer.getParent() instanceof DrawerLayout)) drawer = (View) drawer.getParent();
        ((DrawerLayout) drawer.getParent()).openDrawer(drawer, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = showDrawerItem(list, position);
            if (holder != null && text(holder.itemView, name) != null) {
                tap(holder.itemView, name);
                return;
            }
        }
        // Reached only when no row shows exactly this name.
        throw new AssertionError("no \"" + name + "\" in the drawer");
    }

    /**
     * Lets the drawer's slide shut run to its end: the slide moves on drawn frames, which the
     * test's looper doesn't draw, so its frames are stepped here, up to the one after it is shut
     * (which clears the scrim); an open drawer's scrim would take the next touch.
     */
    public static void shutDrawer(Activity home) {
        View drawer = home.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        while (!(drawer.getParent() instanceof DrawerLayout)) drawer = (View) drawer.getParent();
        DrawerLayout layout = (DrawerLayout) drawer.getParent();
        // At most 120 frames of 16 ms, about 1.9 s, before the assertion below reports the drawer
        // still open.
        for (int frame = 0; frame < 120 && layout.isDrawerVisible(drawer); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout.computeScroll();
        }
        // One more step after the last frame, which clears the scrim.
        layout.computeScroll();
        assertFalse("the drawer stayed open", layout.isDrawerVisible(drawer));
    }

    private static RecyclerView.ViewHolder showDrawerItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measured and laid out by hand at its own size, because the test's looper draws no frame
        // to bind the scrolled-to row.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Null where the row is still not bound after the layout.
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The window of the dialog shown last, the app's spinner aside (waits for one to show). */
    public static View dialog() {
        Dialog dialog = waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Newest first; the list also holds dismissed dialogs, hence the isShowing check.
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && !spinner(d)) return d;
            }
            return null;
        });
        assertNotNull("no dialog is shown", dialog);
        return dialog.getWindow().getDecorView();
    }

    /**
     * Touches a field, which takes the focus, then the picker field once, as a finger would: the
     * date picker that this one touch opens on the screen (see datePicker).
     */
    public static DatePickerDialog datePickerWithFocusOn(Activity screen, View focused, View field) {
        touch(focused);
        // Fails here, before the picker field is touched, if the first touch gave no focus.
        assertTrue(focused + " took no focus", focused.isFocused());
        touch(field);
        return datePicker(screen);
    }

    /** The date picker (the library's "Datepickerdialog") that the screen shows; fails where none shows, as when a touch only focused its field. */
    public static DatePickerDialog datePicker(Activity screen) {
        DatePickerDialog picker = waitFor(() -> {
            // Looked up by tag in the platform fragment manager, not the support one.
            DatePickerDialog shown = (DatePickerDialog) screen.getFragmentManager().findFragmentByTag("Datepickerdialog");
            return shown != null && shown.getDialog() != null && shown.getDialog().isShowing() ? shown : null;
        });
        assertNotNull("no date picker shows", picker);
        return picker;
    }

    private static Activity activity(View view) {
        Context c = view.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Waits, as a user would, until the app's progress dialog ("Please wait…", a spinner) over this screen is gone. */
    public static void waitForProgressGone(Activity screen) {
        // The condition is false while a spinner shows, so waitFor keeps waiting; a timeout gives
        // null and the assertion fails.
        assertTrue("the progress dialog still shows", waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> {
            Context c = d.getContext();
            while (c != screen && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            return c == screen && d.isShowing() && spinner(d);
        })) != null);
    }

    /** Whether the dialog is the app's progress dialog while it spins. */
    private static boolean spinner(Dialog d) {
        // A SweetAlertDialog counts only while a ProgressBar in it is shown; the same dialog
        // showing just a message does not.
        return d instanceof SweetAlertDialog && spins(d.getWindow().getDecorView());
    }

    private static boolean spins(View view) {
        if (view instanceof ProgressBar) return view.isShown();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (spins(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }
}
