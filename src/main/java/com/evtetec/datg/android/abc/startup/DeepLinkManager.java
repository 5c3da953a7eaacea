/*
 * Declares the deep-link operations that the presenter factory hands to the splash screen
 * presenter: saving a campaign id, holding a current DeepLink and handling one as an Observable.
 */
package com.evtetec.datg.android.abc.startup;

import io.reactivex.Observable;

public interface DeepLinkManager {

    void saveCampaignId(DeepLink deepLink);

    void setDeepLink(DeepLink deepLink);

    DeepLink getDeepLink();

    Observable<Object> handleDeepLink(DeepLink deepLink);

}
