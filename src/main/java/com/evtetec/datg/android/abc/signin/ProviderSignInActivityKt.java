/*
 * Holds six private string constants, each a dotted key under the same signin prefix, for brand,
 * hero data, live, player data, provider and provider URL.
 */
package com.evtetec.datg.android.abc.signin;

public final class ProviderSignInActivityKt {
    private static final String EXTRA_BRAND = "com.evtetec.datg.android.starlord.signin.ExtraBrand";
    private static final String EXTRA_HERO_DATA = "com.evtetec.datg.android.starlord.signin.ExtraHeroData";
    private static final String EXTRA_LIVE = "com.evtetec.datg.android.starlord.signin.ExtraLive";
    private static final String EXTRA_PLAYER_DATA = "com.evtetec.datg.android.starlord.signin.ExtraPlayerData";
    private static final String EXTRA_PROVIDER = "com.evtetec.datg.android.starlord.signin.ExtraProvider";
    /**
     * The last segment of this key is ExtraProviderUrl, while the constant is named EXTRA_URL.
     */
    private static final String EXTRA_URL = "com.evtetec.datg.android.starlord.signin.ExtraProviderUrl";
}
