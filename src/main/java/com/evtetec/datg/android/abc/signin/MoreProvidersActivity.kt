/*
 * Shows a searchable list of distributors that the presenter supplies, with a progress overlay and
 * error dialogs driven by presenter callbacks. newIntent picks the phone or tablet class and packs
 * the extras; onCreate reads them back through the getters below, builds a subcomponent from
 * MoreProvidersModule, injects the presenter and then starts it with init. The presenter answers
 * through the MoreProviders.View methods (showProviders, onDataSetChanged, showProgress and the
 * error methods). Typed text, submitted queries and ACTION_SEARCH intents all go to
 * presenter.filterProviders, which changes the list that the adapter reads.
 */
@file:JvmName("MoreProvidersActivityViews")
package com.evtetec.datg.android.abc.signin

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.getColorCompat
import com.evtetec.datg.android.abc.common.extensions.isLandscape
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupCustomActionBar
import com.evtetec.datg.android.abc.common.extensions.showErrorDialog
import com.evtetec.datg.android.abc.common.extensions.showNoInternetConnectionErrorDialog
import com.evtetec.datg.android.abc.common.ui.dialog.CustomAlertDialogBuilder
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.android.abc.signin.models.DistributorItem
import com.evtetec.datg.nebula.config.model.Brand
import javax.inject.Inject
/**
 * Each access calls findViewById again, so these views resolve only after setContentView has run
 * in onCreate.
 */
private val MoreProvidersActivity.toolbar get() = findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
private val MoreProvidersActivity.searchView get() = findViewById<SearchView>(R.id.searchView)
private val MoreProvidersActivity.providerList get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.providerList)
private val MoreProvidersActivity.noResults get() = findViewById<android.view.View>(R.id.noResults)
private val MoreProvidersActivity.progressBarOverlay get() = findViewById<android.view.View>(R.id.progressBarOverlay)

open class MoreProvidersActivity : ProviderChooserActivity(), MoreProviders.View, SearchView.OnQueryTextListener {

    companion object {
        /**
         * Tablets get TabletMoreProvidersActivity. Null playerData, heroData or brand leave their
         * extra out, while live is always written. The keys must match the getters below.
         */
        fun newIntent(
            context: Context,
            playerData: PlayerData? = null,
            heroData: HeroData? = null,
            live: Boolean = false,
            brand: Brand?
        ): Intent {
            val cls = if (context.isTablet()) {
                TabletMoreProvidersActivity::class.java
            } else {
                MoreProvidersActivity::class.java
            }
            val intent = Intent(context, cls)
            playerData?.let { intent.putExtra("com.evtetec.datg.android.starlord.signin.ExtraPlayerData", it) }
            heroData?.let { intent.putExtra("com.evtetec.datg.android.starlord.signin.ExtraHeroData", it) }
            brand?.let { intent.putExtra("com.evtetec.datg.android.starlord.signin.ExtraBrand", it) }
            intent.putExtra("com.evtetec.datg.android.starlord.signin.ExtraLive", live)
            return intent
        }
    }

    // Set by inject in onCreate; reading it earlier throws, because it is lateinit.
    @Inject
    override lateinit var presenter: MoreProviders.Presenter

    private lateinit var adapter: MoreProvidersAdapter

    // These getters read the current intent on every access, so after setIntent in onNewIntent
    // they return the new intent's values.
    private val playerData: PlayerData? get() {
        return intent.getParcelableExtra<PlayerData?>("com.evtetec.datg.android.starlord.signin.ExtraPlayerData")
    }

    private val brand: Brand? get() {
        // as? turns a missing extra or one of another type into null instead of throwing.
        return intent.getSerializableExtra("com.evtetec.datg.android.starlord.signin.ExtraBrand") as? Brand
    }

    private val heroData: HeroData? get() {
        return intent.getParcelableExtra<HeroData?>("com.evtetec.datg.android.starlord.signin.ExtraHeroData")
    }

    private val isLive: Boolean get() {
        return intent.getBooleanExtra("com.evtetec.datg.android.starlord.signin.ExtraLive", false)
    }

