/*
 * A startup step that passes on ConnectivityUtil's connection check. Any failure is replaced by a
 * NoInternetException carrying the configured no-internet message, whatever the original error
 * was.
 */
package com.evtetec.datg.android.androidtv.startup

import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.startup.exceptions.NoInternetException
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConnectivityStep @Inject constructor(
    private val connectivityUtil: ConnectivityUtil,
    private val messageHandler: MessageHandler
) : StartupStep() {

    override fun execute(): Single<Unit> {
        // The original error is not attached to the new exception.
        return connectivityUtil.verifyInternetConnection()
            .onErrorResumeNext { Single.error(NoInternetException(messageHandler.noInternetErrorMessage)) }
    }
}
