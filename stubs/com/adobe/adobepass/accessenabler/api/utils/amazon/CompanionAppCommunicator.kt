// Stand-in for Adobe Pass AccessEnabler's link to the Fire TV companion app: keeps the companion's key/value store in
// this process and answers each request message on the caller's Messenger, as the companion app does.
package com.adobe.adobepass.accessenabler.api.utils.amazon

import android.os.Bundle
import android.os.Message
import android.os.Messenger
import java.io.Serializable

class CompanionAppCommunicator private constructor() {
    private val store = HashMap<String, Serializable?>()

    @Synchronized
    fun sendMessage(what: Int, data: Bundle, replyTo: Messenger) {
        val key = data.getSerializable("key") as String?
        val reply = Bundle()
        when (what) {
            5 -> reply.putInt("storageSize", store.size)
            6, 9 -> reply.putSerializable("value", if (what == 6) store[key] else store.remove(key))
            7 -> reply.putBoolean("result", store.containsValue(data.getSerializable("value")))
            8 -> store[key!!] = data.getSerializable("value")
            10 -> @Suppress("UNCHECKED_CAST") store.putAll(data.getSerializable("allEntries") as Map<String, Serializable?>)
            11 -> store.clear()
            18 -> reply.putBoolean("result", store.containsKey(key))
            19 -> reply.putBoolean("result", store.isEmpty())
        }
        reply.putString("key", key)
        if (what == 8) reply.putSerializable("value", store[key])
        replyTo.send(Message.obtain(null, what).apply { setData(reply) })
    }

    companion object {
        private val instance = CompanionAppCommunicator()

        @JvmStatic
        fun getInstance() = instance
    }
}
