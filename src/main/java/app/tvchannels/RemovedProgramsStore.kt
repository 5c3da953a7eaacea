/*
 * Keeps a persistent set of program id strings in private shared preferences, which
 * addRemovedProgram grows one id at a time and getRemovedPrograms returns, empty when none were
 * stored.
 */
package app.tvchannels

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject

class RemovedProgramsStore @Inject constructor(private val context: Context) {
    fun getRemovedPrograms(): Set<String> = context
        .getSharedPreferences(REMOVED_PROGRAMS_SHARED_PREFS_KEY, Context.MODE_PRIVATE)
        .getStringSet(REMOVED_PROGRAM_IDS_KEY, emptySet()) ?: emptySet()

    fun addRemovedProgram(programInternalId: String) {
        val prefs = context.getSharedPreferences(REMOVED_PROGRAMS_SHARED_PREFS_KEY, Context.MODE_PRIVATE)
        // plus builds a new set instead of changing the one the preferences returned, and an id
        // already present leaves the set unchanged; with nothing stored, the result holds only the
        // new id.
        val newSet = prefs.getStringSet(REMOVED_PROGRAM_IDS_KEY, null)
            ?.plus(programInternalId)
            ?: setOf(programInternalId)
        prefs.edit {
            putStringSet(REMOVED_PROGRAM_IDS_KEY, newSet)
        }
    }

    companion object {
        private const val REMOVED_PROGRAMS_SHARED_PREFS_KEY =
            "com.evtetec.dtci.android.androidtv.channels.removedprograms.prefs"
        private const val REMOVED_PROGRAM_IDS_KEY = "removedPrograms"
    }
}
