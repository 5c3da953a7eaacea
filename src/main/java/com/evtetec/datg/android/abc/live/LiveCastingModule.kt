/*
 * Supplies a LiveCastingPresenter built from the fragment this module holds and the injected cast
 * manager.
 */
package com.evtetec.datg.android.abc.live

import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.di.FragmentScope

import dagger.Module
import dagger.Provides

@Module
class LiveCastingModule(private val view: LiveCasting.View) {

    @FragmentScope
    @Provides
    fun provideLiveCastingPresenter(castManager: CastManager): LiveCasting.Presenter = LiveCastingPresenter(view, castManager)
}
