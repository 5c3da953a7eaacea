/*
 * After the source Single succeeds, its value is dropped, OneID status is fetched from the manager
 * and stored as its current status before being emitted.
 */
package com.evtetec.datg.milano.auth.oneid

import android.content.Context
import io.reactivex.Single

fun <T> Single<T>.checkOneId(context: Context, manager: OneIdManager): Single<OneIdAuthStatus> =
        flatMap {
            manager.oneIdAuthStatus(context)
        }.doOnSuccess { status ->
            manager.authStatus = status
        }
