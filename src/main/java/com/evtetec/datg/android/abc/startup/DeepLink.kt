/*
 * Pairs a deep-link Uri with its source, which defaults to UNKNOWN; the second constructor parses
 * a string into the Uri.
 */
package com.evtetec.datg.android.abc.startup

import android.net.Uri

data class DeepLink(
        val uri: Uri,
        val source: DeepLinkSource = DeepLinkSource.UNKNOWN
) {
    constructor(
            uriString: String,
            source: DeepLinkSource = DeepLinkSource.UNKNOWN
    ) : this(Uri.parse(uriString), source)
}
