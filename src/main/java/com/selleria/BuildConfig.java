package com.selleria;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.selleria.bearsounds";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Bear";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.3";
  public static final String ADMOB_BANNERCOLLAPS = "ca-app-pub-0000000000000000/0000000001";
  public static final String ADMOB_INTER = "ca-app-pub-0000000000000000/0000000002";
  public static final String ADMOB_NATIVE = "ca-app-pub-0000000000000000/0000000003";
  public static final String APPNAME = "Bear Sounds";
  public static final int INTERVAL = 2;
  public static final String ONESIGNALID = "YOUR_ONESIGNAL_APP_ID";
  public static final String PRIVACY = "https://apps.example/p/privacy-policy.html";
}
