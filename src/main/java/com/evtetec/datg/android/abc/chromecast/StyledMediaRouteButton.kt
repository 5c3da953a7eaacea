/*
 * A MediaRouteButton built on a context themed twice: AppCompat first, then MediaRouter layered
 * over it, so MediaRouter attributes win wherever both define one.
 */
package com.evtetec.datg.android.abc.chromecast

import android.content.Context
import android.util.AttributeSet
import androidx.mediarouter.app.MediaRouteButton
import com.evtetec.datg.android.abc.R
import androidx.appcompat.view.ContextThemeWrapper

class StyledMediaRouteButton @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mediaRouteButtonStyle
) : MediaRouteButton(getThemedContext(context), attr, defStyleAttr) {

    companion object {
        /**
         * This lives in the companion because the themed context has to exist before the
         * superclass constructor runs.
         */
        private fun getThemedContext(context: Context): Context =
            ContextThemeWrapper(ContextThemeWrapper(context, R.style.Theme_AppCompat), R.style.Theme_MediaRouter)
    }
}
