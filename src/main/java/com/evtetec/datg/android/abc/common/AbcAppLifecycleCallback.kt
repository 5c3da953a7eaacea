/*
 * Re-checks authentication each time the app returns to the foreground, except for the first
 * foreground event after launch. Going to the background disposes any check still running.
 */
package com.evtetec.datg.android.abc.common

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AbcAppLifecycleCallback(
    userConfigRepository: UserConfigRepository,
    private val authenticationManager: AuthenticationManager
) : AppLifecycleCallback(userConfigRepository) {

    private var authDisposable: Disposable? = null
    private var appInitialized = false

    override fun doOnBackground() {
        authDisposable?.dispose()
    }

    override fun doOnForeground() {
        if (appInitialized) {
            // Initialization completes before the status check starts. The work runs on the io
            // scheduler, and both success and error are ignored.
            authDisposable = authenticationManager.ensureInitialized()
                .andThen(authenticationManager.checkAuthenticationStatus())
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        } else {
            appInitialized = true
        }
    }
}
