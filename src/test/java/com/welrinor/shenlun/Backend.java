/*
 * Keeps one stub server for the whole test JVM and offers a polling wait for the app's
 * asynchronous work.
 */
package com.welrinor.shenlun;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * Test helper: one replacement backend per test JVM, which the app's clients are pointed at, and a
 * wait that runs the main looper while the app's network calls come back.
 */
final class Backend {
    private static StubServer sServer;

    private Backend() {
    }

    /**
     * Synchronized so that concurrent callers share one server. Port 0 lets the system pick a free
     * port, and the server's base URL is published as the shenlun.api system property.
     */
    static synchronized StubServer get() {
        // The app keeps one loading dialog in a static; one left by an earlier test's screen is gone.
        com.welrinor.shenlun.ui.dialog.LoadingDialog.Companion.setSInstance(null);
        if (sServer == null) {
            sServer = StubServer.start(0);
            System.setProperty("shenlun.api", sServer.baseUrl());
        }
        return sServer;
    }

    static void idleUntil(BooleanSupplier done) {
        // Runs 400 rounds with a 25 ms sleep each, so it waits about 10 seconds before failing.
        // The condition is checked after every idle, so one that is already met returns without
        // sleeping.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
