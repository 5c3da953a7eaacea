/*
 * A media route action provider whose button keeps the standard behaviour and only swaps in the
 * chromecast_shadow drawable as its background.
 */
package com.evtetec.datg.android.abc.chromecast

import android.content.Context
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton
import com.evtetec.datg.android.abc.R

internal class CustomBGActionProvider(context: Context) : MediaRouteActionProvider(context) {
    override fun onCreateMediaRouteButton(): MediaRouteButton {
        val result = super.onCreateMediaRouteButton()
        // getDrawable may return null, and in that case the button ends up with no background.
        result.background = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.chromecast_shadow)
        return result
    }
}
