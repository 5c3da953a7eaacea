/*
 * Shows a show's title, description and rating. newInstance packs the three into arguments, and
 * onViewCreated reads them back. The rating appears either as text or as an Ancine badge, as
 * ContentUtils decides from the geo repository's country and whether a rating exists.
 */
package com.evtetec.datg.android.androidtv.showdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.geo.GeoStatusRepository
import javax.inject.Inject

/** The about text of a show over its details page, with its rating (the Ancine badge where that rating applies). */
class AboutShowFragment : Fragment() {

    @Inject lateinit var geoStatusRepository: GeoStatusRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected in onCreate, so the repository is set before onViewCreated reads the country.
        AndroidTvApplication[requireContext()].applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tv_fragment_about_show, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException when the fragment was created without arguments, so build
        // it through newInstance.
        val arguments = requireArguments()
        val rating = arguments.getString(ARG_RATING)
        view.findViewById<TextView>(R.id.title).text = arguments.getString(ARG_TITLE)
        view.findViewById<TextView>(R.id.subtitle).text = arguments.getString(ARG_DESCRIPTION)
        val ancine = ContentUtils.ancineRatingVisibility(geoStatusRepository.country, rating != null)
        // The text shows the rating only when no badge shows; with the badge, it is given null.
        view.findViewById<TextView>(R.id.metadata).setTextOrHide(rating.takeUnless { ancine })
        view.findViewById<ImageView>(R.id.aboutRatingIcon).apply {
            setVisible(ancine)
            // The icon is looked up only when the badge shows, so getAncineRatingIconResourceId
            // never sees a case without one.
            if (ancine) setImageResource(ContentUtils.getAncineRatingIconResourceId(rating))
        }
        // Made focusable and given focus, so the fragment takes the remote's focus when it
        // appears.
        view.isFocusable = true
        view.requestFocus()
    }

    companion object {
        const val TAG = "AboutShowFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_RATING = "rating"

        @JvmStatic
        fun newInstance(title: String, description: String, rating: String?) = ContentUtils.withBundle(AboutShowFragment(), Bundle().apply {
            putString(ARG_TITLE, title)
            putString(ARG_DESCRIPTION, description)
            putString(ARG_RATING, rating)
        })
    }
}
