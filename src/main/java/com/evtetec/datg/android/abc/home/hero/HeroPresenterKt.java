/*
 * Holds private string constants for a log tag and the hero theme and color type keys.
 */
package com.evtetec.datg.android.abc.home.hero;

public final class HeroPresenterKt {
    private static final String TAG= "HeroPresenter";
    private static final String HERO_THEME_TYPE = "tile_color";
    private static final String HERO_COLOR_TYPE = "primary";
}
