/*
 * Declares the nested Repository contract for local station data: stored codes, names and a state
 * key, seeding from string pairs, per-code checks, adds and removes, and an RxJava Observable of a
 * string paired with a string list.
 */
package com.evtetec.datg.android.androidtv.localstation;

import java.util.List;

import kotlin.Pair;

import io.reactivex.Observable;

/**
 * Repository for local station related data.
 */

public interface LocalStation {

    interface Repository {
        String getStoredStateKey();
        List<String> getStoredStationCodes();
        List<String> getStoredStationNames();
        void initialize(List< Pair< String, String > > stations);
        boolean isStationEnabled(String stationCode);
        boolean addStation(String code, String name);
        boolean removeStation(String code);
        void updateStateKey(String key);
        Observable< Pair< String, List< String > > > localStationsObservable();
    }
}
