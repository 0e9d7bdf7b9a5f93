/*
 * Gives callers one static entry point that starts the Mobile Ads SDK with a context.
 */
package com.selleria.isConfig;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ad SDK.
 */
public class isAdsConfig {

    public static void initAds(Context context) {
        MobileAds.initialize(context);
    }
}
