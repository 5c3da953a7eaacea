/*
 * Holds four private intent extra key constants with the same string values as those in
 * MoreProvidersActivityKt, so both screens use identical keys.
 */
package com.evtetec.datg.android.abc.signin;

public final class ProviderSelectionActivityKt {
  private static final String EXTRA_BRAND = "com.evtetec.datg.android.starlord.signin.ExtraBrand";
  private static final String EXTRA_HERO_DATA = "com.evtetec.datg.android.starlord.signin.ExtraHeroData";
  private static final String EXTRA_LIVE = "com.evtetec.datg.android.starlord.signin.ExtraLive";
  private static final String EXTRA_PLAYER_DATA = "com.evtetec.datg.android.starlord.signin.ExtraPlayerData";
}
