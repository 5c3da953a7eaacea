package com.evtetec.datg.android.abc.chromecast

import android.content.Context
import android.util.AttributeSet
import androidx.mediarouter.app.a
import com.evtetec.datg.android.abc.R
import f.a.o.d

class StyledMediaRouteButton @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = R.attr.mediaRouteButtonStyle
) : a(getThemedContext(context), attr, defStyleAttr) {

    companion object {
        /**
         * This runs as a superclass constructor argument, before the instance exists, so it must
         * stay in the companion and use no instance state.
         */
        private fun getThemedContext(context: Context): Context =
            d(d(context, R.style.Theme_AppCompat), R.style.Theme_MediaRouter)
    }
}
