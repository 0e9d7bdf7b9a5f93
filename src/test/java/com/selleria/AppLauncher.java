package com.selleria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The start: launches the splash and starts what it opens. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
  @Test public void launch() throws Exception {
    Splash_screen splash = Robolectric.buildActivity(Splash_screen.class).setup().get();
    Intent next = awaitNext(splash);
    System.out.println("splash showed: " + ((TextView) splash.findViewById(R.id.appname)).getText());
    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    System.out.println("opened: " + next.getComponent().getClassName()
        + ", splash finishing: " + splash.isFinishing());
    Activity menu = Robolectric.buildActivity(
        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
        .setup().get();
    System.out.println("started: " + menu.getLocalClassName());
  }

  /** Runs the main looper and the network, for up to 10 s, until the activity starts another. */
  static Intent awaitNext(Activity activity) throws InterruptedException {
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
