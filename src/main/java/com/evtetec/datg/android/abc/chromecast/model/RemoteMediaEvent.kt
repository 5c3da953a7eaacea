/*
 * Kinds of remote media events, from status and metadata to ad breaks.
 */
package com.evtetec.datg.android.abc.chromecast.model

enum class RemoteMediaEvent {
    STATUS_UPDATED, METADATA_UPDATED, QUEUE_STATUS_UPDATED, PRELOAD_STATUS_UPDATE,
    SENDING_REMOTE_MEDIA_REQUEST, AD_BREAK_STATUS_UPDATED
}
