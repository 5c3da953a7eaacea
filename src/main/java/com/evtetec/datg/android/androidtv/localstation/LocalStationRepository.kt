/*
 * Keeps a set of followed station codes, each with a name, in SharedPreferences and mirrors every
 * change to a stream. The map is loaded once at construction and written back after each change,
 * and a separate state key is stored beside it. The stream replays its latest pair of state key
 * and codes to each new subscriber.
 */
package com.evtetec.datg.android.androidtv.localstation

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The local stations the viewer follows, by station code with their names, kept across launches under the state
 * they belong to; each change is emitted as the state key with the followed codes.
 */
class LocalStationRepository(context: Context) : LocalStation.Repository {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Insertion order is kept, so the joined codes and names line up by position when saved and
     * read back.
     */
    private val stations = LinkedHashMap<String, String>()
    private val changes: BehaviorSubject<Pair<String, List<String>>>

    init {
        val codes = preferences.getString(KEY_CODES, null)?.split(SEPARATOR)?.filter { it.isNotEmpty() }.orEmpty()
        val names = preferences.getString(KEY_NAMES, null)?.split(SEPARATOR).orEmpty()
        // A code with no name at its position gets an empty name.
        codes.forEachIndexed { index, code -> stations[code] = names.getOrNull(index).orEmpty() }
        changes = BehaviorSubject.createDefault(getStoredStateKey() to getStoredStationCodes())
    }

    override fun getStoredStateKey(): String = preferences.getString(KEY_STATE, null).orEmpty()

    override fun getStoredStationCodes(): List<String> = stations.keys.toList()

    override fun getStoredStationNames(): List<String> = stations.values.toList()

    /** Replaces the followed stations with [stations], each a code and its name. */
    override fun initialize(stations: List<Pair<String, String>>) {
        this.stations.clear()
        stations.forEach { (code, name) -> this.stations[code] = name }
        save()
    }

    override fun isStationEnabled(stationCode: String): Boolean = stations.containsKey(stationCode)

    override fun addStation(code: String, name: String): Boolean {
        // A code that is already followed is not renamed or saved, and no change is emitted.
        if (stations.containsKey(code)) return false
        stations[code] = name
        save()
        return true
    }

    override fun removeStation(code: String): Boolean {
        if (stations.remove(code) == null) return false
        save()
        return true
    }

    override fun updateStateKey(key: String) {
        // apply updates the in-memory preferences at once and writes to disk later, so
        // getStoredStateKey already returns the new key.
        preferences.edit().putString(KEY_STATE, key).apply()
        changes.onNext(key to getStoredStationCodes())
    }

    override fun localStationsObservable(): Observable<Pair<String, List<String>>> = changes.hide()

    private fun save() {
        preferences.edit()
            .putString(KEY_CODES, stations.keys.joinToString(SEPARATOR))
            .putString(KEY_NAMES, stations.values.joinToString(SEPARATOR))
            .apply()
        changes.onNext(getStoredStateKey() to getStoredStationCodes())
    }

    private companion object {
        const val PREFERENCES = "local_stations"
        const val KEY_STATE = "state_key"
        const val KEY_CODES = "station_codes"
        const val KEY_NAMES = "station_names"
        const val SEPARATOR = "\u001F"
    }
}
