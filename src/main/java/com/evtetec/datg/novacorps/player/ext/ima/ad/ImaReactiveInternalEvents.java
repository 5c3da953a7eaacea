/*
 * Exposes the IMA SDK ad lifecycle as Observables. Load, start, quartile, pause, resume, progress,
 * click and completion events emit the Ad. Errors emit a pair of error type and error code, and
 * the all-completed and stalling events carry only Unit. Content resume wraps the Ad in an
 * Optional, so it can arrive without one.
 */
package com.evtetec.datg.novacorps.player.ext.ima.ad;

import com.evtetec.datg.drax.Optional;
import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdError;

import kotlin.Pair;
import kotlin.Unit;

import io.reactivex.Observable;

public interface ImaReactiveInternalEvents {
    Observable<Ad> getAdLoadedObservable();

    Observable<Ad> getContentPauseRequestObservable();

    Observable<Optional<Ad>> getContentResumeRequestObservable();

    Observable<Pair<AdError.AdErrorType, AdError.AdErrorCode>> getAdErrorObservable();

    Observable<Ad> getAdStartedObservable();

    Observable<Ad> getAdCompletedObservable();

    Observable<Ad> getAdFirstQuartileObservable();

    Observable<Ad> getAdMidPointObservable();

    Observable<Ad> getAdThirdQuartileObservable();

    Observable<Ad> getAdPausedObservable();

    Observable<Ad> getAdResumedObservable();

    Observable<Ad> getAdProgressObservable();

    Observable<Unit> getAllAdsCompletedObservable();

    Observable<Unit> getAdStallingObservable();

    Observable<Ad> getAdClickedObservable();
}
