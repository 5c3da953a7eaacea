/*
 * Holds the shared log tag and the mappings NielsenTracker uses to choose an ad type and a
 * sub-brand. JvmName fixes the Java class name as NielsenTrackerKt.
 */
@file:JvmName("NielsenTrackerKt")

package com.evtetec.datg.android.abc.analytics.nielsen

import com.evtetec.datg.groot.nielsen.NielsenMeasurement.NielsenAdType
import com.evtetec.datg.groot.nielsen.NielsenMeasurement.NielsenSubBrand
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Video

internal const val TAG = "NielsenTracker"

/**
 * The checks run in order and ignore case. "Preroll-1" gives PREROLL, an id containing "mid" gives
 * MIDROLL, and a null break, a null id or any other id gives POSTROLL.
 */
internal fun AdBreak?.nielsenAdType() = if (this?.id?.contains("pre", true) == true) {
    NielsenAdType.PREROLL
} else if (this?.id?.contains("mid", true) == true) {
    NielsenAdType.MIDROLL
} else {
    NielsenAdType.POSTROLL
}

/**
 * Only these five brands have a sub-brand. Any other brand, or a missing show or brand, gives
 * null.
 */
internal fun Video.nielsenSubBrand() = when (show?.brand) {
    Brand.FX -> NielsenSubBrand.FX
    Brand.FXX -> NielsenSubBrand.FXX
    Brand.FXM -> NielsenSubBrand.FXM
    Brand.NAT_GEO -> NielsenSubBrand.NAT_GEO
    Brand.NAT_GEO_WILD -> NielsenSubBrand.NAT_GEO_WILD
    else -> null
}

internal fun String?.nielsenSubBrand() = when (this) {
    Brand.FX.id -> NielsenSubBrand.FX
    Brand.FXX.id -> NielsenSubBrand.FXX
    Brand.FXM.id -> NielsenSubBrand.FXM
    Brand.NAT_GEO.id -> NielsenSubBrand.NAT_GEO
    Brand.NAT_GEO_WILD.id -> NielsenSubBrand.NAT_GEO_WILD
    else -> null
}
