// Stand-in for the in-house player SDK (novacorps): an ad's place in its break, and the ad quartiles.
package com.evtetec.datg.novacorps.player.ad.model

import com.evtetec.datg.nebula.ads.model.Ad

/** [index] counts from 1 within the break. */
data class AdInfo(val ad: Ad, val index: Int, val adBreakIndex: Int, val adBreakCount: Int) {
    val adBreakSize: Int get() = adBreakCount
    var completedWithError: Boolean = false
}

interface AdQuartile {
    enum class Type { START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE }
}
