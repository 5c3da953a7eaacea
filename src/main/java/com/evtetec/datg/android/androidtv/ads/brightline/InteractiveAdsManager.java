package com.evtetec.datg.android.androidtv.ads.brightline;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import io.reactivex.Observable;

/**
 * Views reach the manager only through WeakReference, so holding the manager never keeps an ad or
 * caption container alive. A cleared reference means that view is gone.
 */
public interface InteractiveAdsManager {

    void init();

    boolean isAdShowing();

    /**
     * Show the interactive ad in the closed captions view
     *
     * @param interactiveAdsContainer The interactive ads overlay that shows where the interactive ads will be presented
     * @param closedCaptionsContainer The closed captions container containing the snapshot thumbnail
     */
    void showAd(WeakReference<ViewGroup> interactiveAdsContainer, WeakReference<ViewGroup> closedCaptionsContainer, String adUnitId);

    Observable<InteractiveAdState> handleInteractiveAdsState();

    /**
     * Release all the interactive ads resources used
     */
    void release();
}
