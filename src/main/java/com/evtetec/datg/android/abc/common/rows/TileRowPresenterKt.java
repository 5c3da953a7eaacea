/*
 * Holds only a private string constant, with no methods and no instances.
 */
package com.evtetec.datg.android.abc.common.rows;

public final class TileRowPresenterKt {

    private static final String TAG = "TileRowPresenter";

}
