package com.evtetec.datg.milano.auth.oneid

import android.content.Context
import u9.w_2

/**
 * The receiver's value is not used, and the new status is also stored in manager.authStatus.
 */
fun <T> w_2<T>.checkOneId(context: Context, manager: OneIdManager): w_2<OneIdAuthStatus> =
        q {
            manager.oneIdAuthStatus(context)
        }.m { status ->
            manager.authStatus = status
        }
