/*
 * Starts a metadata fetch for authenticated users without making startup wait for it. The returned
 * Single emits Unit at once in every case. The fetch runs on the io scheduler, and its duration or
 * error message is logged later on the main thread.
 */
package com.evtetec.datg.android.androidtv.startup

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.Authentication
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MetadataStep @Inject constructor(
    private val authenticationManager: Authentication.Manager
) : StartupStep() {

    override fun execute(): Single<Unit> {
        if (!authenticationManager.isAuthenticated) {
            // Not fetching metadata because user is not authenticated
            return Single.just(Unit)
        }
        // This is captured just before the fetch is subscribed, so the logged duration covers only
        // the background fetch.
        val startTime = System.currentTimeMillis()
        // Metadata is fetched asynchronously, without holding up the rest of the startup process
        @Suppress("CheckResult")
        authenticationManager.fetchMetadata()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Groot.debug(
                        "StartupSteps",
                        "---Finished Metadata Step - Duration:: ${System.currentTimeMillis() - startTime}---"
                    )
                },
                { throwable ->
                    Groot.error("StartupSteps", "---Error Metadata Step: ${throwable.message}---")
                }
            )
        // Unit is emitted without waiting for the fetch, which may still be running or may fail
        // afterwards.
        return Single.just(Unit)
    }

}
