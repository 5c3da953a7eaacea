/*
 * Shows a tabbed pager of channels that a presenter, injected in onCreate, loads on every resume
 * and reports back through loading, success and error callbacks. On success the pager adapter, tab
 * listener and tab binding are set up once; later loads only notify the existing adapter. A
 * category name from the arguments picks the starting page on the first successful load only, and
 * later loads use the index the presenter passes in. Presenter state goes through the
 * saved-instance Bundle, and tab clicks, back presses and leaving the navigation item are reported
 * to the presenter for tracking.
 */
package com.evtetec.datg.android.abc.shows

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.fadeIn
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupCustomActionBar
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.common.ui.appbar.CollapsibleActionBar
import com.evtetec.datg.android.abc.shows.showscategory.ShowsTabLayout
import com.evtetec.datg.nebula.pluto.model.Theme
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

class ShowsFragment : NavigationItemFragment(), Shows.View {

    @Inject lateinit var presenter: Shows.Presenter

    /**
     * Empty when there are no arguments or the stored category was null, and onChannelsLoaded
     * treats empty as "no category requested".
     */
    private val selectedTabId: String by lazy { arguments?.getString(CATEGORY_NAME_EXTRA) ?: "" }

    /**
     * Keeps the argument category from being applied again when channels reload on a later resume.
     */
    private var categoryApplied = false

    companion object {

        /**
         * A null categoryName is still put into the Bundle, and selectedTabId then reads it as an
         * empty string.
         */
        fun newInstance(categoryName: String? = null): Fragment {
            return ShowsFragment().apply {
                arguments = Bundle().apply { putString(CATEGORY_NAME_EXTRA, categoryName) }
            }
        }
    }

