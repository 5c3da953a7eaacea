package com.evtetec.datg.android.androidtv.analytics;

import com.evtetec.datg.groot.GrootConfiguration;

import io.reactivex.Maybe;

public interface GrootConfigFactory {
    /**
     * The result comes wrapped in Maybe. It may hold any GrootConfiguration subtype rather than one
     * fixed class.
     */
    Maybe<? extends GrootConfiguration> loadConfiguration();
}
