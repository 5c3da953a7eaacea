/*
 * Checks network connectivity once, synchronously, and emits a StartupError with a localized
 * header and message when offline. Unlike the other steps here, it lets that error reach the
 * caller and uses no scheduler.
 */
package com.evtetec.datg.android.abc.startup.steps

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.isConnected
import com.evtetec.datg.android.abc.startup.StartupError
import com.evtetec.datg.groot.Groot
import io.reactivex.Single

class InternetConnectivityChecker(
    private val context: Context
) : StartupStep {

    override fun execute(): Single<StartupStatus> {
        Groot.debug("StartupSteps", "---Start InternetConnectivityChecker Step---")
        // The check and the string lookups happen when execute() is called, so a later subscriber
        // gets the result captured then, not the current state.
        return if (context.isConnected) {
            Groot.debug("StartupSteps", "---Finished InternetConnectivityChecker Step---")
            Single.just(StartupStatus.Success)
        } else {
            Groot.error("StartupSteps", "---Error InternetConnectivityChecker Step---")
            Single.error(
                StartupError(
                    context.getString(R.string.no_connectivity_error_header),
                    context.getString(R.string.no_connectivity_error_message)
                )
            )
        }
    }
}
