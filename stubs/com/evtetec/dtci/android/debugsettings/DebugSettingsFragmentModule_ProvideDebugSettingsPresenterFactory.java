// Stand-in for the debug-settings library's Dagger factory of the screen's presenter.
package com.evtetec.dtci.android.debugsettings;

import android.content.Context;

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;

import io.reactivex.Completable;

public final class DebugSettingsFragmentModule_ProvideDebugSettingsPresenterFactory {
    public static DebugSettingsPresenter provideDebugSettingsPresenter(DebugSettingsFragmentModule module, DebugSettings debugSettings, Context context,
            VideoProgressDataSource localDataSource, Completable onEnvironmentToggle) {
        // Unlike a Dagger-generated factory, this returns the module's presenter with no null
        // check.
        return module.provideDebugSettingsPresenter(debugSettings, context, localDataSource, onEnvironmentToggle);
    }
}
