/*
 * Holds private constants: two namespaced key strings, a fragment tag string and a background
 * image timeout of 5000.
 */
package com.evtetec.datg.android.abc.details;

public final class ContentDetailsActivityKt {
    private static final String EXTRA_SHOW = "com.evtetec.datg.android.abc.details.ExtraShow";

    private static final String EXTRA_COLLECTION_NAME = "com.evtetec.datg.android.abc.details.ExtraCollectionName";

    private static final String UP_SELL_TAG = "UP_SELL_FRAGMENT";

    private static final int TIMEOUT_BACKGROUND_IMAGE = 5000;
}
