/*
 * Keeps the captions on/off flag in private shared preferences, reading false until anything is
 * written. Each write also goes to subscribers of captionsChangedObservable.
 */
package com.evtetec.datg.android.androidtv.closedcaptions.repository

import android.content.Context
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/** The viewer's closed-captions choice, kept across launches. */
@Singleton
class ClosedCaptionsSharedPreferencesRepository @Inject constructor(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    /**
     * A PublishSubject replays nothing, so subscribers see only values set after they subscribe;
     * read captionsEnabled for the current value.
     */
    private val changes = PublishSubject.create<Boolean>()

    /** Each change of [captionsEnabled]. */
    val captionsChangedObservable: Observable<Boolean> get() = changes.hide()

    var captionsEnabled: Boolean
        get() = preferences.getBoolean(KEY_ENABLED, false)
        set(value) {
            preferences.edit().putBoolean(KEY_ENABLED, value).apply()
            changes.onNext(value)
        }

    private companion object {
        const val PREFERENCES = "closed_captions"
        const val KEY_ENABLED = "enabled"
    }
}
