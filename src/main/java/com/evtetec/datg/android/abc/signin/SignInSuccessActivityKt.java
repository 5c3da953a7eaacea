/*
 * Holds five private string constants, each a dotted key under the same signin.success prefix, for
 * brand, hero data, layout, layout type and player data.
 */
package com.evtetec.datg.android.abc.signin;

public final class SignInSuccessActivityKt {
    private static final String EXTRA_BRAND = "com.evtetec.datg.android.starlord.signin.success.brand";
    private static final String EXTRA_HERO_DATA = "com.evtetec.datg.android.starlord.signin.success.heroData";
    private static final String EXTRA_LAYOUT = "com.evtetec.datg.android.starlord.signin.success.layout";
    private static final String EXTRA_LAYOUT_TYPE = "com.evtetec.datg.android.starlord.signin.success.layoutType";
    private static final String EXTRA_PLAYER_DATA = "com.evtetec.datg.android.starlord.signin.success.playerData";
}
