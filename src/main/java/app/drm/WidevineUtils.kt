package app.drm

import android.media.MediaDrm

import com.evtetec.datg.groot.Groot

import java.util.UUID

object WidevineUtils {
    private const val TAG = "WidevineUtils"

    /** The device's Widevine security level (for example "L1" or "L3"), or null where the scheme can't be opened. */
    fun getWidevineSecurityLevel(uuid: UUID): String? =
        try {
            val mediaDrm = MediaDrm(uuid)
            try {
                mediaDrm.getPropertyString("securityLevel")
            } finally {
                mediaDrm.close()
            }
        } catch (e: Exception) {
            Groot.warn(TAG, "Error retrieving the Widevine security level: $e")
            null
        }
}
