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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
  private static Splash_screen launch(String onOffAds) {
    SettingsAlien.ON_OFF_ADS = onOffAds;
    return Robolectric.buildActivity(Splash_screen.class).setup().get();
  }

  private static void assertOpened(Splash_screen splash, Intent next) {
    assertEquals(ActivityMenu.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test public void adsOffShowsNameStartsSdkAndOpensMenuAfter3000ms() {
    MobileAds.initialized = false;
    long start = SystemClock.uptimeMillis();
    Splash_screen splash = launch("0");

    assertEquals(BuildConfig.APPNAME,
        ((TextView) splash.findViewById(R.id.appname)).getText().toString());
    assertTrue(MobileAds.initialized);
    shadowOf(Looper.getMainLooper()).idleFor(
        Duration.ofMillis(start + 2999 - SystemClock.uptimeMillis()));
    assertNull(shadowOf(splash).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    assertOpened(splash, shadowOf(splash).getNextStartedActivity());
  }

  @Test public void adsOnOfflineOpensMenuAtOnce() {
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
        .setActiveNetworkInfo(null);
    Splash_screen splash = launch("1");

    assertOpened(splash, shadowOf(splash).getNextStartedActivity());
  }
}
