/*
 * Shows a details page's rows by reusing ContentFragment with a presenter fed the layout the
 * activity already loaded. newInstance packs the layout, video source and category filter into
 * arguments, and inject reads them back to build the rows subcomponent with this fragment as the
 * view.
 */
package com.evtetec.datg.android.androidtv.contentdetails.content

import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.content.ContentFragment
import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener
import com.evtetec.datg.nebula.pluto.model.Layout
import javax.inject.Inject

/** The rows of a details page: the modules of the layout its activity loaded. */
class ContentDetailsContentFragment : ContentFragment() {

    @Inject lateinit var customInAppMessageManagerListener: CustomInAppMessageManagerListener

    /**
     * Builds the rows subcomponent from this fragment's arguments.
     */
    override fun inject() {
        // requireArguments throws if the fragment was created without newInstance.
        val arguments = requireArguments()
        // The !! throws if the layout argument is absent. The source and filter may be null.
        AndroidTvApplication[requireActivity()].applicationComponent
            .plus(ContentDetailsContentModule(requireActivity(), this, arguments.getParcelable(ARG_LAYOUT)!!,
                arguments.getString(ARG_VIDEO_SOURCE), arguments.getString(ARG_CATEGORY_FILTER)))
            .inject(this)
    }

    companion object {
        /**
         * The activity uses this tag when it replaces the rows container.
         */
        const val TAG = "ContentDetailsContentFragment"
        private const val ARG_LAYOUT = "layout"
        private const val ARG_VIDEO_SOURCE = "video_source"
        private const val ARG_CATEGORY_FILTER = "category_filter"

        /**
         * Puts the layout into the arguments as a Parcelable, so it survives the fragment being
         * recreated.
         */
        @JvmStatic
        fun newInstance(layout: Layout, videoSource: String?, categoryFilter: String?) =
            ContentUtils.withBundle(ContentDetailsContentFragment(), android.os.Bundle().apply {
                putParcelable(ARG_LAYOUT, layout)
                putString(ARG_VIDEO_SOURCE, videoSource)
                putString(ARG_CATEGORY_FILTER, categoryFilter)
            })
    }
}
