/*
 * Starts a geo check for a Context and emits its GeoStatus once.
 */
package com.evtetec.datg.novacorps.geo;

import android.content.Context;

import io.reactivex.Single;

public interface GeoWorkflow {
    Single<GeoStatus> start(Context context);
}
