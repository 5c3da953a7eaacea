package com.evtetec.datg.android.androidtv.live.liveevent

import dagger.Subcomponent

/** The live event screen's part of the graph: its presenter, made for the screen's view and event layout. */
@Subcomponent(modules = [LiveEventModule::class])
interface LiveEventComponent {
    fun inject(liveEventActivity: LiveEventActivity)
}
