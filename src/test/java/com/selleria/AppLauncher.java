/*
 * Runs the start-up path end to end under Robolectric. It serves a config file from a local HTTP
 * server and points SettingsAlien.URL_DATA at it. Then it builds the splash, waits for the
 * activity the splash starts, and prints what the splash showed and which settings it filled.
 * Last, it builds that activity from the same intent. The file comes from the "ads" system
 * property, else stubs/ads.json, and SplashScreenTest reuses serve and awaitNext.
 */
package com.selleria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: serves the ads config, launches the splash and starts what it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
  @Test public void launch() throws Exception {
    // Set before the splash is built so that its config request goes to the local server.
    SettingsAlien.URL_DATA =
        serve(Files.readAllBytes(Paths.get(System.getProperty("ads", "stubs/ads.json"))));
    Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
    Intent next = awaitNext(splash);
    System.out.println("splash showed: " + ((TextView) splash.findViewById(R.id.appname)).getText());
    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    System.out.println("opened: " + next.getComponent().getClassName()
        + ", splash finishing: " + splash.isFinishing());
    System.out.println("STATUS_APP=" + SettingsAlien.STATUS_APP + " RINGTONE_SETTING="
        + SettingsAlien.RINGTONE_SETTING + " INTERVAL=" + SettingsAlien.INTERVAL);
    // The class comes from the name in the intent, and the intent is passed in so the new activity
    // sees the same extras; asSubclass throws if that class is not an Activity.
    Activity menu = Robolectric.buildActivity(
        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
        .setup().get();
    System.out.println("started: " + menu.getLocalClassName());
  }

  /** Serves body over HTTP on 127.0.0.1 at a free port and returns its URL. */
  static String serve(byte[] body) throws IOException {
    // Port 0 lets the OS pick a free port, and a backlog of 0 means the system default.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    // Every path gets the same body with status 200; a zero-length body would be sent chunked,
    // since this API reads length 0 that way.
    server.createContext("/", exchange -> {
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    });
    // Requests are handled on the server's own thread, so they are answered while the test thread
    // sleeps.
    server.start();
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  /** Runs the main looper and the network, for up to 10 s, until the activity starts another. */
  static Intent awaitNext(Activity activity) throws InterruptedException {
    // 200 rounds of 50 ms make the 10 s limit. The check comes first, so an activity started
    // during setup returns at once. The real sleep lets the server thread answer, and idling the
    // main looper then runs any callback posted to it.
    for (int i = 0; i < 200; i++) {
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null) {
        return next;
      }
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
    throw new AssertionError("no activity started");
  }
}
