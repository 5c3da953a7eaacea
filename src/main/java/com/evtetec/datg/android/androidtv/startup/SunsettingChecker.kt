/*
 * A startup step that, at subscription, reads the sunsetting config and fails the Single with
 * SunsettingNeeded when it is enabled.
 */
package com.evtetec.datg.android.androidtv.startup

import com.evtetec.datg.android.androidtv.startup.exceptions.SunsettingNeeded
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SunsettingChecker @Inject constructor() : StartupStep() {
    override fun execute(): Single<Unit> {
        return Single.fromCallable {
            Guardians.getSunsetting().let { sunsetting ->
                if (sunsetting?.enabled == true) {
                    throw SunsettingNeeded()
                }
            }
        }
    }
}
