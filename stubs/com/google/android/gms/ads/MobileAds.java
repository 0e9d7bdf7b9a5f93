// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it records that it was
// started and serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  public static boolean initialized;

  public static void initialize(Context context) {
    // The real SDK starts its ad services here; this stub ignores context and only sets the flag.
    initialized = true;
  }
}
