/*
 * Runs the home screen: it inflates the home layout, sets up a vertical list of rows and a
 * horizontally snapping hero carousel with a page indicator, and passes lifecycle events to an
 * injected home presenter and hero presenter. The presenters reach back through the Home.View and
 * Hero.View overrides to show heroes, layouts, loading state, errors and dialogs. Injection must
 * happen in onCreate before the presenter restores state. Views are found through private View
 * extension properties reached via requireView(), so they work only while the fragment has a view.
 */
@file:JvmName("HomeFragmentViews")
package com.evtetec.datg.android.abc.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.bumptech.glide.Glide
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.getMainLogoUrl
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupCustomActionBar
import com.evtetec.datg.android.abc.common.extensions.showExternalLinkWarning
import com.evtetec.datg.android.abc.common.extensions.showGenericErrorDialog
import com.evtetec.datg.android.abc.common.extensions.showNoInternetConnectionErrorDialog
import com.evtetec.datg.android.abc.common.extensions.updateTextOrHide
import com.evtetec.datg.android.abc.common.rows.TileRow
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter
import com.evtetec.datg.android.abc.common.ui.GlobalSearchHandler
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.common.ui.dialog.CustomAlertDialogBuilder
import com.evtetec.datg.android.abc.home.hero.Hero
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.android.abc.home.hero.HeroPageIndicatorAdapter
import com.evtetec.datg.android.abc.home.hero.HomeHeroAdapter
import com.evtetec.datg.android.abc.home.rows.HomeRowsAdapter
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListAdapterItem
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListAdapterItem
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListPopulatedAdapterItem
import com.evtetec.datg.android.abc.home.rows.mylist.unpopulated.MyListUnpopulatedAdapterItem
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.presentation.model.Distributor
import javax.inject.Inject
import javax.inject.Provider
/**
 * Each of these getters calls findViewById on every access without caching, so a method that reads
 * the same property twice does two lookups.
 */
private val View.homeToolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.homeToolbar)
private val View.homeRowsRecyclerView get() = findViewById<RecyclerView>(R.id.homeRowsRecyclerView)
private val View.heroRecyclerView get() = findViewById<RecyclerView>(R.id.heroRecyclerView)
private val View.heroPageIndicator get() = findViewById<RecyclerView>(R.id.heroPageIndicator)
private val View.heroWatchNowButtonContainer get() = findViewById<View>(R.id.heroWatchNowButtonContainer)
private val View.informativeFlag get() = findViewById<android.widget.TextView>(R.id.informativeFlag)
private val View.heroWatchNowButtonLockIcon get() = findViewById<View>(R.id.heroWatchNowButtonLockIcon)
private val View.heroWatchNowButtonTitle get() = findViewById<android.widget.TextView>(R.id.heroWatchNowButtonTitle)
private val View.progressIndicator get() = findViewById<View>(R.id.progressIndicator)
private val View.homeProgressIndicator get() = findViewById<View>(R.id.homeProgressIndicator)
private val View.appBarLayout get() = findViewById<com.google.android.material.appbar.AppBarLayout>(R.id.appBarLayout)
private val View.heroFrameLayout get() = findViewById<View>(R.id.heroFrameLayout)
private val View.fallbackMessage get() = findViewById<View>(R.id.fallbackMessage)
private val View.fallbackMessageHeader get() = findViewById<android.widget.TextView>(R.id.fallbackMessageHeader)
private val View.fallbackMessageCopy get() = findViewById<android.widget.TextView>(R.id.fallbackMessageCopy)
private val View.fallbackMessageCode get() = findViewById<android.widget.TextView>(R.id.fallbackMessageCode)
private val View.mvpdlogo get() = findViewById<android.widget.ImageView>(R.id.mvpdlogo)

class HomeFragment : NavigationItemFragment(), Home.View, Hero.View, GlobalSearchHandler {
    // Restored from, and saved to, the instance state bundle; it handles page init, pause and all
    // tracking calls made here.
    @Inject
    lateinit var presenter: Home.Presenter
    @Inject
    lateinit var heroPresenter: Hero.Presenter

    // The rows adapter receives Providers, not instances, so it can ask for presenters and adapter
    // items as it needs them.
    @Inject
    lateinit var tileRowPresenterProvider: Provider<TileRow.Presenter>
    @Inject
    lateinit var myListUnpopulatedAdapterItemProvider: Provider<MyListUnpopulatedAdapterItem>
    @Inject
    lateinit var myListPopulatedAdapterItemProvider: Provider<MyListPopulatedAdapterItem>
    @Inject
    lateinit var historyListAdapterItemProvider: Provider<HistoryListAdapterItem>
    @Inject
    lateinit var eventListAdapterItemProvider: Provider<EventListAdapterItem>
    @Inject
    lateinit var marketingModulePresenterProvider: Provider<MarketingModulePresenter>

    // Created on first access in setupHero; being lazy on the fragment, the same adapter is
    // reattached if the view is recreated. A tap on a hero goes to showHeroLoadingAndNavigate, and
    // Glide.with(this) ties image loads to this fragment's lifecycle.
    private val homeHeroAdapter by lazy {
        HomeHeroAdapter(this::showHeroLoadingAndNavigate, Glide.with(this))
    }

