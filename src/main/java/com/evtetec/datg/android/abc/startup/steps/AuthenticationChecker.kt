/*
 * A startup step that checks authentication status on the io scheduler and maps the outcome to a
 * status. Success stays Success, and a DistributorNotAvailableError becomes a Warning whose
 * localized message names the distributor. Any other error is treated as Success.
 */
package com.evtetec.datg.android.abc.startup.steps

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.DistributorNotAvailableError
import com.evtetec.datg.groot.Groot
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AuthenticationChecker(
    private val context: Context,
    private val authenticationManager: AuthenticationManager,
    private val ioScheduler: Scheduler = Schedulers.io()
) : StartupStep {

    /**
     * Fills the distributor name into the string resource's format argument.
     */
    private fun getDistributorNoLongerAvailableMessage(distributor: String): String =
        context.getString(R.string.distributor_no_longer_available_error_message, distributor)

    override fun execute(): Single<out StartupStatus> {
        // Taken when execute() is called, not on subscription, so the logged duration includes any
        // wait before subscribing.
        val startTime = System.currentTimeMillis()
        return Single.just(StartupStatus.Success)
            .flatMap {
                Groot.debug("StartupSteps", "---Start AuthenticationChecker Step---")
                authenticationManager.checkAuthenticationStatus()
            }
            .flatMap {
                Groot.debug("StartupSteps", "---Finished AuthenticationChecker Step - " +
                        "Duration: ${System.currentTimeMillis() - startTime}---")

                // The cast widens the type so flatMap yields Single<StartupStatus>, letting
                // onErrorResumeNext also return a Warning.
                Single.just(StartupStatus.Success as StartupStatus)
            }
            .onErrorResumeNext {
                when (it) {
                    is DistributorNotAvailableError -> Single.just(
                        StartupStatus.Warning(getDistributorNoLongerAvailableMessage(it.distributorName))
                    )
                    else -> Single.just(StartupStatus.Success)
                }
            }
            .subscribeOn(ioScheduler)
    }
}
