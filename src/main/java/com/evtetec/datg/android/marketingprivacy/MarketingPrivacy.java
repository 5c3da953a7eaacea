/*
 * Starts a privacy SDK, supplies consent code to inject, reports the sell-personal-data choice and
 * shows the settings screen on an activity.
 */
package com.evtetec.datg.android.marketingprivacy;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface MarketingPrivacy {
    Completable startSdk();
    Single<String> consentInjectableCode();
    boolean shouldSellPersonalData();
    Single<Boolean> showMarketingPrivacySettings(FragmentActivity activity);
}
