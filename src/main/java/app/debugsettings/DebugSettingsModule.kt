/*
 * Dagger module that supplies the debug settings presenter, binding it to the fragment given at
 * construction.
 */
package app.debugsettings

import android.content.Context

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource
import com.evtetec.datg.novacorps.player.videoprogress.di.Local

import dagger.Module
import dagger.Provides

import javax.inject.Named

import io.reactivex.Completable

@Module
class DebugSettingsModule(private val view: DebugSettingsFragment) {

    /**
     * The toggle Completable is nullable; when it is absent the presenter only clears video
     * progress before exiting.
     */
    @Provides
    fun providePresenter(
        debugSettings: DebugSettingsRepository,
        context: Context,
        @Local localDataSource: VideoProgressDataSource,
        @Named("DebugSettingsOnEnvironmentToggle") onEnvironmentToggle: Completable?
    ): DebugSettingsPresenter =
        DebugSettingsPresenter(view, debugSettings, context, localDataSource, onEnvironmentToggle)
}
