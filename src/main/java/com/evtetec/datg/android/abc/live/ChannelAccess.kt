package com.evtetec.datg.android.abc.live

import com.evtetec.datg.novacorps.geo.GeoWorkflow
import com.evtetec.datg.novacorps.geo.LbsGeoWorkflow
import com.evtetec.datg.novacorps.geo.NonLbsGeoWorkflow

/** Whether a channel needs a TV-provider sign-in (gated) and the device location (geo) to play. */
enum class ChannelAccess(val requiredGeoWorkflow: GeoWorkflow?) {
    GATED_AND_GEO_REQUIRED(LbsGeoWorkflow),
    GATED_AND_NO_GEO_REQUIRED(NonLbsGeoWorkflow),
    UNGATED_AND_GEO_REQUIRED(LbsGeoWorkflow),
    UNGATED_AND_NO_GEO_REQUIRED(NonLbsGeoWorkflow),
    UNKNOWN(null)
}
