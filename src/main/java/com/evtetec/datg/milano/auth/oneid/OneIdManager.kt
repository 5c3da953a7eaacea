package com.evtetec.datg.milano.auth.oneid

import android.content.Context
import com.evtetec.datg.milano.auth.oneid.model.Guest
import com.evtetec.datg.milano.auth.oneid.model.LicensePlate
import com.evtetec.datg.rocket.Response
import u9.q_2
import u9.w_2
import java.util.concurrent.TimeUnit

interface OneIdManager {
    var authStatus: OneIdAuthStatus
    val authStatusChanged: q_2<OneIdAuthStatus>
    fun oneIdAuthStatus(context: Context): w_2<OneIdAuthStatus>
    /**
     * When interval and unit are omitted, the refresh runs every 10 minutes.
     */
    fun refreshAtInterval(context: Context, interval: Long = 10, unit: TimeUnit = TimeUnit.MINUTES): q_2<OneIdAuthStatus>
    fun getLicencePlate(params: OneIdParams): w_2<LicensePlate>
    fun getGuestData(): w_2<Guest>
    fun logout(): w_2<Response>
}
