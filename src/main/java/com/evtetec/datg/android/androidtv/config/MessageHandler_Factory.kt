/*
 * Supplies MessageHandler to injection: each get() of the returned Factory reads all three
 * providers and constructs a new handler from them.
 */
package com.evtetec.datg.android.androidtv.config

import android.content.res.Resources
import com.evtetec.datg.android.geo.GeoStatusRepository
import dagger.internal.Factory
import javax.inject.Provider

object MessageHandler_Factory {
    @JvmStatic fun create(messageRepository: Provider<MessageRepository>, resources: Provider<Resources>, geoStatusRepository: Provider<GeoStatusRepository>) =
        Factory { MessageHandler(messageRepository.get(), resources.get(), geoStatusRepository.get()) }
}
