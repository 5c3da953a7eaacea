package app.debugsettings

import android.content.Context

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource
import com.evtetec.datg.novacorps.player.videoprogress.di.Local

import dagger.Module
import dagger.Provides

import javax.inject.Named

import u9.a_2

@Module
class DebugSettingsModule(private val view: DebugSettingsFragment) {

    @Provides
    fun providePresenter(
        debugSettings: DebugSettingsRepository,
        context: Context,
        @Local localDataSource: VideoProgressDataSource,
        @Named("DebugSettingsOnEnvironmentToggle") onEnvironmentToggle: a_2?
    ): DebugSettingsPresenter =
        DebugSettingsPresenter(view, debugSettings, context, localDataSource, onEnvironmentToggle)
}
