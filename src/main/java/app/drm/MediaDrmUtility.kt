/*
 * Reports an HDCP version string for a DRM scheme: it opens MediaDrm for the UUID, reads two HDCP
 * properties, normalizes them and returns the lower one. An unsupported scheme gives
 * "Unprotected", while an unprotected reading from either property, or no value at all, gives
 * "0.0".
 */
package app.drm

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Build

import com.evtetec.datg.groot.Groot

import java.util.UUID

object MediaDrmUtility {
    private const val TAG = "MediaDrmUtility"

    fun getHdcpLevel(uuid: UUID): String {
        val mediaDrm = try {
            MediaDrm(uuid)
        } catch (e: UnsupportedSchemeException) {
            Groot.warn(TAG, "Error instantiating MediaDrm to fetch HDCP level : $e")
            return "Unprotected"
        }
        var hdcpLevel: String? = null
        var deviceMaxHdcpLevel: String? = null
        try {
            hdcpLevel = normalizeHdcp(mediaDrm.getPropertyString("maxHdcpLevel"))
            deviceMaxHdcpLevel = normalizeHdcp(mediaDrm.getPropertyString(""))
        } catch (e: MediaDrm.MediaDrmStateException) {
            Groot.warn(TAG, "Error retrieving HDCP level: $e")
        } finally {
            // Runs in finally so the DRM object is freed even after an error; close() exists from
            // API 28, release() before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mediaDrm.close() else mediaDrm.release()
        }
        if (hdcpLevel == "Unprotected" || deviceMaxHdcpLevel == "Unprotected") {
            return "0.0"
        } else {
            return when {
                hdcpLevel != null && deviceMaxHdcpLevel != null -> {
                    pickLowerLevel(hdcpLevel, deviceMaxHdcpLevel)
                }
                hdcpLevel != null -> {
                    hdcpLevel
                }
                deviceMaxHdcpLevel != null -> {
                    deviceMaxHdcpLevel
                }
                else -> {
                    "0.0"
                }
            }
        }
    }

    private fun normalizeHdcp(hdcp: String?): String? {
        return when {
            // Case-insensitive, so any casing of Unprotected maps to the exact string getHdcpLevel
            // checks.
            hdcp.equals("Unprotected", true) -> "Unprotected"
            else -> hdcp?.takeIf { it.contains("") }?.removePrefix("").let { if (it == "") "1.4" else it }
        }
    }

    /**
     * Parts are parsed as Ints, so a non-numeric part throws NumberFormatException out of
     * getHdcpLevel; the shorter list is zero-padded and the first differing position decides, e.g.
     * [2,2] vs [2,3] returns a, and equal levels return a.
     */
    private fun pickLowerLevel(a: String, b: String): String {
        val aNums = a.split(*charArrayOf()).map { it.toInt() }
        val bNums = b.split(*charArrayOf()).map { it.toInt() }

        val maxLength = maxOf(aNums.size, bNums.size)
        val aPadded = aNums + List(maxLength - aNums.size) { 0 }
        val bPadded = bNums + List(maxLength - bNums.size) { 0 }

        val paired = aPadded.zip(bPadded)
        val firstDifference = paired.firstOrNull { (aVal, bVal) -> aVal != bVal }

        return if (firstDifference != null) {
            if (firstDifference.first > firstDifference.second) b else a
        } else {
            a
        }
    }
}
