/*
 * Checks the splash's branches under Robolectric. With ads off, it shows the app name, starts the
 * ad SDK and opens the menu after 3000 ms. With ads on and no network, it opens the menu at once.
 * With ads on, it fetches the config from a local server and fills SettingsAlien, also when a
 * field is malformed, the Ads list is empty or repeated, or the server is unreachable. Each case
 * checks that ActivityMenu was started and the splash is finishing. Settings are static, so each
 * test sets what it relies on first.
 */
package com.selleria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
  /**
   * The switch is static, so it must be set before the activity is built.
   */
  private static Splash_screen launch(String onOffAds) {
    SettingsAlien.ON_OFF_ADS = onOffAds;
    return Robolectric.buildActivity(Splash_screen.class).setup().get();
  }

  private static void assertOpened(Splash_screen splash, Intent next) {
    assertEquals(ActivityMenu.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  private static String adsJson() throws Exception {
    return new String(Files.readAllBytes(Paths.get("stubs/ads.json")));
  }

  @Test public void adsOffShowsNameStartsSdkAndOpensMenuAfter3000ms() {
    // Reset first because the flag is static and an earlier test may have set it.
    MobileAds.initialized = false;
    long start = SystemClock.uptimeMillis();
    Splash_screen splash = launch("0");

    assertEquals(BuildConfig.APPNAME,
        ((TextView) splash.findViewById(R.id.appname)).getText().toString());
    assertTrue(MobileAds.initialized);
    // Idles to 2999 ms after the recorded start, so setup time is not counted twice: if setup took
    // 40 ms, this idles 2959 ms, and nothing may be started yet; the next 20 ms pass the 3000 ms
    // mark.
    shadowOf(Looper.getMainLooper()).idleFor(
        Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
    assertNull(shadowOf(splash).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    assertOpened(splash, shadowOf(splash).getNextStartedActivity());
  }

  @Test public void adsOnOfflineOpensMenuAtOnce() {
    // A null active network makes the device look offline.
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
        .setActiveNetworkInfo(null);
    Splash_screen splash = launch("1");

    // No looper idling here: the menu must already be started when setup returns.
    assertOpened(splash, shadowOf(splash).getNextStartedActivity());
  }

  @Test public void servedConfigFillsSettingsAndOpensMenu() throws Exception {
    SettingsAlien.URL_DATA = AppLauncher.serve(adsJson().getBytes());
    Splash_screen splash = launch("1");

    assertOpened(splash, AppLauncher.awaitNext(splash));
    // These expected values must match what the served file holds.
    assertEquals("live", SettingsAlien.STATUS_APP);
    assertEquals(true, SettingsAlien.RINGTONE_SETTING);
    assertEquals(5, SettingsAlien.INTERVAL);
    assertEquals("hosting", SettingsAlien.HIGH_PAYING_KEYWORD5);
  }

  @Test public void nonNumericIntervalKeepsLaterFieldsAndStillOpensMenu() throws Exception {
    // Preset values show how far the parse got: the backup SDK field before interval gets its new
    // value, interval keeps 7, and keyword1 after it keeps "old".
    SettingsAlien.INITIALIZE_SDK_BACKUP_ADS = "old";
    SettingsAlien.INTERVAL = 7;
    SettingsAlien.HIGH_PAYING_KEYWORD1 = "old";
    SettingsAlien.URL_DATA = AppLauncher.serve(adsJson()
        .replace("\"interval_intertitial\": 5", "\"interval_intertitial\": \"often\"").getBytes());
    Splash_screen splash = launch("1");

    assertOpened(splash, AppLauncher.awaitNext(splash));
    assertEquals("sdk-backup-1", SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
    assertEquals(7, SettingsAlien.INTERVAL);
    assertEquals("old", SettingsAlien.HIGH_PAYING_KEYWORD1);
  }

  @Test public void emptyOrSeveralAdsEntriesOpenMenuOnce() throws Exception {
    String json = adsJson();
    // Skips the brace at index 0 and cuts up to the last ']', which gives the first Ads object
    // when the file has the shape {"Ads": [ {...} ]}.
    String entry = json.substring(json.indexOf('{', 1), json.lastIndexOf(']'));
    for (String ads : new String[] {"[]", "[" + entry + "," + entry + "]"}) {
      SettingsAlien.URL_DATA = AppLauncher.serve(("{\"Ads\": " + ads + "}").getBytes());
      Splash_screen splash = launch("1");

      assertOpened(splash, AppLauncher.awaitNext(splash));
      // A second start, for example one per entry, would show up here.
      assertNull(shadowOf(splash).getNextStartedActivity());
    }
  }

  @Test public void unreachableConfigToastsErrorAndOpensMenu() throws Exception {
    // The port is bound and closed again at once, so a connection to it is refused.
    try (ServerSocket closed = new ServerSocket(0)) {
      SettingsAlien.URL_DATA = "http://127.0.0.1:" + closed.getLocalPort() + "/";
    }
    Splash_screen splash = launch("1");

    assertOpened(splash, AppLauncher.awaitNext(splash));
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
  }
}
