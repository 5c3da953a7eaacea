/*
 * Glide target for the legacy live controls background. A loaded drawable is set on the image view
 * by the parent target. A failed load hides and clears the fragment's background view instead.
 */
package com.evtetec.datg.android.androidtv.live.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.bumptech.glide.request.transition.Transition

class LegacyLiveControlsBackgroundTarget(view: ImageView, private val legacy: LiveControlsFragmentLegacy) : DrawableImageViewTarget(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
    }

    /**
     * The error drawable is ignored. Both ?. calls do nothing when liveControlsBackground is null.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        legacy.liveControlsBackground?.setVisible(false)
        legacy.liveControlsBackground?.background = null
    }
}
