/*
 * Holds private constants: a 0.3 float ratio, a tag string and three string identifiers. There are
 * no methods.
 */
package com.evtetec.datg.android.abc.common.rows.marketing;

public final class SlimMarketingModuleAdapterItemKt {
    private static final float DARK_RATIO = .3f;

    private static final String TAG = "MarketingModuleAdapterItem";
    private static final String MARKETING_ICON_IDENTIFIER = "marketingIcon";
    private static final String BACKGROUND_COLOR_IDENTIFIER = "buttoncolor";
    private static final String TEXT_COLOR_IDENTIFIER = "buttontext";

}
