// Stand-in for the in-house logging SDK (groot): an event, its properties, and the formatter, writer and configuration types that handle it.
package com.evtetec.datg.groot

typealias EventProperties = HashMap<String, Any?>

open class Event(open val name: String, val logLevel: LogLevel, open val properties: MutableMap<String, Any?>)

interface Formatter {
    fun formatEvent(event: Event): Event
}

interface Writer {
    fun writeMessage(tag: String, message: String, throwable: Throwable?, logLevel: LogLevel, formatters: List<Formatter>?)

    fun writeMessage(tag: String, message: String, logLevel: LogLevel, formatters: List<Formatter>?) =
        writeMessage(tag, message, null, logLevel, formatters)

    fun writeEvent(event: Event, formatters: List<Formatter>?)
}

/**
 * One SDK's set-up: Groot.load runs configure() and sends events of logLevel to the writers it creates.
 */
abstract class GrootConfiguration(val logLevel: LogLevel) {
    abstract fun configure()
    abstract fun createWriters(): List<Writer>
    abstract fun createFormatters(): List<Formatter>
}
