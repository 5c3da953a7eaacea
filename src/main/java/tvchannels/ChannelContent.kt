package tvchannels

import android.graphics.Bitmap

/**
 * Describes one channel: its display data, a deep link and its programs.
 */
data class ChannelContent(
    val title: String,
    val imageUrl: String? = null,
    val imageBitmap: Bitmap? = null,
    val deepLink: String,
    val programs: List<ProgramContent>
)
