/*
 * Configures the Cast SDK for this app: a media notification with two actions, the expanded
 * controller activity, an image picker and the receiver application id. getCastOptions builds the
 * notification options first, then wraps them in the media options together with ImagePickerImpl
 * and the same controller activity class, and finally puts the media options and the resolved
 * receiver id into the CastOptions.
 */
package com.evtetec.datg.android.abc.chromecast

import android.content.Context
import com.evtetec.datg.android.abc.BaseApplication
import com.evtetec.datg.android.abc.chromecast.controller.CastExpandedControllerActivity
import com.evtetec.datg.nebula.config.Guardians
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        // The class is resolved at runtime from the context, and the same name is used both as the
        // notification's tap target and as the expanded controller.
        val expandedControllerActivityClassName = CastExpandedControllerActivity.getClass(context).name
        val buttonActions = listOf(
            "com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK",
            "com.google.android.gms.cast.framework.action.STOP_CASTING"
        )
        // These are positions in buttonActions for the compact notification, so it shows toggle
        // playback (index 0) first and stop casting (index 1) second.
        val compatButtonActionsIndices = intArrayOf(SHOW_PLAYBACK_FIRST_FOR_SMALL_NTF, SHOW_CASTING_SECOND_FOR_SMALL_NTF)

        val notificationOptions = NotificationOptions.Builder()
            .setActions(buttonActions, compatButtonActionsIndices)
            .setTargetActivityClassName(expandedControllerActivityClassName)
            .setSkipStepMs(10000)
            .build()

        val mediaOptions = CastMediaOptions.Builder()
            .setImagePicker(ImagePickerImpl)
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(expandedControllerActivityClassName)
            .build()

        // Prefer the receiver id from Guardians, falling back to the one provided by the application component
        val castReceiverId = Guardians.videoPlayer?.castReceiverId
            ?: (context.applicationContext as BaseApplication).applicationComponent.castReceiverId()

        return CastOptions.Builder()
            .setReceiverApplicationId(castReceiverId)
            .setCastMediaOptions(mediaOptions)
            .build()
    }

    /**
     * Returning null registers no session providers beyond the Cast SDK's own.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

    companion object {
        /**
         * Each value must stay a valid index into buttonActions, or the compact notification would
         * reference a missing action.
         */
        private const val SHOW_PLAYBACK_FIRST_FOR_SMALL_NTF = 0
        private const val SHOW_CASTING_SECOND_FOR_SMALL_NTF = 1
    }

    /**
     * Returns the only image if there is just one, otherwise the first image
     * for image types 0 and 4 and the second image for all other types.
     */
    object ImagePickerImpl : ImagePicker() {
        /**
         * The picker reads only the first two images. For example, with two images, hint type 4
         * gets images[0] and hint type 1 gets images[1].
         */
        override fun onPickImage(metadata: MediaMetadata?, imageHints: ImageHints): WebImage? {
            // When there is no metadata or no image, null is returned and the picker supplies no
            // artwork.
            if (metadata == null || !metadata.hasImages()) {
                return null
            }

            val images = metadata.images
            // This early return keeps images[1] from being read when the list holds a single
            // entry.
            if (images.size == 1) {
                return images[0]
            }

            val smallUrlImage = images[0]
            val largeUrlImage = images[1]

            return when (imageHints.type) {
                0, 4 -> smallUrlImage
                else -> largeUrlImage
            }
        }
    }
}