    // Counts showProgress calls that no hideProgress has matched yet, so overlapping loads keep
    // the overlay up until the last one ends.
    private var currentLoadingCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_providers)
        // The module needs the extras, and the adapter below needs the injected presenter, so
        // injection must come before both.
        getApplicationComponent()
            .plus(MoreProvidersModule(this, playerData, heroData, isLive, brand))
            .inject(this)
        setupAppBar()
        adapter = MoreProvidersAdapter(presenter)
        providerList.layoutManager = if (isTablet() && isLandscape()) GridLayoutManager(this, 2) else LinearLayoutManager(this)
        // Passes true only when restoring state that was saved with the flag set; a first launch
        // passes false.
        presenter.init(savedInstanceState != null && savedInstanceState.getBoolean("ProviderChooser.isProviderLoginInProgress"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the flag that onCreate passes to presenter.init after the activity is recreated.
        outState.putBoolean("ProviderChooser.isProviderLoginInProgress", presenter.isProviderLoginInProgress)
    }

    private fun setupAppBar() {
        toolbar?.let {
            setupCustomActionBar(it)
        }

        // Searchable info from this component ties the SearchView to this activity's search
        // configuration; searches that arrive as ACTION_SEARCH intents are handled in onNewIntent.
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setOnQueryTextListener(this)
        searchView.setIconifiedByDefault(false) // Expand it by default
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text).setPadding(0,0,0,0)
        setSearchTextViewFont()
    }

    private fun setSearchTextViewFont() {
        // Walks the SearchView's internal layout down to its text field
        val searchChild: LinearLayout? = searchView.getChildAt(0) as? LinearLayout
        // Each step uses as?, so if the layout differs the chain yields null and the three
        // text-field calls below do nothing.
        val searchChild2: LinearLayout? = searchChild?.getChildAt(2) as? LinearLayout
        val childSearchAutoComplete: LinearLayout? = searchChild2?.getChildAt(1) as? LinearLayout
        val searchAutoCompleteTextView: AutoCompleteTextView? = childSearchAutoComplete?.getChildAt(0) as? AutoCompleteTextView

        // Falls back to colorPrimary when the theme leaves mvpdSearchTextColor undefined; the
        // typed array is recycled once read.
        val mvpdAttrs = obtainStyledAttributes(intArrayOf(R.attr.mvpdSearchTextColor))
        val textColor = mvpdAttrs.getColor(0, getColorCompat(R.color.colorPrimary))
        val hintColor = getColorCompat(R.color.alphaTextColor)
        searchAutoCompleteTextView?.setTextColor(textColor)
        searchAutoCompleteTextView?.setHintTextColor(hintColor)
        searchAutoCompleteTextView?.inputType = (InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
        mvpdAttrs.recycle()
    }

    override fun onNewIntent(intent: Intent) {
        // Calls setIntent first so that the extra getters see this intent.
        setIntent(intent)
        if (intent.action == Intent.ACTION_SEARCH) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            // submit=false sets the text without firing onQueryTextSubmit; the presenter is then
            // filtered directly.
            searchView.setQuery(query, false)
            presenter.filterProviders(query)
        }
    }

    // Attaches the adapter only once data exists. If text is already in the search field, for
    // example restored text, the filter is applied again so the list matches it.
    override fun showProviders(providers: List<DistributorItem>) {
        providerList.adapter = adapter
        if (searchView.query.isNotEmpty()) {
            presenter.filterProviders(searchView.query.toString())
        }
    }

    override fun onDataSetChanged(empty: Boolean) {
        // Rebinds every row, because the adapter reads the presenter's list directly; noResults
        // shows only when that list is empty.
        adapter.notifyDataSetChanged()
        noResults.setVisible(empty)
    }

    // Filters and drops focus from the field; returning true marks the submit as handled.
    override fun onQueryTextSubmit(query: String): Boolean {
        presenter.filterProviders(query)
        searchView.clearFocus()
        return true
    }

    // Filters on every keystroke, including when the text is cleared to empty.
    override fun onQueryTextChange(newText: String): Boolean {
        presenter.filterProviders(newText)
        return true
    }

    override fun showProgress() {
        currentLoadingCount++
        progressBarOverlay.setVisible(true)
    }

    // Never drops below zero. Example: show, show, hide leaves 1 and the overlay stays; a second
    // hide gives 0 and hides it; a further hide stays at 0.
    override fun hideProgress() {
        currentLoadingCount = (currentLoadingCount - 1).coerceAtLeast(0)
        if (currentLoadingCount == 0) {
            progressBarOverlay.setVisible(false)
        }
    }

    override fun showNoInternetConnectionError() {
        // Dismissing cancels authentication, and button clicks are reported through trackClick.
        showNoInternetConnectionErrorDialog({ presenter.cancelAuthentication() }, { presenter.trackClick(it) })
    }

    override fun showGenericErrorDialog() {
        showErrorDialog(getString(R.string.auth_generic_error_message), dismissListener = { presenter.cancelAuthentication() }, trackingCallback = { presenter.trackClick(it) })
    }

    // A null url gives the plain dialog; any url adds the More info button.
    override fun showErrorDialog(message: String, url: String?) {
        if (url == null) {
            showErrorDialog(message, dismissListener = { presenter.cancelAuthentication() }, trackingCallback = { presenter.trackClick(it) })
        } else {
            showErrorDialogWithMoreInfoButton(message, url)
        }
    }

    private fun showErrorDialogWithMoreInfoButton(message: String, url: String) {
        val positiveButton = getString(R.string.generic_error_positive_button)
        val negativeButton = getString(R.string.more_info)
        // Both buttons track their own label. The More info button opens the url with the
        // capitalized label. Any dismissal, including one after More info, cancels authentication.
        CustomAlertDialogBuilder(this)
            .setTitle(R.string.generic_error_title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> presenter.trackClick(positiveButton) }
            .setNegativeButton(negativeButton) { _, _ ->
                presenter.trackClick(negativeButton)
                presenter.openMoreInfoLink(url, negativeButton.capitalize())
            }
            .setOnDismissListener { presenter.cancelAuthentication() }
            .create()
            .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is tracked first, then handled as a back press.
        if (item.itemId == android.R.id.home) {
            presenter.trackUpClick()
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
