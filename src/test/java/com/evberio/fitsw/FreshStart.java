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
 *   dropped, so a test does not see the user an earlier test stored.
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
        try {
            Class<?> prefs = Class.forName("com.evberio.fitsw.utils.PrefManager", false,
                    Thread.currentThread().getContextClassLoader());
            Field instance = prefs.getDeclaredField("prefManager");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
