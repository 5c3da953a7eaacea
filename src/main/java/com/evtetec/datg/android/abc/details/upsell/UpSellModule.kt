package com.evtetec.datg.android.abc.details.upsell

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.profile.Profile
import dagger.Module
import dagger.Provides

/**
 * Built for each upsell dialog with the show that is to be added to My List.
 */
@Module
class UpSellModule(private val view: UpSellView, private val showId: String) {

    @Provides
    fun provideUpSellPresenter(
        oneIdSessionDelegate: OneIdSessionDelegate,
        profileManager: Profile.Manager,
        analyticsTracker: AnalyticsTracker,
        navigator: Navigator
    ): UpSellPresenter =
        UpSellPresenter(view, oneIdSessionDelegate, profileManager, analyticsTracker, showId, navigator)
}
