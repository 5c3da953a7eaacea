/*
 * String constants for the main package: four public and two private dotted keys built on the
 * package name, plus two private short tags for shows and live.
 */
package com.evtetec.datg.android.abc.main;

public final class MainActivityKt {
   private static final String EXTRA_ITEM_ID = "com.evtetec.datg.android.abc.main.ExtraItemId";
   private static final String EXTRA_ITEM_TAG = "com.evtetec.datg.android.abc.main.ExtraItemTag";
   /**
    * Plain short tags, unlike the package-qualified keys around them.
    */
   private static final String SHOWS_FRAGMENT_TAG = "SHOWS";
   private static final String LIVE_FRAGMENT_TAG = "LIVE";
   public static final String EXTRA_CATEGORY_ID = "com.evtetec.datg.android.abc.categoryName";
   public static final String EXTRA_HERO_DATA = "com.evtetec.datg.android.abc.heroData";
   public static final String EXTRA_PLAYER_DATA = "com.evtetec.datg.android.abc.playerData";
   public static final String EXTRA_VIDEO_START_SOURCE = "com.evtetec.datg.android.abc.details.VideoStartSource";
}
