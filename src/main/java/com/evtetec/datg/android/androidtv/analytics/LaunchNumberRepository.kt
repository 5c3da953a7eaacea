package com.evtetec.datg.android.androidtv.analytics

import com.evtetec.datg.kyln.KylnInternalStorage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Counts the app's launches: built once per process, it stores this launch's number, 1 for the first.
 */
@Singleton
class LaunchNumberRepository @Inject constructor(storage: KylnInternalStorage) {

    private val launchNumber = (storage.get(KEY_LAUNCH_NUMBER, Int::class.java) ?: 0) + 1

    init {
        storage.put(KEY_LAUNCH_NUMBER, launchNumber)
    }

    fun retrieveLaunchNumber(): Int = launchNumber

    private companion object {
        const val KEY_LAUNCH_NUMBER = "launch_number"
    }
}
