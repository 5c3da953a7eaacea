/*
 * Groups the cast constants, the contract for supplying live-stream layout and metadata, and the
 * strategy that chooses the expanded controller fragment for the current cast session.
 */
package com.evtetec.datg.android.abc.chromecast

import android.app.Activity
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerFragment
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerLiveFragment
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVodFragment
import com.evtetec.datg.nebula.pluto.model.Layout
import com.google.android.gms.cast.framework.CastContext
import io.reactivex.Single

class Cast {
    companion object {
        const val IMAGE_TYPE_CHROMECAST = "chromecast"
        const val IMAGE_TYPE_CHROMECAST_BRAND = "chromecast-brand"
        const val IMAGE_TYPE_CHROMECAST_MINI = "minicontroller-icon"
        const val BRAND_LOGO_URL = "brandLogoURL"

        /**
         * 10000 ms, which is a 10-second rewind step.
         */
        const val REWIND_INTERVAL_IN_MILLIS = 10000

    }

    interface LiveLoader {
        val liveLayoutSingle: Single<Layout>
        val ratioImage: String?
        val metadataTitle: String
        val metadataSubtitle: String
    }

    interface ExpandedFragmentChooser {
        val vodFragment: CastControllerFragment
        val liveFragment: CastControllerFragment
        /**
         * Picks the live fragment when the cast context reports a live stream, and the VOD
         * fragment otherwise.
         */
        fun getExpandedFragment(castContext: CastContext): CastControllerFragment =
            if (castContext.isLiveStream()) liveFragment else vodFragment

        fun performOnActivityCreate(activity: Activity)
    }

    class DefaultExpandedChooser() : ExpandedFragmentChooser {
        /**
         * Both fragments are created once along with the chooser, and the same instances are
         * returned on every call.
         */
        override val vodFragment: CastControllerVodFragment = CastControllerVodFragment()
        override val liveFragment: CastControllerLiveFragment = CastControllerLiveFragment()

        /**
         * The default fragments need no activity setup.
         */
        override fun performOnActivityCreate(activity: Activity) {}
    }
}
