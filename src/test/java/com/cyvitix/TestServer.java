/*
 * Gives the Robolectric tests one shared server and the glue for waiting on its answers. port()
 * starts both listeners at its first call only, but on every call rewrites the proxy and
 * trust-store system properties and empties MedicineServer.failing, so whatever a test changed,
 * such as the dead port from unreachable(), is undone by the next port(). waitFor and settle
 * alternate short real sleeps with idling the main looper, because the replies come from other
 * threads and Robolectric's paused main looper runs them only when idled.
 */
package com.cyvitix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import server.MedicineServer;

/**
 * Starts the stand-in medicine-search server (stubs/server) once, on free ports, and makes it
 * the JVM's HTTPS proxy, trusting its certificate, so every HTTPS call OkHttp makes, whatever
 * host it names, lands there; a cleartext call finds no proxy and no such host.
 * Also holds the helpers the test classes share.
 */
public final class TestServer {

    private static int port;
    private static int tlsPort;

    /**
     * Synchronized so two first calls cannot both see 0 and start the servers twice.
     */
    public static synchronized int port() {
        if (port == 0) {
            port = MedicineServer.start(0);
            tlsPort = MedicineServer.startTls();
        }
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tlsPort));
        System.setProperty("javax.net.ssl.trustStore", MedicineServer.keystore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", MedicineServer.PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        MedicineServer.failing.clear();
        return port;
    }

    /** Points the app's HTTPS calls at a closed port until the next port(). */
    static void unreachable() throws java.io.IOException {
        // The socket closes when the try ends, leaving a port nothing listens on, so proxied calls
        // there are refused.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
    }

    /** Retrofit answers on the main looper: idle it until the condition holds, for at most 5 s. */
    static void waitFor(BooleanSupplier condition) {
        // 250 rounds of settle(1), each sleeping 20 ms, make the 5 s limit; a condition that
        // already holds costs no round.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 250);
            settle(1);
        }
    }

    /** Lets the server's answers reach the main looper: 20 ms steps of real time. */
    static void settle(int steps) {
        for (int i = 0; i < steps; i++) {
            try {
                // Real time must pass for the server's threads to answer; idling alone runs only
                // what is already queued.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** An installed app has a signing certificate; MainActivity logs its hash. */
    static void signApp(Application app) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
