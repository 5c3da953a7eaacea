/*
 * Extends an ad callback with a JavaScript-callable onAdFreePod hook and an Observable of its
 * events. The AD_FREE_POD constant, repeated on the singleton Companion, holds the hook's method
 * name as a string.
 */
package com.evtetec.datg.novacorps.player.ad.interactive;

import android.webkit.JavascriptInterface;

import kotlin.Unit;

import io.reactivex.Observable;

public interface TrueXCallback extends VpaidCallback {
    public static final String AD_FREE_POD = "onAdFreePod";

    public static final TrueXCallback.Companion Companion = TrueXCallback.Companion.$$INSTANCE;

    @JavascriptInterface
    public void onAdFreePod();

    public Observable<Unit> getOnAdFreePodObservable();

    public static final class Companion {
        public static final String AD_FREE_POD = "onAdFreePod";
        static final TrueXCallback.Companion $$INSTANCE;

        private Companion() {
        }

        static {
            TrueXCallback.Companion instance = new TrueXCallback.Companion();
            $$INSTANCE = instance;
        }
    }
}