    private fun inject() {
        getApplicationComponent()
            .plus(ShowsModule(this))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the next line, because presenter is lateinit and is only assigned by
        // inject().
        inject()

        presenter.restoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_shows, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCustomActionBar(requireView().findViewById<Toolbar>(R.id.abcToolbar), false)

        val elevation = resources.getDimension(R.dimen.tabs_elevation)
        requireView().findViewById<CollapsibleActionBar>(R.id.actionBar)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                // Reapplies the same tabs_elevation value on each offset change, so the app bar
                // keeps a fixed elevation while it collapses and expands.
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    ViewCompat.setElevation(appBarLayout, elevation)
                }
            })
    }

    override fun onExitNavigationItem() {
        super.onExitNavigationItem()
        presenter.trackPageExit()
    }

    override fun onChannelsLoaded(selectedChannelIndex: Int) {
        requireView().findViewById<ViewPager>(R.id.modulesViewPager).setVisible(true)
        requireView().findViewById<View>(R.id.fallbackMessage).setVisible(false)
        requireView().findViewById<ShowsTabLayout>(R.id.tabLayout).fadeIn()

        // The adapter has to exist before currentItem is set below, or the pager has no pages to
        // move to.
        setPagerAdapter()

        val selectedCategory = selectedTabId

        // On the first load, a category from the arguments wins over the index passed in. Index 0
        // is skipped because the pager already starts on the first page.
        if (selectedCategory.isNotEmpty() && !categoryApplied) {
            // Set before looking up the index so that every later call falls through to the
            // selectedChannelIndex branch, for example selecting page 2 on a reload even if the
            // argument category maps to page 4.
            categoryApplied = true
            val chanelIndex = presenter.getChannelIndex(selectedCategory)
            requireView().findViewById<ViewPager>(R.id.modulesViewPager).currentItem = chanelIndex
        } else if (selectedChannelIndex > 0) {
            requireView().findViewById<ViewPager>(R.id.modulesViewPager).currentItem =
                selectedChannelIndex
        }
    }

    override fun onErrorLoadingChannels(header: String?, body: String?, errorCode: String?) {
        requireView().findViewById<ViewPager>(R.id.modulesViewPager).setVisible(false)
        requireView().findViewById<View>(R.id.fallbackMessage).setVisible(true)
        // A null header, body or code leaves whatever text that view already shows.
        header?.let { requireView().findViewById<TextView>(R.id.fallbackMessageHeader).text = it }
        body?.let { requireView().findViewById<TextView>(R.id.fallbackMessageCopy).text = it }
        errorCode?.let {
            // The raw error code is placed into the instrumentation_code string resource rather
            // than shown as is.
            requireView().findViewById<TextView>(R.id.fallbackMessageCode).text =
                getString(R.string.instrumentation_code, it)
        }
    }

    override fun showChannelsLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressIndicator).setVisible(true)
    }

    override fun hideChannelsLoadingAnimation() {
        requireView().findViewById<ProgressBar>(R.id.progressIndicator).setVisible(false)
    }

    private fun setPagerAdapter() {
        // Channels reload on every resume, so a second success only refreshes the existing pages,
        // and the tab listener and tab binding stay attached once.
        if (requireView().findViewById<ViewPager>(R.id.modulesViewPager).adapter != null) {
            (requireView().findViewById<ViewPager>(R.id.modulesViewPager).adapter as PagerAdapter)
                .notifyDataSetChanged()
        } else {

            val mainFragmentAdapter =
                ModulesShowsPagerAdapter(childFragmentManager, presenter)

            requireView().findViewById<ViewPager>(R.id.modulesViewPager).adapter =
                mainFragmentAdapter
            // Keeps one page on each side of the current page alive.
            requireView().findViewById<ViewPager>(R.id.modulesViewPager).offscreenPageLimit = 1

            requireView().findViewById<ShowsTabLayout>(R.id.tabLayout).addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // Reselecting the current tab is tracked the same way as a new selection.
                        // The position is read from the tab layout, not from the tab argument.
                        presenter.trackChannelClicked(
                            requireView().findViewById<ShowsTabLayout>(R.id.tabLayout).selectedTabPosition
                        )
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        presenter.trackChannelClicked(
                            requireView().findViewById<ShowsTabLayout>(R.id.tabLayout).selectedTabPosition
                        )
                    }
                })

            // Builds the tabs from the adapter's pages and keeps tab selection and pager swipes in
            // step.
            requireView().findViewById<ShowsTabLayout>(R.id.tabLayout).setupWithViewPager(
                requireView().findViewById<ViewPager>(R.id.modulesViewPager)
            )
        }
    }

    /**
     * Does nothing if the adapter is not yet set, is another type, or has no fragment for the
     * current page.
     */
    override fun resetScrollState() {
        (requireView().findViewById<ViewPager>(R.id.modulesViewPager).adapter as? ModulesShowsPagerAdapter)
            ?.getCurrentFragment(requireView().findViewById<ViewPager>(R.id.modulesViewPager).currentItem)
            ?.resetScrollState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with restoreInstanceState in onCreate.
        presenter.saveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen reloads channels and goes through
        // onChannelsLoaded again.
        presenter.loadChannels()
    }

    override fun onPause() {
        presenter.cancelPendingNavigation()
        super.onPause()
    }

    override fun onDestroy() {
        // The presenter is torn down before the fragment's own destruction.
        presenter.destroy()

        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        presenter.trackPageExit()
        // The qualifier picks NavigationItemFragment's implementation for the return value after
        // the exit is tracked.
        return super<NavigationItemFragment>.onBackPressed()
    }

    override fun showNoInternetConnectionError() {
        // Uses the default implementation that Shows.View provides.
        super<Shows.View>.showNoInternetConnectionError()
    }

    override fun showGenericErrorDialog() {
        super<Shows.View>.showGenericErrorDialog()
    }

    /**
     * This screen ignores theme changes.
     */
    override fun changeThemeToDefault() {}

    override fun changeTheme(theme: Theme) {}
}

/**
 * Shared key written by newInstance and read by selectedTabId.
 */
private const val CATEGORY_NAME_EXTRA = "com.evtetec.datg.android.abc.categoryName"
