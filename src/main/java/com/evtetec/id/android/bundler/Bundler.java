/*
 * Declares a component that is set up with an identifier, context, partner, language and a
 * Listener, then hands out a bundle through a callback.
 */
package com.evtetec.id.android.bundler;

import android.content.Context;

import com.evtetec.id.android.tracker.TrackerEventKey;

public interface Bundler {

    void initialize(String unid, Context applicationContext, String partnerId, String language, Listener listener);

    void getBundle(BundlerCallback<BundlerCallbackData> callback);

    interface Listener {
        void onComplete(boolean isSuccess);
        void onFailure(TrackerEventKey trackerEventKey);
    }
}
