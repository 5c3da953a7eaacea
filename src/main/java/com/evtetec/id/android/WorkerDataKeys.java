/*
 * Each constant carries a fixed string key, read through getValue, that differs from the
 * constant's own name.
 */
package com.evtetec.id.android;

/**
 * Keys for worker data.
 */
public enum WorkerDataKeys {
    USE_VERSION("useVersion"),
    BUNDLER_URL("bundlerURL"),
    LIGHTBOX_READY_STATE("lightboxReadyState"),
    CONVERSATION_ID("conversationId");

    private final String VALUE;

    WorkerDataKeys(String value) {
        VALUE = value;
    }

    public final String getValue() {
        return VALUE;
    }
}
