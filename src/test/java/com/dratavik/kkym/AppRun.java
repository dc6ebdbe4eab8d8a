/*
 * Gives each test a local HTTP server plus helpers for launching and driving activities. The
 * constructor binds a port chosen by the OS and points the JVM-wide http.proxyHost and
 * http.proxyPort at it. So only one AppRun can be open at a time, and close must run to undo the
 * settings. Each request is recorded in requests and bodies, then answered from routes by its
 * decoded path, so one route serves every query string.
 */
package com.dratavik.kkym;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.dratavik.kkym.ui.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: starts the app as its host would, and serves HTTP on 127.0.0.1, where the JVM's
 * proxy setting sends the app's plain-HTTP requests.
 */
public final class AppRun implements AutoCloseable {

    /** Path to status and body; a path not listed answers 404. */
    public final Map<String, Object[]> routes = new ConcurrentHashMap<>();
    /** The path and query of every request, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The body of every request, in the same order. */
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public AppRun() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // getPath is decoded while getRawQuery is not. A request for /files/app%20v2.apk is
        // recorded and matched as /files/app v2.apk, while a query such as ?a=%20 is kept as sent.
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(exchange.getRequestURI().getPath() + (query == null ? "" : "?" + query));
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            Object[] answer = routes.getOrDefault(exchange.getRequestURI().getPath(), new Object[] {404, "none"});
            // A byte[] body is sent unchanged; anything else is sent as its toString in UTF-8. So
            // the 404 default answers with the four bytes of "none".
            byte[] body = answer[1] instanceof byte[] ? (byte[]) answer[1] : answer[1].toString().getBytes("UTF-8");
            // The status is cast from the route's first slot, so serve must be given an int. For
            // HttpServer, a length of zero here means a chunked reply rather than an empty one.
            exchange.sendResponseHeaders((Integer) answer[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void serve(String path, int status, Object body) {
        routes.put(path, new Object[] {status, body});
    }

    @Override
    public void close() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Points the online parameters at a file whose about data holds the entries "one" and "two". */
    public static void configAboutEntries() throws IOException {
        File config = File.createTempFile("config", ".json");
        config.deleteOnExit();
        Files.write(config.toPath(), "{\"key_about_data\":[{\"name\":\"one\"},{\"name\":\"two\"}]}".getBytes("UTF-8"));
        System.setProperty("kkym.onlineconfig", config.getPath());
    }

    /** Launches AppStart and lets the splash hand over to MainActivity. */
    public static MainActivity launch() {
        Activity splash = Robolectric.buildActivity(AppStart.class).setup().get();
        // Advances the main looper's clock by two seconds and runs whatever falls due. That way a
        // hand-over the splash delays by up to two seconds has happened before startNext looks for
        // it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return (MainActivity) startNext(splash);
    }

    /** Builds, as the host would, the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static Activity startNext(Activity from) {
        // The intent is taken off the shadow's record, so each started intent is built only once.
        // When none is recorded this returns null, and the next line throws a
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A horizontal swipe through the activity's own touch dispatch, from fromX to toX. */
    public static void swipe(Activity activity, float fromX, float toX) {
        // The touch passes x=150 on the way. So a swipe from 300 to 20 moves left and one from 20
        // to 250 moves right, over 100 ms with a 10-pixel vertical drift.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 150, 305, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, toX, 310, 0));
    }

    /** Runs the main looper until the condition holds; background answers arrive there. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each pass runs what is due on the main looper, then sleeps 20 ms so worker threads
            // can post their answers. The whole wait fails after ten seconds.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
