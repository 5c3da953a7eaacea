package com.evtetec.datg.android.androidtv.config

import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.startup.Startup
import io.reactivex.Completable
import org.json.JSONObject

/**
 * The texts of the messages web service, in the viewer's language; a key names its path, e.g. "appUpdate.header".
 */
class RemoteMessageRepository(private val buildConfig: AppBuildConfig) : MessageRepository {

    private var messages = JSONObject()

    override fun init(uiComposition: String?): Completable =
        Startup.retrieveMessages(uiComposition ?: buildConfig.defaultLocale).doOnSuccess { messages = it }.ignoreElement()

    override fun getMessage(messageKey: String): String? {
        val keys = messageKey.split('.')
        var level: JSONObject? = messages
        keys.dropLast(1).forEach { level = level?.optJSONObject(it) }
        return level?.optString(keys.last())?.takeIf { it.isNotEmpty() }
    }
}
