/*
 * Defines the OneID session contract: a settable current status with a stream of changes, one-off
 * and periodic status checks that need an Android Context, plus license plate, guest-data and
 * logout calls. Periodic refresh defaults to every ten minutes.
 */
package com.evtetec.datg.milano.auth.oneid

import android.content.Context
import com.evtetec.datg.milano.auth.oneid.model.Guest
import com.evtetec.datg.milano.auth.oneid.model.LicensePlate
import com.evtetec.datg.rocket.Response
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

interface OneIdManager {
    var authStatus: OneIdAuthStatus
    val authStatusChanged: Observable<OneIdAuthStatus>
    fun oneIdAuthStatus(context: Context): Single<OneIdAuthStatus>
    fun refreshAtInterval(context: Context, interval: Long = 10, unit: TimeUnit = TimeUnit.MINUTES): Observable<OneIdAuthStatus>
    fun getLicencePlate(params: OneIdParams): Single<LicensePlate>
    fun getGuestData(): Single<Guest>
    fun logout(): Single<Response>
}
