package com.evtetec.datg.novacorps.geo;

import android.content.Context;

import u9.w_2;

public interface GeoWorkflow {
    /**
     * Each start needs a Context; the outcome is delivered as a GeoStatus.
     */
    w_2<GeoStatus> start(Context context);
}
