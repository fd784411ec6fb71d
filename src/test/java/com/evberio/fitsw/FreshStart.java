package com.evberio.fitsw;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import backend.Backend;

/**
 * Runs before each test's Application is created (registered in META-INF/services for
 * Robolectric), so that each test starts the app as a fresh process would:
 * - the backend setting is fixed before FitswApplication.onCreate first builds the app's clients
 *   (a free local port, which every Backend.start() then takes);
 * - PrefManager's singleton, which keeps the preferences of the first Application it saw, is
 *   dropped, so a test does not see the user an earlier test stored; so are the workout lists'
 *   static host and refresh flags;
 * - FileProvider's cache of its roots, which keeps the first test's files folders, is dropped, so a
 *   file in this test's cache folder gets its content URI (as in a new process);
 * - Retrofit picks its Android platform (callbacks on the main looper), as on a device: it keys on
 *   the VM's name once, when its Platform class first loads, so the name reads "Dalvik" just then.
 */
public class FreshStart implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (System.getProperty(Backend.SETTING, "").isEmpty()) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty(Backend.SETTING, "http://localhost:" + s.getLocalPort() + "/");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        String vm = System.getProperty("java.vm.name");
        // Set only while Retrofit's Platform class loads; restored in finally even if the load
        // fails.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // initialize true forces the static setup to run now, while the name reads "Dalvik".
            Class.forName("retrofit2.Platform", true, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        reset("com.evberio.fitsw.utils.PrefManager", "prefManager", null);
        // The workout lists keep their host and refresh flags in static fields, which a new process starts empty.
        String lists = "com.evberio.fitsw.fragment.workout.WorkoutDietOpenCompleteFragment";
        reset(lists, "workOutDietInterface", null);
        // false, not null: Field.set can't put null in a primitive boolean.
        for (String flag : new String[]{"shouldRefreshOpen", "shouldRefreshComplete", "shouldRefreshNotMet"}) reset(lists, flag, false);
        // An empty map, so the next lookup builds its roots from this test's folders.
        reset("androidx.core.content.FileProvider", "sCache", new java.util.HashMap<>());
    }

    /** Sets a static field of the app (in this test's class loader) to the value a new process gives it. */
    private static void reset(String type, String field, Object value) {
        try {
            // Loaded without running static setup, so resetting a field doesn't set up the class
            // early.
            Field f = Class.forName(type, false, Thread.currentThread().getContextClassLoader()).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
