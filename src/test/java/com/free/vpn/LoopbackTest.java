/*
 * Starts ConfigServer once and points config.server at it. Before each test it runs the main
 * looper until every logged request start has a logged end. Tests also call await and reported
 * directly to wait on their own requests.
 */
package com.free.vpn;

import android.os.Looper;

import configserver.ConfigServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric with the stub config server on loopback, the config.server setting
 * pointed at it before the app first starts. Each test begins once the start's refreshes ended.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LoopbackTest {
    protected static ConfigServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Static, so one server serves every test class in the run.
        if (server == null) {
            server = new ConfigServer(new File("stubs/configserver"));
            System.setProperty("config.server", server.url());
        }
    }

    @Before
    public void awaitStart() throws InterruptedException {
        awaitRequests();
    }

    /** Runs the main looper until every reported request start has its end. */
    protected static void awaitRequests() throws InterruptedException {
        await(() -> reported("start") <= reported("end"));
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("requests still running", System.nanoTime() < deadline);
            // The sleep gives pool threads time to answer; idle then runs the callbacks they
            // posted to the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static long reported(String what) {
        // Counts the tag's log lines that begin with the word, such as "start" or "end".
        return ShadowLog.getLogsForTag("RequestReporter").stream().filter(item -> item.msg.startsWith(what)).count();
    }
}
