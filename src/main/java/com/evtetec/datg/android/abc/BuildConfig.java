package com.evtetec.datg.android.abc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.natgeo.tv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "androidSecure";
  public static final int VERSION_CODE = 1915714;
  public static final String VERSION_NAME = "10.14.0.102";
  public static final String BRAND = "natgeotv";
  public static final String PROTOCOL = "https";
  public static final String ADOBE_CONCURRENCY_ID = "YOUR_ADOBE_CONCURRENCY_ID";
  public static final String CAST_RECEIVER_ID = "YOUR_CAST_RECEIVER_ID";
  public static final String CONFIG_BRAND = "natgeov1";
  public static final String CONFIG_VERSION = "10.14.0";
  public static final String FLAVOR_platform = "android";
  public static final String FLAVOR_protocol = "secure";
  public static final String LOCALE = "en-US";
  public static final String NEWRELICID = "YOUR_NEW_RELIC_APP_TOKEN";
  public static final String SEARCH_CONTENT_PROVIDER = "com.evtetec.datg.android.abc.natgeotv.recentprovider";
}