    // Its size is set in showHeroes and its selectedItem is set by the carousel scroll listener.
    private val indicatorAdapter: HeroPageIndicatorAdapter by lazy { HeroPageIndicatorAdapter() }

    // Written to the instance state bundle on save
    private var appBarOffset = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Groot.debug("Startup", "HomeFragment:onCreate()")

        // Must run before the next two lines, since accessing the lateinit presenter before
        // injection throws UninitializedPropertyAccessException.
        inject()
        // The bundle is null on first creation and non-null when the fragment is recreated.
        presenter.restoreInstanceState(savedInstanceState)
        presenter.initializeAuthManager()
    }

    private fun inject() {
        getApplicationComponent()
            .plus(HomeModule(requireContext(), this, this))
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCustomActionBar(requireView().homeToolbar, false)

        requireView().homeRowsRecyclerView.isNestedScrollingEnabled = true
        requireView().homeRowsRecyclerView.adapter = HomeRowsAdapter(
            tileRowPresenterProvider,
            myListPopulatedAdapterItemProvider,
            myListUnpopulatedAdapterItemProvider,
            historyListAdapterItemProvider,
            eventListAdapterItemProvider,
            marketingModulePresenterProvider,
            "home"
        )
        // Runs after the rows adapter is set, so both lists are wired before any presenter
        // callback arrives.
        setupHero()
    }

    override fun onResume() {
        super.onResume()
        Groot.debug("Startup", "HomeFragment:onResume()")

        // Called on every resume, not only the first, so the presenter reinitialises each time the
        // screen returns to the foreground; onPause pairs with it.
        presenter.init()
    }

    override fun onDestroy() {
        // Both presenters are torn down before the superclass finishes destruction.
        presenter.destroy()
        heroPresenter.destroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The superclass state is written first, then the offset and the presenter's own state go
        // into the same bundle.
        outState.putInt(BUNDLE_APP_BAR_OFFSET_KEY, appBarOffset)

        presenter.saveInstanceState(outState)
    }

    private fun setupHero() {
        requireView().heroRecyclerView.adapter = homeHeroAdapter
        // Makes each fling settle on exactly one hero page, so the carousel acts as a pager.
        PagerSnapHelper().attachToRecyclerView(requireView().heroRecyclerView)
        requireView().heroRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Fires on every scroll state change (dragging, settling, idle), so the index is
            // recomputed several times per swipe, keeping the indicator and the hero presenter in
            // step with the visible page.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val currentHeroIndex = homeHeroAdapter.getCurrentHeroIndex(recyclerView)
                indicatorAdapter.selectedItem = currentHeroIndex
                heroPresenter.onItemChanged(currentHeroIndex)
            }
        })
        requireView().heroPageIndicator.adapter = indicatorAdapter
    }

    override fun onPause() {
        presenter.pause()

        super.onPause()
    }

    override fun onExitNavigationItem() {
        super.onExitNavigationItem()

        presenter.trackPageExit()
    }

    // trackPageExit returns Unit, and run on that result then calls the superclass, so tracking
    // always happens before the back handling and the superclass result is returned.
    override fun onBackPressed() = presenter.trackPageExit().run {
        super.onBackPressed()
    }

    override fun setupHeroButton(heroData: HeroData) {
        // Every lookup is null-safe: if the container is absent, none of the button views are
        // updated and no click listener is set.
        requireView().heroWatchNowButtonContainer?.let { buttonContainer ->
            requireView().informativeFlag?.run { updateTextOrHide(heroData.onlyWithFlag) }
            requireView().heroWatchNowButtonLockIcon?.run { setVisible(heroData.isLocked) }
            requireView().heroWatchNowButtonTitle?.text = heroData.buttonTitle

            // The listener is replaced on each call, so a tap always navigates with the HeroData
            // from the latest call.
            buttonContainer.setOnClickListener {
                showHeroLoadingAndNavigate(heroData)
            }
        }
    }

    override fun showHeroes(heroes: List<HeroData>) {
        homeHeroAdapter.updateHeroData(heroes, requireView().heroRecyclerView)
        // With one hero the indicator is hidden; with three it shows and holds three items.
        indicatorAdapter.size = heroes.size
        requireView().heroPageIndicator.setVisible(heroes.count() > 1)
        // coerceAtLeast(0) turns a negative index into the first hero. getOrNull gives null for an
        // empty list or an index past the end, in which case the button is left as it was.
        // Example: an empty list gives index 0 and null, so there is no setup.
        heroes.getOrNull(homeHeroAdapter.getCurrentHeroIndex(requireView().heroRecyclerView).coerceAtLeast(0))?.let { hero ->
            setupHeroButton(hero)
        }
    }

    override fun showHeroLoading() {
        requireView().progressIndicator.setVisible(true)
    }

    override fun hideHeroLoading() {
        requireView().progressIndicator.setVisible(false)
    }

    // Shows the spinner, then on success tracks the page exit and hides it. On error it logs,
    // hides the spinner and hands the throwable to the home presenter. The lint check is
    // suppressed because the subscription result is not kept.
    @SuppressLint("CheckResult")
    fun showHeroLoadingAndNavigate(heroData: HeroData) {
        showHeroLoading()
        heroPresenter.goToHeroContent(heroData)
            .subscribe({
                presenter.trackPageExit()
                hideHeroLoading()
            }, { e ->
                Groot.error("HomeFragment", "Error while going to link", e)
                hideHeroLoading()
                presenter.handlePageLoadingError(e)
            })
    }

    override fun showHeroExternalLinkWarning(positiveAction: () -> Unit) {
        // With no context attached nothing is shown; the second lambda reports the chosen call to
        // action to tracking.
        context?.showExternalLinkWarning(positiveAction) { cta ->
            presenter.trackClick(cta)
        }
    }

    override fun toggleLoadingState(loading: Boolean) {
        // This is the whole-page indicator, separate from the hero-only progressIndicator used by
        // showHeroLoading.
        requireView().homeProgressIndicator?.setVisible(loading)
    }

    override fun refreshRows() {
        presenter.refreshRows()
    }

    override fun resetScrollState() {
        // Expanding the app bar and scrolling the rows to position 0 together return the screen to
        // its top.
        requireView().appBarLayout?.setExpanded(true)
        requireView().homeRowsRecyclerView?.scrollToPosition(0)
    }

    override fun onErrorLoadingLayout(pageName: String?, message: String?, instrumentationCode: String?) {
        // The hero and rows are hidden and the fallback panel shown; any null argument leaves that
        // text view's current text in place.
        requireView().heroFrameLayout.setVisible(false)
        requireView().homeRowsRecyclerView.setVisible(false)
        requireView().fallbackMessage.setVisible(true)
        pageName?.let { error ->
            requireView().fallbackMessageHeader.text = error
        }
        message?.let { errorMessage ->
            requireView().fallbackMessageCopy.text = errorMessage
        }
        instrumentationCode?.let { code ->
            requireView().fallbackMessageCode.text = getString(R.string.instrumentation_code, code)
        }
    }

    override fun displayLayout(layout: Layout) {
        // The hero presenter gets the layout first. The safe cast makes the rows update a no-op if
        // the adapter is not a HomeRowsAdapter.
        heroPresenter.init(layout)
        (requireView().homeRowsRecyclerView.adapter as? HomeRowsAdapter)?.run {
            displayModules(layout)
        }
    }

    override fun displayOrDismissLogoProvider(distributor: Distributor?) {
        // A present distributor loads its main logo through Glide and shows it; null uses GONE, so
        // the logo takes no space.
        if (distributor != null) {
            Glide.with(this)
                .load(distributor.getMainLogoUrl())
                .into(requireView().mvpdlogo)
            requireView().mvpdlogo.visibility = View.VISIBLE
        } else {
            requireView().mvpdlogo.visibility = View.GONE
        }
    }

    override fun showRateThisAppDialog() {
        // Inside run the receiver is the Context, so getString resolves against it, and the dialog
        // is skipped when the fragment is detached.
        context?.run {
            val positiveButtonTitle = getString(R.string.rate_this_app_positive_button)
            val negativeButtonTitle = getString(R.string.rate_this_app_negative_button)

            CustomAlertDialogBuilder(context = this)
                .setTitle(R.string.rate_this_app_title)
                .setMessage(getString(R.string.rate_this_app_message))
                .setPositiveButton(positiveButtonTitle) { _, _ ->
                    presenter.trackDialogClick("rate app", positiveButtonTitle)
                    // Both buttons first record a "rate app" click with their own title, then act:
                    // the positive one opens the store and the negative one opts out.
                    presenter.goToPlayStore()
                }
                .setNegativeButton(negativeButtonTitle) { _, _ ->
                    presenter.trackDialogClick("rate app", negativeButtonTitle)
                    presenter.optOutOfRatingThisApp()
                }
                .create().show()
        }
    }

    override fun showNoInternetConnectionError() {
        // The tracking callback forwards whatever value the dialog reports for the clicked button.
        context?.showNoInternetConnectionErrorDialog(trackingCallback = {
            presenter.trackClick(it)
        })
    }

    override fun showGenericErrorDialog() {
        context?.showGenericErrorDialog(trackingCallback = {
            presenter.trackClick(it)
        })
    }

    override fun displayForcedOneIdLogoutError() {
        // Unlike the other dialogs, this uses requireContext(), which throws if the fragment is
        // not attached.
        CustomAlertDialogBuilder(requireContext())
            .setTitle(R.string.oneid_forced_logout_title)
            .setMessage(R.string.oneid_forced_logout_message)
            .setPositiveButton(R.string.generic_error_positive_button, null).show()
    }

    companion object {
        /**
         * onSaveInstanceState stores appBarOffset under this key.
         */
        private const val BUNDLE_APP_BAR_OFFSET_KEY = "com.evtetec.datg.android.starlord.home.appBarOffset"
    }
}
