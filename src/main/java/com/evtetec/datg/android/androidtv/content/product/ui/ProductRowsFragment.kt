/*
 * Leanback rows fragment for one product page, built with arguments through newInstance. inject
 * reads those arguments into a per-fragment ContentModule and keeps the resulting component for
 * the row presenters, which reach it through ContentComponentProvider. Lifecycle events are
 * forwarded to the presenter. Pause and resume are also pushed into a subject that the live EPG
 * rows observe. isHome and isLoaded let the hosting activity judge the page state.
 */
package com.evtetec.datg.android.androidtv.content.product.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponent
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponentProvider
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRowsAdapter
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRowsFragment
import io.reactivex.subjects.PublishSubject

class ProductRowsFragment : ContentRowsFragment(), ContentComponentProvider {

    override lateinit var contentComponent: ContentComponent
    /**
     * Set only in inject from the arguments. It decides both isHome and whether the view takes
     * focus when created.
     */
    private var isInteriorPage = false
    /**
     * Emits true on pause and false on resume. Being a PublishSubject, it replays nothing, so a
     * subscriber sees only events after it subscribes.
     */
    private val pauseSubject = PublishSubject.create<Boolean>()

    override val isLoaded: Boolean
        get() = presenter.isLoaded

    override val isHome: Boolean
        get() = !isInteriorPage

    override fun inject() {

        val resource = arguments?.getString(ARG_RESOURCE)
        // With no arguments bundle the page counts as home and not a deep link. A missing key also
        // reads as false.
        isInteriorPage = arguments?.getBoolean(ARG_IS_INTERIOR_PAGE) ?: false
        val parentLayoutTitle = arguments?.getString(ARG_PARENT_LAYOUT_TITLE)
        val isDeepLink = arguments?.getBoolean(ARG_IS_DEEP_LINK) ?: false

        // The same argument values also configure the dependency module, so the injected presenter
        // knows the resource and page type.
        contentComponent = ContentUtils.getApplicationComponent(this)
                .plus(
                        ContentModule(
                                this,
                                resource,
                                isInteriorPage,
                                parentLayoutTitle,
                                isDeepLink
                        )
                )
                .also { it.inject(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        presenter.onHiddenChanged(hidden)
    }

    override fun onPause() {
        // Sent before super.onPause, so observers react before the fragment's own pause work runs.
        pauseSubject.onNext(true)
        super.onPause()
    }

    override fun onResume() {
        pauseSubject.onNext(false)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.background = resources.getDrawable(R.drawable.product_rows_fragment_gradient, null)

        // Only interior pages take focus straight away. The home page leaves focus where it is.
        if (isInteriorPage) {
            view.requestFocus()
        }
    }

    override fun createAdapter(): ContentRowsAdapter {
        // hide() hands the adapter a plain Observable, so it cannot push values into the subject.
        // The cast assumes the injected presenter is a ProductRowsPresenter.
        return ProductRowsAdapter(presenter as ProductRowsPresenter, this, pauseSubject.hide())
    }

    /**
     * Defers to the activity's back handling instead of popping fragments here.
     */
    override fun goToPreviousPage() {
        activity?.onBackPressed()
    }

    companion object {

        private const val ARG_RESOURCE = "resource"
        private const val ARG_IS_INTERIOR_PAGE = "is_interior_page"
        private const val ARG_PARENT_LAYOUT_TITLE = "parent_layout_title"
        private const val ARG_IS_DEEP_LINK = "is_deep_link"

        /**
         * The activity uses this tag to find this fragment again when handling back presses and
         * playback checks.
         */
        const val PRODUCT_ROW_TAG = "ProductRowFragment"

        @JvmStatic
        fun newInstance(
                resource: String?,
                parentLayoutTitle: String? = null,
                isInteriorPage: Boolean = false,
                isDeepLink: Boolean = false
        ): Fragment {
            val bundle = Bundle().apply {
                putString(ARG_RESOURCE, resource)
                putString(ARG_PARENT_LAYOUT_TITLE, parentLayoutTitle)
                putBoolean(ARG_IS_INTERIOR_PAGE, isInteriorPage)
                putBoolean(ARG_IS_DEEP_LINK, isDeepLink)
            }
            // Null resource and title are stored as null strings and read back as null in inject.
            return ContentUtils.withBundle(ProductRowsFragment(), bundle)
        }
    }
}
