/*
 * Initializes the message repository in the geo default language as a startup step that never
 * fails: errors from init are dropped, and its completion becomes a single Unit.
 */
package com.evtetec.datg.android.androidtv.startup

import com.evtetec.datg.android.androidtv.config.MessageRepository
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MessagesStep @Inject constructor(
    private val messageRepository: MessageRepository,
    private val geoStatusRepository: GeoStatusRepository
) : StartupStep() {

    var startTime: Long = 0

    override fun execute(): Single<Unit> {
        startTime = System.currentTimeMillis()
        // The language is read and init is called when execute runs, not when the result is
        // subscribed.
        return messageRepository
            .init(geoStatusRepository.defaultLanguage)
            .doFinally {
                Groot.debug(
                    "StartupSteps",
                    "---Finished Message Step - Duration: ${System.currentTimeMillis() - startTime}---"
                )
            }
            .onErrorComplete()
            .toSingleDefault(Unit)
    }
}
