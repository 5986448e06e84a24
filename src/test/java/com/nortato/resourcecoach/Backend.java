package com.nortato.resourcecoach;

import android.content.Context;

import com.nortato.resourcecoach.common.Constants;
import com.nortato.resourcecoach.common.SessionManager;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Test helpers: a fresh stand-in backend on the port of Constants.REST_URL_DOMAIN, the signed-in
 * state a login screen leaves, and waiting for the app's background calls.
 */
public final class Backend {

    /**
     * Kept in the JVM-wide system properties, so the server is found and stopped from whichever
     * class loader runs the next test.
     */
    private static final String RUNNING = "resourcecoach.backend.running";

    private Backend() {
    }

    /** Starts the backend anew from its data file; the one a previous test left is stopped. */
    public static void restart() throws Exception {
        if (!Constants.REST_URL_DOMAIN.startsWith("http://127.0.0.1:")) {
            throw new IllegalStateException("Run the tests with -Dresourcecoach.server pointing at 127.0.0.1 (the pom sets it)");
        }
        Closeable previous = (Closeable) System.getProperties().get(RUNNING);
        if (previous != null) {
            previous.close();
        }
        System.getProperties().put(RUNNING, new BackendServer(URI.create(Constants.REST_URL_DOMAIN).getPort(), BackendServer.DATA_FILE));
    }

    /** Replaces the backend with a server that answers every call with this status and body, after a delay. */
    public static void answerAll(int status, String body, long delayMillis) throws Exception {
        ((Closeable) System.getProperties().get(RUNNING)).close();
        // Bound to the backend's port, so the app's URLs reach it unchanged. Backlog 0 means the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(Constants.REST_URL_DOMAIN).getPort()), 0);
        server.createContext("/", exchange -> {
            try {
                // The delay gives a test time to act before any answer arrives.
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                // The handler may throw only IOException.
                throw new IOException(e);
            }
            byte[] bytes = body.getBytes("UTF-8");
            // To this server, length 0 means chunked, so an empty body still arrives as an empty
            // answer.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Stopping waits 0 s for open exchanges.
        System.getProperties().put(RUNNING, (Closeable) () -> server.stop(0));
    }

    /** Signs in as the backend's user with that id and type, as the login screen would. */
    public static void signIn(Context context, String userId, String userType) throws Exception {
        // The user id and type go into the JSON unescaped, so they must not hold quotes or
        // backslashes.
        new SessionManager(context).setLoginstate(true);
        String userResponse = "{\"response\":{\"status\":\"1\",\"message\":\"Login\",\"data\":{\"userdata\":{\"id\":\"" + userId
                + "\"},\"login_usertype\":\"" + userType + "\"}}}";
        // commit, so the activity built next already reads this user.
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
                .edit().putString("UserResponse", userResponse).commit();
    }

    /** Runs the main looper until the condition holds, while background calls go on. */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 × 25 ms, about 5 s. On timeout it returns quietly and the caller's asserts
        // decide.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        // One more idle runs what the last answer posted after the condition turned true.
        shadowOf(getMainLooper()).idle();
    }

    /** Serves a picture at http://127.0.0.1:port + path until the caller stops the server. */
    public static HttpServer serveImage(String path, byte[] png) throws IOException {
        // Port 0 lets the system pick a free port; read it from server.getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        return server;
    }
}
