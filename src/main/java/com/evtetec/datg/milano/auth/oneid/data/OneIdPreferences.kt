/*
 * Stores an API key, a license plate and a OneId as JSON strings in the app's default shared
 * preferences, each under its own key, and hands them back as RxJava Singles. Reads fail with
 * OneIdPreferencesException when the entry is absent or its parse returns null. Writes silently
 * skip any object whose toJson returns null. The OneId is also held in a companion-level field
 * shared by every instance: inserts fill it, reads fill it on first load, and deleteOneId clears
 * it before removing the stored entry.
 */
package com.evtetec.datg.milano.auth.oneid.data

import android.content.Context
import android.preference.PreferenceManager
import com.evtetec.datg.milano.auth.oneid.model.ApiKey
import com.evtetec.datg.milano.auth.oneid.model.LicensePlate
import com.evtetec.datg.milano.auth.oneid.model.OneId
import org.json.JSONObject
import io.reactivex.Single

class OneIdPreferences(context: Context) {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun deleteApiKey() {
        applyChanges(preferences) { remove(ONE_ID_API_KEY) }
    }

    fun deleteOneId() {
        // Clearing the cache first means a later getOneId cannot serve the removed value from
        // memory.
        oneId = null
        applyChanges(preferences) { remove(ONE_ID) }
    }

    fun deleteLicensePlate() {
        applyChanges(preferences) { remove(ONE_ID_LICENSE_PLATE) }
    }

    /**
     * Preferences are read only on subscription, not when getApiKey is called; malformed stored
     * text makes JSONObject throw, which also reaches the subscriber as an error.
     */
    fun getApiKey(): Single<ApiKey> = Single.fromCallable {
        val json = preferences.getString(ONE_ID_API_KEY, null)
        return@fromCallable when (json) {
            null -> throw OneIdPreferencesException()
            else -> ApiKey.fromJson(JSONObject(json)) ?: throw OneIdPreferencesException()
        }
    }

    fun insertApiKey(apiKey: ApiKey) {
        val json = apiKey.toJson()
        return when (json) {
            null -> Unit
            else -> applyChanges(preferences) { putString(ONE_ID_API_KEY, json.toString()) }
        }
    }

    // Served from the in-memory cache when present, otherwise read from preferences and cached
    fun getOneId(): Single<OneId> = Single.fromCallable {
        // Snapshot of the shared field, so the check and the return use the same value.
        val cached = oneId
        if (cached == null) {
            val json = preferences.getString(ONE_ID, null)
            return@fromCallable when (json) {
                null -> throw OneIdPreferencesException()
                else -> OneId.fromJson(JSONObject(json)) ?: throw OneIdPreferencesException()
            }.also {
                // The parsed value becomes the cache, so later calls on any instance skip both the
                // preference read and the parse.
                oneId = it
            }
        }
        return@fromCallable cached
    }

    fun insertOneId(oneId: OneId) {
        val json = oneId.toJson()
        return when (json) {
            null -> Unit
            else -> {
                // The class name is needed because the parameter shadows the companion field; the
                // cache is set before the write is applied.
                OneIdPreferences.oneId = oneId
                applyChanges(preferences) { putString(ONE_ID, json.toString()) }
            }
        }
    }

    fun getLicensePlate(): Single<LicensePlate> = Single.fromCallable {
        val json = preferences.getString(ONE_ID_LICENSE_PLATE, null)
        return@fromCallable when (json) {
            null -> throw OneIdPreferencesException()
            else -> LicensePlate.fromJson(JSONObject(json)) ?: throw OneIdPreferencesException()
        }
    }

    fun insertLicensePlate(licensePlate: LicensePlate) {
        val json = licensePlate.toJson()
        return when (json) {
            null -> Unit
            else -> applyChanges(preferences) { putString(ONE_ID_LICENSE_PLATE, json.toString()) }
        }
    }

    companion object {
        /**
         * Shared by all instances and never persisted; null means not yet loaded or deleted.
         */
        internal var oneId: OneId? = null
        private const val ONE_ID_API_KEY = "one_id_api_key"
        private const val ONE_ID_LICENSE_PLATE = "one_id_license_plate"
        private const val ONE_ID = "one_id"
    }
}
