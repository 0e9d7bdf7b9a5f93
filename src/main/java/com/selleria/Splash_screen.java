/*
 * Shows a splash screen with the app name, starts ad setup, and then moves on to ActivityMenu.
 * When SettingsAlien.ON_OFF_ADS is "1" and a network is up, it first fetches a JSON ads
 * configuration with Volley. It copies that configuration's fields into static SettingsAlien
 * fields. Otherwise it skips the fetch. Every branch, including parse and network failures, ends
 * in openMain, so the menu opens on each path once the splash has started.
 */
package com.selleria;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.selleria.isConfig.isAdsConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash_screen extends Activity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash_screen);

    TextView appName = findViewById(R.id.appname);
    appName.setText(BuildConfig.APPNAME);

    // Runs on every launch, before and regardless of the remote configuration fetch below.
    isAdsConfig.initAds(Splash_screen.this);

    // Only the exact string "1" enables the remote fetch; any other value takes the timed branch
    // below.
    if (SettingsAlien.ON_OFF_ADS.equals("1")) {
      if (checkConnectivity()) {
        loadUrlData();
      } else {
        // Without a network the menu opens at once, with no 3000 ms wait, and SettingsAlien keeps
        // its existing values.
        openMain();
      }
    } else {
      // With ads off, the splash stays on screen for 3000 ms before the menu opens.
      new Handler().postDelayed(new Runnable() {

        @Override public void run() {
          openMain();
        }
      }, 3000);
    }
  }

  // Loads the remote ads configuration, then opens the menu.
  private void loadUrlData() {
    StringRequest stringRequest =
        new StringRequest(Request.Method.GET, SettingsAlien.URL_DATA
                , new Response.Listener<String>() {
              @Override public void onResponse(String response) {
                try {
                  JSONObject jsonObject = new JSONObject(response);
                  // Throws JSONException if "Ads" is missing or not an array, which lands in the
                  // catch below.
                  JSONArray jsonArray = jsonObject.getJSONArray("Ads");
                  // Each element writes the same static fields, so with several elements the last
                  // one wins; with an empty array nothing is assigned and the previous values
                  // stay.
                  for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Each getString, getBoolean and getInt throws on a missing or mistyped key.
                    // An object that fails partway leaves the fields assigned before that key
                    // updated and the rest at their old values.
                    SettingsAlien.STATUS_APP = object.getString("status_app");
                    SettingsAlien.LINK_REDIRECT = object.getString("link_redirect");
                    SettingsAlien.SELECT_MAIN_ADS = object.getString("select_main_ads");
                    SettingsAlien.SELECT_BACKUP_ADS = object.getString("select_backup_ads");
                    SettingsAlien.MAIN_ADS_BANNER = object.getString("main_ads_banner");
                    SettingsAlien.ADMOB_BANNER_COLLAPSE = object.getString("admob_banner_collapse");
                    SettingsAlien.ENABLE_BANNER_MAINACTIVITY =
                        object.getBoolean("enable_banner_mainactivity");
                    SettingsAlien.NATIVE_BANNER_MAINACTIVITY =
                        object.getBoolean("native_banner_mainactivity");
                    SettingsAlien.RINGTONE_SETTING = object.getBoolean("ringtone_setting");
                    SettingsAlien.MAIN_ADS_INTERTITIAL =
                        object.getString("main_ads_intertitial");
                    SettingsAlien.MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN =
                        object.getString("main_native_ads_Admob_or_applovin");
                    SettingsAlien.BACKUP_ADS_BANNER = object.getString("backup_ads_banner");
                    SettingsAlien.BACKUP_ADS_INTERTITIAL =
                        object.getString("backup_ads_intertitial");
                    SettingsAlien.BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN =
                        object.getString("backup_native_ads_Admob_or_applovin");
                    SettingsAlien.INITIALIZE_MAIN_SDK = object.getString("initialize_sdk");
                    SettingsAlien.INITIALIZE_SDK_BACKUP_ADS =
                        object.getString("initialize_sdk_backup_ads");
                    // Replaces any earlier SettingsAlien.INTERVAL value; throws if the value
                    // cannot be read as a number.
                    SettingsAlien.INTERVAL = object.getInt("interval_intertitial");
                    SettingsAlien.HIGH_PAYING_KEYWORD1 =
                        object.getString("high_paying_keyword_1");
                    SettingsAlien.HIGH_PAYING_KEYWORD2 =
                        object.getString("high_paying_keyword_2");
                    SettingsAlien.HIGH_PAYING_KEYWORD3 =
                        object.getString("high_paying_keyword_3");

                    SettingsAlien.HIGH_PAYING_KEYWORD4 =
                        object.getString("high_paying_keyword_4");
                    SettingsAlien.HIGH_PAYING_KEYWORD5 =
                        object.getString("high_paying_keyword_5");
                  }
                  // Reached once the loop ends, including for an empty array.
                  openMain();

                } catch (JSONException e) {
                  // A malformed response still opens the menu, so the app does not stay on the
                  // splash.
                  openMain();
                  Log.i("adslog", "onResponse: json excv " + e.getMessage());
                  e.printStackTrace();
                }
              }
            }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            // Network and HTTP failures also proceed to the menu; the toast only reports the
            // error.
            openMain();
            Log.i("adslog", "onErrorResponse: volley err " + error.getMessage());
            Toast.makeText(Splash_screen.this, "Error" + error.toString(),
                Toast.LENGTH_SHORT).show();
          }
        });

    RequestQueue requestQueue = Volley.newRequestQueue(Splash_screen.this);
    requestQueue.add(stringRequest);
  }

  private void openMain() {
    startActivity(new Intent(getBaseContext(), ActivityMenu.class));
    // Removing the splash from the back stack means Back from the menu does not return here.
    finish();
  }

  private boolean checkConnectivity() {
    ConnectivityManager connMgr = (ConnectivityManager) getSystemService(
        Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
    // All three checks must pass; getActiveNetworkInfo returns null when no network is active.
    return (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable());
  }
}
