package com.evtetec.datg.novacorps.player.ext.ima.ad;

import com.evtetec.datg.drax.Optional;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;

import kotlin.Pair;
import kotlin.Unit;

import u9.q_2;

public interface ImaReactiveInternalEvents {
    q_2<Ad> getAdLoadedObservable();

    q_2<Ad> getContentPauseRequestObservable();

    /**
     * Optional because a content resume may arrive without an ad attached.
     */
    q_2<Optional<Ad>> getContentResumeRequestObservable();

    /**
     * Errors carry only their type and code, not the ad that failed.
     */
    q_2<Pair<AdError.AdErrorType, AdError.AdErrorCode>> getAdErrorObservable();

    q_2<Ad> getAdStartedObservable();

    q_2<Ad> getAdCompletedObservable();

    q_2<Ad> getAdFirstQuartileObservable();

    q_2<Ad> getAdMidPointObservable();

    q_2<Ad> getAdThirdQuartileObservable();

    q_2<Ad> getAdPausedObservable();

    q_2<Ad> getAdResumedObservable();

    q_2<Ad> getAdProgressObservable();

    /**
     * These two events carry no ad, only the signal itself.
     */
    q_2<Unit> getAllAdsCompletedObservable();

    q_2<Unit> getAdStallingObservable();

    q_2<Ad> getAdClickedObservable();
}
