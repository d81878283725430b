package com.dornetor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dornetor.api.Api;

import stubserver.StubServer;

/** Test helper: starts the backend stand-in on this machine and waits for its replies on the main looper. */
public final class Backend {

    public interface Condition {
        boolean holds();
    }

    private Backend() {
    }

    /** Starts a fresh stand-in server and points Api.BASEURL at it. */
    public static StubServer start() {
        try {
            StubServer server = StubServer.start(0);
            Api.BASEURL = server.baseUrl();
            return server;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive from OkHttp's threads). */
    public static void await(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the backend's reply");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
