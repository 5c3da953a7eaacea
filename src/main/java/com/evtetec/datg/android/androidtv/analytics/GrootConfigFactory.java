package com.evtetec.datg.android.androidtv.analytics;

import com.evtetec.datg.groot.GrootConfiguration;

import u9.k_2;

public interface GrootConfigFactory {
    /**
     * The result comes wrapped in k_2. It may hold any GrootConfiguration subtype rather than one
     * fixed class.
     */
    k_2<? extends GrootConfiguration> loadConfiguration();
}
