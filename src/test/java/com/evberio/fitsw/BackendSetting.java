package com.evberio.fitsw;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;

import backend.Backend;

/**
 * The app reads the backend setting when it first builds its clients, which FitswApplication
 * already does in onCreate, before a test runs. So the setting is fixed before the first
 * Application is created: a free local port, which every Backend.start() then takes.
 * (Registered in META-INF/services for Robolectric.)
 */
public class BackendSetting implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        if (System.getProperty(Backend.SETTING, "").isEmpty()) {
            try (ServerSocket s = new ServerSocket(0)) {
                System.setProperty(Backend.SETTING, "http://localhost:" + s.getLocalPort() + "/");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
