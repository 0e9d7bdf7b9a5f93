/*
 * Holds the ads settings as mutable public statics shared across the whole process. A few start
 * from build-time BuildConfig values and the rest from literal defaults. The splash and the tests
 * overwrite them in place, so a value set by one run stays until something sets it again.
 */
package com.selleria;

/**
 * Runtime ads settings that the splash reads and fills from the remote ads config, as public statics.
 */
public class SettingsAlien {
  /**
   * The tests use two values: "0" takes the no-fetch path and "1" fetches the remote config.
   */
  public static String ON_OFF_ADS = "1";
  /**
   * The address the config is requested from; the tests replace it with a local server URL before
   * the splash is built.
   */
  public static String URL_DATA = "#";
  public static String STATUS_APP = "";
  public static String LINK_REDIRECT = "";
  public static String SELECT_MAIN_ADS = "";
  public static String SELECT_BACKUP_ADS = "";
  public static String MAIN_ADS_BANNER = "";
  public static String ADMOB_BANNER_COLLAPSE = BuildConfig.ADMOB_BANNERCOLLAPS;
  public static Boolean ENABLE_BANNER_MAINACTIVITY = false;
  public static Boolean NATIVE_BANNER_MAINACTIVITY = false;
  public static Boolean RINGTONE_SETTING = false;
  public static String MAIN_ADS_INTERTITIAL = BuildConfig.ADMOB_INTER;
  public static String MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN = BuildConfig.ADMOB_NATIVE;
  public static String BACKUP_ADS_BANNER = "";
  public static String BACKUP_ADS_INTERTITIAL = "";
  public static String BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN = "";
  public static String INITIALIZE_MAIN_SDK = "";
  public static String INITIALIZE_SDK_BACKUP_ADS = "";
  /**
   * The tests expect a numeric interval from the config to replace this, and a non-numeric one to
   * leave it as it was.
   */
  public static int INTERVAL = BuildConfig.INTERVAL;
  public static String HIGH_PAYING_KEYWORD1 = "";
  public static String HIGH_PAYING_KEYWORD2 = "";
  public static String HIGH_PAYING_KEYWORD3 = "";
  public static String HIGH_PAYING_KEYWORD4 = "";
  public static String HIGH_PAYING_KEYWORD5 = "";
}
