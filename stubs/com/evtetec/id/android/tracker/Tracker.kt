// Stand-in for OneID's event tracker: instant and conversation events with their codes, finished events logged and
// kept in a bounded queue (the remote log sender and its queues are named only by the Dagger component).
package com.evtetec.id.android.tracker

import com.evtetec.id.android.logging.Logger
import java.util.UUID

enum class EventAction(val actionName: String) {
    LOG_INIT_UNID("log:init:unid"),
    LOG_EXECUTE_WORKERS("log:execute:workers"),
    LOG_LOGIN("log:login"),
    LOG_LOGOUT("log:logout")
}

data class TrackerEventKey(val id: String)

class TrackerEvent(val action: EventAction, val conversationId: String, val swid: String?) {
    val codes = ArrayList<String>()

    fun appendCodes(errorCode: String?, errorCategory: String?, info: String?) {
        listOfNotNull(errorCode, errorCategory, info).forEach { codes.add(it) }
    }
}

interface Tracker {
    fun trackInstantEvent(action: EventAction, swid: String? = null, info: String? = null)

    fun startConversationEvent(action: EventAction, swid: String? = null): TrackerEventKey

    fun getEvent(key: TrackerEventKey): TrackerEvent?

    fun getEventFromConversationIdAndEventType(conversationId: String, actionName: String): TrackerEventKey?

    fun finishEvent(key: TrackerEventKey, success: Boolean = true, errorCode: String? = null, errorCategory: String? = null)
}

class OneIDTracker(private val logger: Logger) : Tracker {
    private val open = LinkedHashMap<TrackerEventKey, TrackerEvent>()
    private val finished = CircularEventTrackingQueue(100)

    @Synchronized
    override fun trackInstantEvent(action: EventAction, swid: String?, info: String?) {
        val key = startConversationEvent(action, swid)
        open[key]?.appendCodes(null, null, info)
        finishEvent(key)
    }

    @Synchronized
    override fun startConversationEvent(action: EventAction, swid: String?): TrackerEventKey {
        val key = TrackerEventKey(UUID.randomUUID().toString())
        open[key] = TrackerEvent(action, UUID.randomUUID().toString(), swid)
        return key
    }

    @Synchronized
    override fun getEvent(key: TrackerEventKey) = open[key]

    @Synchronized
    override fun getEventFromConversationIdAndEventType(conversationId: String, actionName: String) =
        open.entries.firstOrNull { it.value.conversationId == conversationId && it.value.action.actionName == actionName }?.key

    @Synchronized
    override fun finishEvent(key: TrackerEventKey, success: Boolean, errorCode: String?, errorCategory: String?) {
        val event = open.remove(key) ?: return
        event.appendCodes(errorCode, errorCategory, null)
        finished.add(event)
        logger.d("OneIDTracker", "${event.action.actionName} success($success) ${event.codes}")
    }
}

class CircularEventTrackingQueue(private val capacity: Int) {
    private val events = ArrayDeque<TrackerEvent>()

    fun add(event: TrackerEvent) {
        if (events.size == capacity) events.removeFirst()
        events.addLast(event)
    }
}

class LogGoSender

class OneIDEventQueue
