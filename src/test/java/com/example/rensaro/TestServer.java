/*
 * Gives every test the same server: the first url() call starts it and stores its address in a
 * system property, and later calls and answers() reuse it.
 */
package com.example.rensaro;

import java.io.IOException;

import server.GameServer;

/**
 * The stand-in game server for the tests: started once per JVM on a free port of this machine,
 * its address handed to the app through the setting that {@code AppConfig.SERVER_URL} reads.
 */
public final class TestServer {
    private static final String PROPERTY = "rensaro.server.url";
    private static GameServer server;

    private TestServer() {
    }

    /** Starts the server unless the setting already points at one; returns its base URL. */
    public static synchronized String url() {
        // If the property was already set from outside, the server is not started, and answers()
        // then returns null.
        String url = System.getProperty(PROPERTY);
        if (url == null) {
            try {
                // Port 0 lets the system pick a free port; start failures become unchecked, so
                // callers need not catch them.
                server = new GameServer().start(0);
                url = server.getUrl();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty(PROPERTY, url);
        }
        return url;
    }

    /** The started server: each request takes its monitor, so a test that holds it keeps the answers back. */
    public static Object answers() {
        url();
        return server;
    }
}
