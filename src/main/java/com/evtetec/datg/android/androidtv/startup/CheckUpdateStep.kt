package com.evtetec.datg.android.androidtv.startup

import android.content.Context
import com.evtetec.datg.android.androidtv.startup.exceptions.UpdateAvailable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckUpdateStep @Inject constructor(private val context: Context) : StartupStep() {

    override fun execute(): Single<Unit> {
        return Startup.isUpdateAvailable(context).map { (optional, forced) ->
            // Either update ends the flow here; the splash screen shows the matching update screen.
            if (forced || optional) {
                throw UpdateAvailable(forced)
            }
        }
    }
}
