/*
 * Turns a player creation failure into the message, optional more-info URL and optional header
 * shown to the user. resolveErrorMessage starts from the string resource passed as defaultMessage.
 * It then branches on the error's class, then on the PlayerCreationException type and finally its
 * error code. Geo errors go through a local helper, MVPD failures through handleMvpdError, and
 * concurrency errors use the exception's own message. Any other error gets the default message
 * with no header.
 */
package com.evtetec.datg.android.abc.common.ui.player.error

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.defaultIfEmptyOrNull
import com.evtetec.datg.android.abc.common.extensions.findLastUrl
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.novacorps.player.creation.PlayerCreationException
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.ConcurrencyMonitorException

class PlayerCreationErrorHandler(
    private val context: Context,
    private val messagesManager: Messages.Manager
) {
    /**
     * moreInfoUrl and header stay null unless a branch fills them, so callers must handle both
     * being absent.
     */
    data class ErrorMessage(val message: String, val moreInfoUrl: String? = null, val header: String? = null)

    private val genericAuthMessage: String by lazy {
        context.getString(R.string.auth_generic_error_message)
    }

    /**
     * A null mvpdId is replaced by the manager's fallback value before building the body. The URL
     * is whatever findLastUrl extracts from that body, so it can be null.
     */
    private fun handleMvpdError(mvpdId: String?): ErrorMessage {
        val header = context.getString(R.string.live_not_available_for_mvpd_title)
        val body = messagesManager.liveNotAvailableForMvpdBody(mvpdId ?: messagesManager.liveNotAvailableForMvpdFallback)
        return ErrorMessage(body, body.findLastUrl(), header)
    }

    fun resolveErrorMessage(error: Oops, defaultMessage: Int, mvpdId: String? = null, dmaName: String? = null): ErrorMessage {
        var message = context.getString(defaultMessage)
        var header: String? = null

        // Writes to the enclosing message and header variables, so later reads of them in
        // resolveErrorMessage see the geo values. For example, GEO_OUTSIDE_AFFILIATE_ERROR with a
        // null dmaName uses the affiliate-area resource string, while a non-null dmaName uses the
        // DMA-specific message.
        fun geoStuff(): ErrorMessage {
            val geoMessage = when (error.errorCode) {
                ErrorCode.GEO_PROXY -> messagesManager.vodUnsupportedLocationMessage
                ErrorCode.GEO_OUT_OF_COUNTRY -> messagesManager.outOfUSLocationMessage
                ErrorCode.GEO_OUTSIDE_AFFILIATE_ERROR -> dmaName?.let {
                    messagesManager.liveNotAvailableForDmaMessage(dmaName)
                }
                    ?: context.getString(R.string.live_player_not_supported_affiliate_area)
                else -> messagesManager.vodUnsupportedLocationMessage
            }

            // An empty geo string keeps the caller's default message instead of showing a blank
            // error.
            if (geoMessage.isNotEmpty()) {
                message = geoMessage
            }

            // Only affiliate-area errors take their header from the manager; every other code,
            // including unlisted ones, uses the generic geo header resource.
            header = when (error.errorCode) {
                ErrorCode.GEO_OUTSIDE_AFFILIATE_ERROR -> messagesManager.liveNotAvailableForDmaHeader
                else -> context.getString(R.string.video_geo_error_header)
            }

            return ErrorMessage(message, null, header)
        }

        return when (error) {
            is PlayerCreationException -> {
                when (error.type) {
                    PlayerCreationException.Type.GEO_ERROR -> {
                        geoStuff()
                    }

                    PlayerCreationException.Type.NOT_AUTHORIZED -> {
                        handleMvpdError(mvpdId)
                        // UNSUPPORTED_MVPD gets the MVPD header, body and link. Any other code
                        // shows the exception message, with the default message passed to
                        // defaultIfEmptyOrNull as the fallback.
                        return if (error.errorCode == ErrorCode.UNSUPPORTED_MVPD) {
                            handleMvpdError(mvpdId)
                        } else {
                            ErrorMessage(error.message.defaultIfEmptyOrNull(message))
                        }
                    }

                    // Ignores defaultMessage and always shows the generic auth header with the
                    // lazily loaded generic auth message.
                    PlayerCreationException.Type.NOT_AUTHENTICATED -> {
                        header = context.getString(R.string.auth_generic_error_header)
                        ErrorMessage(genericAuthMessage, null, header)
                    }

                    else -> {
                        // For the remaining types, the error code decides. UNSUPPORTED_MVPD is
                        // handled here the same way as under NOT_AUTHORIZED.
                        when (error.errorCode) {
                            ErrorCode.USER_ACCESS_CHECK_FAILED -> ErrorMessage(messagesManager.toolboxErrorMessageAuthZ)
                            ErrorCode.UNSUPPORTED_MVPD -> handleMvpdError(mvpdId)
                            else -> ErrorMessage(message)
                        }
                    }
                }
            }

            is ConcurrencyMonitorException -> {
                // A null exception message keeps the default message.
                message = error.message ?: message
                ErrorMessage(message)
            }

            else -> ErrorMessage(message)
        }
    }
}
