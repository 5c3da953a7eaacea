package tvchannels

import android.media.tv.TvContentRating

import com.evtetec.dtci.android.androidtv.channels.models.AvailabilityType
import com.evtetec.dtci.android.androidtv.channels.models.Type
import com.evtetec.dtci.android.androidtv.channels.models.WatchNextType

/**
 * Describes one program and derives two values from its fields: a numeric code for its type, and
 * an Android TV content rating array built from the plain rating string in a fixed domain and
 * system.
 */
data class ProgramContent(
    val id: String,
    val title: String,
    val deepLink: String,
    val type: Type,
    val posterImageUrl: String,
    val watchNextType: WatchNextType?,
    val episodeTitle: String?,
    val description: String?,
    val contentRating: String?,
    val duration: Int?,
    val availabilityType: AvailabilityType?,
    val episodeContent: EpisodeContent?,
    val progress: Int
) {
    // Numeric program type code for this content's type
    val typeCode: Int
        get() = when (type) {
            Type.MOVIE -> 0
            Type.CLIP -> 4
            Type.TV_EPISODE -> 3
        }

    private var ratingDomain = "com.android.tv"
    private var ratingSystem = "US_TV"


    /**
     * Null when no rating string is set, otherwise an array of one rating.
     */
    val contentRatings: Array<TvContentRating>?
        get() {
            return if (contentRating != null) {
                arrayOf(TvContentRating.createRating(ratingDomain, ratingSystem, buildRatingId()))
            } else {
                null
            }
        }

    private fun buildRatingId(): String?{
        // Prefixes the string and swaps hyphens for underscores, so "TV-14" becomes "US_TV_14".
        return  contentRating?.let { "US_$it".replace("-", "_") }
    }
}
