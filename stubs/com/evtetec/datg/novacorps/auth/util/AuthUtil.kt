// Stand-in for the in-house auth SDK (novacorps auth): the Adobe Pass requestor and resource strings.
package com.evtetec.datg.novacorps.auth.util

import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.auth.RatingScheme

object AuthUtil {
    val requestorId: String get() = Guardians.auth?.requestorId ?: ""

    /** The media RSS resource Adobe Pass authorizes: the brand's resource id as channel, the video as item. */
    fun generateResource(resourceId: String, mediaId: String, mediaTitle: String, ratingScheme: RatingScheme, rating: String): String =
        "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\"><channel><title>${resourceId.xml()}</title>" +
            "<item><title>${mediaTitle.xml()}</title><guid>${mediaId.xml()}</guid>" +
            "<media:rating scheme=\"${ratingScheme.urn}\">${rating.xml()}</media:rating></item></channel></rss>"

    private fun String.xml() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;")
}
