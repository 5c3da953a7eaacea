/*
 * Wraps a Single so that a 401 failure triggers one access-token refresh through the session
 * delegate, after which the source is subscribed again. Any other failure, or a second 401 in the
 * same subscription, reaches the subscriber unchanged. The 401 is found on a RocketException
 * thrown directly or carried as the cause of an Oops.
 */
package com.evtetec.datg.android.abc.common.oneid

import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.rocket.RocketException
import io.reactivex.Single
import io.reactivex.functions.Function
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Provider

class OneIdAccessTokenRefresher @Inject constructor(
        private val oneIdSessionDelegateProvider: Provider<OneIdSessionDelegate>
) {
    fun <T> refreshAccessTokenIfUnauthorized(single: Single<T>): Single<T> {
        // When Guardians.getOneId() returns null, the source is returned with no retry handling.
        if (Guardians.getOneId() == null) {
            return single
        }
        return single.retryWhen { errors ->
            var counter = 0
            errors.flatMapSingle { error -> refreshAccessTokenIfUnauthorized(counter++, error) }
        }
    }

    // Only the first unauthorized failure triggers a token refresh; anything else is passed on as an error.
    fun refreshAccessTokenIfUnauthorized(retryCount: Int, error: Throwable): Single<out Any> {
        val rocketException: RocketException? =
            if (error is RocketException) error else (error as? Oops)?.cause as? RocketException
        return if (rocketException != null && rocketException.response?.code == HttpURLConnection.HTTP_UNAUTHORIZED && retryCount == 0) {
            rocketException.request.headers.remove("Authorization")
            oneIdSessionDelegateProvider.get()
                    .refreshAccessToken()
                    .onErrorResumeNext(Function { Single.error(error) })
        } else {
            Single.error(error)
        }
    }
}
