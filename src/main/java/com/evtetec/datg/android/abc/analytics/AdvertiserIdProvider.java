package com.evtetec.datg.android.abc.analytics;

/**
 * Gives the advertiser id and whether ad tracking is limited.
 */
public interface AdvertiserIdProvider {

    String provideAdvertiserId();

    String provideAdvertiserIdThenUpdate();

    /**
     * Returns whether the user has limited ad tracking.
     */
    boolean isLimitAdTrackingEnabled();
}
