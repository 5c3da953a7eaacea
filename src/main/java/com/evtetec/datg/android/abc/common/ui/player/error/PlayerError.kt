/*
 * Defines the contract for a view that shows playback errors, and the fixed set of error kinds
 * together with their string resources. A view either shows a Type, whose resource ids supply
 * message, header and button labels, or free text with an optional link, header and button label.
 * Its handler, setup and restore callbacks and showingError flag are mutable properties set from
 * outside. Within Type, -1 marks an absent message or header resource, while null marks an absent
 * button.
 */
package com.evtetec.datg.android.abc.common.ui.player.error

import androidx.annotation.StringRes
import com.evtetec.datg.android.abc.R

/**
 * Interface for errors that can occur during playback.
 */
interface PlayerError {
    /**
     * [View] for an error.
     */
    interface View {

        var handler: PlayerErrorHandler?

        fun onError(type: Type, message: String? = null)
        /**
         * Free-text variant whose first three parameters line up with the fields of
         * PlayerCreationErrorHandler.ErrorMessage, plus an optional button label.
         */
        fun onError(
            message: String,
            moreInfoUrl: String? = null,
            header: String? = null,
            buttonText: String? = null
        )

        fun hideCloseButton()

        /**
         * These are assignable function properties rather than methods, so the owner can replace
         * the behaviour at runtime.
         */
        var setupErrorView: () -> Unit
        var restoreFromErrorState: () -> Unit
        var showingError: Boolean
    }

    /**
     * headerRes defaults to -1, so VOD_GENERIC carries no header id; buttonRes and secondaryRes
     * default to null, so only entries that set them offer buttons.
     */
    enum class Type(
        @StringRes
        val messageRes: Int,
        @StringRes
        val headerRes: Int = -1,
        @StringRes
        val buttonRes: Int? = null,
        @StringRes
        val secondaryRes: Int? = null
    ) {

        /**
         * No connectivity error.
         */
        NO_CONNECTIVITY(messageRes = R.string.no_connectivity_error_message, headerRes = R.string.no_connectivity_error_header),

        /**
         * Live generic error.
         */
        LIVE_GENERIC(messageRes = R.string.live_generic_error_message, headerRes = R.string.live_generic_error_header),

        /**
         * VOD generic error.
         */
        VOD_GENERIC(messageRes = R.string.vod_generic_error_message),

        /**
         * Error when content is playable on WiFi only.
         */
        WIFI_ONLY(
            messageRes = R.string.wifi_only_warning_description,
            headerRes = R.string.wifi_only_warning_title,
            buttonRes = R.string.wifi_only_warning_positive_button,
        ),

        /**
         * Auth expired error.
         */
        AUTH_EXPIRED(
            messageRes = R.string.ttl_message,
            headerRes = R.string.ttl_header,
            buttonRes = R.string.ttl_positive_button,
            secondaryRes = R.string.ttl_negative_button
        ),

        /**
         * Uses the shared video error title as its header rather than a dedicated one.
         */
        EXTERNAL_DISPLAY(messageRes = R.string.video_error_external_display, headerRes = R.string.video_error_title),

        /**
         * More info error.
         */
        MORE_INFO(messageRes = -1, headerRes = -1, buttonRes = R.string.more_info, secondaryRes = R.string.dismiss),

        /**
         * Same message and header resources that PlayerCreationErrorHandler uses for
         * NOT_AUTHENTICATED failures.
         */
        AUTH_GENERIC(messageRes = R.string.auth_generic_error_message, headerRes = R.string.auth_generic_error_header)
    }
}
