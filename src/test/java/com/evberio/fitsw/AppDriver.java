package com.evberio.fitsw;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    /** Runs the main looper until the condition gives a value (not null, not false), for up to 10 s. */
    public static <T> T waitFor(Supplier<T> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            if (System.currentTimeMillis() > end) return null;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
    }

    /**
     * Starts the app at its launcher as the system would: first the manifest's providers that
     * set up Firebase and Picasso (Robolectric creates no content provider by itself), then
     * LoginActivity.
     */
    public static LoginActivity launch() {
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class);
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Opens the login screen, types the email and password and taps "Log in". */
    public static LoginActivity logIn(String email, String password) {
        LoginActivity activity = launch();
        ((EditText) activity.findViewById(R.id.et_login)).setText(email);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    /** Logs in through the login screen and opens the home screen it leads to. */
    public static HomeScreenActivity home(String email, String password) {
        return next(logIn(email, password), HomeScreenActivity.class);
    }

    /** Waits for the activity to start the next screen and starts it. */
    public static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
