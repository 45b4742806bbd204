package com.cyvitix;

import server.MedicineServer;

/**
 * Starts the stand-in medicine-search server (stubs/server) once, on a free port, and makes it
 * the JVM's HTTP proxy, so every call OkHttp makes, whatever host it names, lands there.
 */
public final class TestServer {

    private static int port;

    public static synchronized int port() {
        if (port == 0) {
            port = MedicineServer.start(0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }
}
