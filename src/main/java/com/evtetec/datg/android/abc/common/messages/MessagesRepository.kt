package com.evtetec.datg.android.abc.common.messages

import org.json.JSONObject

/**
 * Messages live in memory only. Until saveMessages runs, every lookup returns null.
 */
class MessagesRepository : Messages.Repository {
    private var messages: JSONObject? = null

    override fun getMessages(): JSONObject? {
        return messages
    }

    private fun splitKey(key: String) = key.split(".")

    /**
     * Get message string for given key
     * Message path (i.e. key) is built in the following format: scope.path.key
     * @param key format is scope.path.key
     * @return message string, or null if it is missing or blank
     */
    override fun getMessage(key: String): String? {
        // For example, "about.ccpaPrivacyPolicy.title" descends into "about", then
        // "ccpaPrivacyPolicy", and reads "title". A missing level yields null.
        val message: String? = when (key.isEmpty()) {
            true -> null
            else -> {
                val keys = splitKey(key)
                if (keys.size > 1) {
                    var message: JSONObject? = getMessages()
                    keys.subList(0, keys.lastIndex).forEach {
                        message = message?.optJSONObject(it)
                    }
                    message?.optString(keys.last())
                } else {
                    getMessages()?.optString(keys.first())
                }
            }
        }
        // optString gives "" for absent keys. That becomes null here, so callers fall back.
        return if (message.isNullOrBlank()) null else message
    }

    override fun saveMessages(messages: JSONObject) {
        setMessages(messages)
    }

    fun setMessages(messages: JSONObject?) {
        this.messages = messages
    }
}
