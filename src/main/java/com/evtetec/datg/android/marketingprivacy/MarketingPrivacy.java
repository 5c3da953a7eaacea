package com.evtetec.datg.android.marketingprivacy;

import androidx.fragment.app.FragmentActivity;

import u9.a_2;
import u9.w_2;

public interface MarketingPrivacy {
    a_2 startSdk();
    w_2<String> consentInjectableCode();
    boolean shouldSellPersonalData();
    /**
     * Needs a FragmentActivity because the settings screen is shown from that activity.
     */
    w_2<Boolean> showMarketingPrivacySettings(FragmentActivity activity);
}
