package com.evberio.fitsw.screens;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;

import java.time.Duration;

/** Reaches a drawer screen after logging in, and reads what a screen shows. */
final class Screens {

    /** A common phone screen: the drawer's rows and the lists below a screen's header fit on it. */
    static final String PHONE = "w411dp-h891dp";

    private Screens() {
    }

    /** Logs in, waits for the home screen, then taps the drawer rows with these names in turn (a group, then its item). */
    static Fragment openFromDrawer(String email, String password, Class<? extends Fragment> expected, String... rows) {
        HomeScreenActivity home = home(email, password);
        for (String row : rows) tapDrawer(home, row);
        Fragment shown = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return expected.isInstance(f) && f.getView() != null ? f : null;
        });
        assertTrue(rows[rows.length - 1] + " did not open " + expected.getSimpleName(), shown != null);
        // A finger waits for the drawer to slide shut; its scrim would take the next touch.
        AppDriver.shutDrawer(home);
        return shown;
    }

    /** Taps the drawer's row that shows this name. */
    static void tapDrawer(HomeScreenActivity home, String name) {
        ViewGroup list = home.findViewById(R.id.material_drawer_recycler_view);
        View row = AppDriver.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (has(list.getChildAt(i), name)) return list.getChildAt(i);
            list.scrollBy(0, list.getHeight() / 2);
            return null;
        });
        assertTrue("no drawer row " + name + " in " + texts(list), row != null);
        row.performClick();
    }

    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Logs in and waits until the drawer has been built from the server's menu. */
    static HomeScreenActivity home(String email, String password) {
        LoginActivity login = AppDriver.logIn(email, password);
        HomeScreenActivity home = AppDriver.next(login, HomeScreenActivity.class);
        AppDriver.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_content) != null
                && home.findViewById(R.id.fragment_content) != null && drawerReady(home));
        AppDriver.waitForProgressGone(home);
        return home;
    }

    private static boolean drawerReady(HomeScreenActivity home) {
        try {
            java.lang.reflect.Field f = HomeScreenActivity.class.getDeclaredField("drawerManager");
            f.setAccessible(true);
            return f.get(home) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits until a shown TextView under root has exactly this text. The looper's clock moves a
     * frame each round, so that lists lay out the rows their adapters were given.
     */
    static boolean waitForText(View root, String text) {
        return Boolean.TRUE.equals(AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return shows(root, text);
        }));
    }

    /** The shown texts under view, for failure messages. */
    static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " | ";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    static boolean shows(View view, String text) {
        if (view == null || !view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
