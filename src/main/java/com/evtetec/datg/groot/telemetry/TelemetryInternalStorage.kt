/*
 * Persists telemetry events as one JSON file each, in a high-priority and a low-priority private
 * app directory, and hands batches back for sending. add writes a file named by a random UUID
 * whose content records its own absolute path. retrievePendingEvents reads up to limit events,
 * high priority first. Files stay on disk until remove is called with those paths, so a batch that
 * was read but never removed is returned again.
 */
package com.evtetec.datg.groot.telemetry

import android.content.Context
import com.evtetec.datg.groot.Groot
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.io.File
import java.util.UUID

class TelemetryInternalStorage constructor(val context: Context, internal val limit: Int) {

    companion object {
        const val HIGH_PRIORITY_DIRECTORY = "telemetry_high"
        const val LOW_PRIORITY_DIRECTORY = "telemetry_low"
    }

    private val gson: Gson = GsonBuilder().create()

    private val highPriorityBucket: File by lazy {
        context.getDir(HIGH_PRIORITY_DIRECTORY, Context.MODE_PRIVATE)
    }

    private val lowPriorityBucket: File by lazy {
        context.getDir(LOW_PRIORITY_DIRECTORY, Context.MODE_PRIVATE)
    }

    private fun getFilesInPath(path: File, remainder: Int): List<TelemetryFileData> {
        // Takes the first remainder entries in whatever order listFiles returns, so a batch is not
        // chosen by age.
        val events: List<File> = path.listFiles().take(remainder)
        val result = mutableListOf<TelemetryFileData>()

        events.map {
            val event = try {
                it.reader().use { reader -> gson.fromJson(reader, TelemetryFileData::class.java) }
            } catch (e: JsonParseException) {
                null
            }
            if (event != null) {
                result.add(event)
            } else {
                // An unparseable file is deleted so it cannot block later batches, and it simply
                // drops out of the result.
                it.delete()
                Groot.error("TelemetryInternalStorage", "Failed to deserialize file from storage.")
            }
        }

        return result
    }

    internal fun clearStorage() {
        highPriorityBucket.listFiles().onEach { it.delete() }
        lowPriorityBucket.listFiles().onEach { it.delete() }
    }

    fun hasPendingFiles(): Boolean {
        return highPriorityBucket.list().any() || lowPriorityBucket.list().any()
    }

    /**
     * Serializes the event as a TelemetryFileData and writes it to a new file in its priority bucket.
     *
     * @param event telemetry event
     */
    fun add(event: TelemetryEvent) {
        val bucket: File = when(event.priority) {
            TelemetryEvent.Priority.HIGH -> highPriorityBucket
            TelemetryEvent.Priority.LOW -> lowPriorityBucket
        }
        val uuid: String = UUID.randomUUID().toString()
        val newFile = File(bucket, uuid)

        newFile.writeText(gson.toJson(TelemetryFileData(newFile.absolutePath,
                event.name, event.properties)))
    }

    /**
     * Deletes files from storage.
     */
    fun remove(paths: List<String>) {
        paths.forEach { File(it).delete() }
    }

    /**
     * Fetches a list of pending events to be sent to the server.
     */
    fun retrievePendingEvents(): List<TelemetryFileData> {
        val result = mutableListOf<TelemetryFileData>()

        result.addAll(getFilesInPath(highPriorityBucket, limit))
        // Counts only parsed events: with limit 50 and 50 high files of which 2 are corrupt,
        // result holds 48, so 2 low-priority events are added.
        val remainder = limit - result.size
        if (remainder > 0) {
            result.addAll(getFilesInPath(lowPriorityBucket, remainder))
        }
        return result
    }
}
