package app.drm

import android.media.MediaDrm

import java.util.UUID

object DrmIdentifier {

    /** The id of the DRM system [uuid] names when the device supports it, else an empty string. */
    fun identify(uuid: UUID): String =
        if (try { MediaDrm.isCryptoSchemeSupported(uuid) } catch (e: Exception) { false }) uuid.toString() else ""
}
