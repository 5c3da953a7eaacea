/*
 * Binds InteractiveAdsManager to BrightlineInteractiveAdsManager without a scope, returning the
 * argument unchanged. The object after it offers the same pass-through as a static call taking the
 * module and the manager.
 */
package com.evtetec.datg.android.androidtv.di.module

import com.evtetec.datg.android.androidtv.ads.brightline.BrightlineInteractiveAdsManager
import com.evtetec.datg.android.androidtv.ads.brightline.InteractiveAdsManager
import dagger.Module
import dagger.Provides

/** The interactive ads the video player shows over an ad break. */
@Module
class InteractiveAdsModule {
    @Provides
    fun provideInteractiveAdsManager(manager: BrightlineInteractiveAdsManager): InteractiveAdsManager = manager
}

object InteractiveAdsModule_ProvideInteractiveAdsManagerFactory {
    @JvmStatic fun provideInteractiveAdsManager(module: InteractiveAdsModule, manager: BrightlineInteractiveAdsManager) = module.provideInteractiveAdsManager(manager)
}
