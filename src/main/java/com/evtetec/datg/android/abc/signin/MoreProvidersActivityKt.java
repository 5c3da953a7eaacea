/*
 * Holds private constants. Four are intent extra keys whose string values match those in
 * ProviderSelectionActivityKt. The fifth is a column count of two for tablets in landscape.
 */
package com.evtetec.datg.android.abc.signin;

public final class MoreProvidersActivityKt {
  private static final String EXTRA_BRAND = "com.evtetec.datg.android.starlord.signin.ExtraBrand";
  private static final String EXTRA_HERO_DATA = "com.evtetec.datg.android.starlord.signin.ExtraHeroData";
  private static final String EXTRA_LIVE = "com.evtetec.datg.android.starlord.signin.ExtraLive";
  private static final String EXTRA_PLAYER_DATA = "com.evtetec.datg.android.starlord.signin.ExtraPlayerData";
  private static final int PROVIDERS_COLUMNS_NUMBER_FOR_TABLET_ON_LANDSCAPE = 2;
}
