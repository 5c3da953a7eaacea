// Stand-in for the partner build of the IAB Open Measurement SDK (no registry serves it): activation of the SDK.
package com.iab.omid.library.disney

import android.content.Context

object Omid {
    private var active = false

    @JvmStatic
    fun activate(context: Context) {
        active = true
    }

    @JvmStatic
    fun isActive(): Boolean = active
}
