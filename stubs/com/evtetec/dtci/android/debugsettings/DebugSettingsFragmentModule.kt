// Stand-in for the debug-settings library's screen module: the presenter of one DebugSettingsFragment.
package com.evtetec.dtci.android.debugsettings

import android.content.Context
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource
import io.reactivex.Completable

@dagger.Module
class DebugSettingsFragmentModule(private val view: DebugSettingsFragment) {
    fun provideDebugSettingsPresenter(debugSettings: DebugSettings, context: Context, localDataSource: VideoProgressDataSource, onEnvironmentToggle: Completable?) =
        DebugSettingsPresenter(view, debugSettings, context, localDataSource, onEnvironmentToggle)
}
