/*
 * Shows the sign-in provider picker. onCreate reads the extras written by newIntent, injects the
 * presenter through a Dagger subcomponent, wires the views, then restores presenter state and
 * calls init. The presenter drives the screen back through the ProviderSelection.View methods:
 * progress, the provider list, and navigation to country selection or more providers. A
 * country-name subscription feeds the adapter until onDestroy. The login-in-progress flag survives
 * recreation under one bundle key.
 */
@file:JvmName("ProviderSelectionActivityViews")
package com.evtetec.datg.android.abc.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupActionBar
import com.evtetec.datg.android.abc.common.extensions.showNoInternetConnectionErrorDialog
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.android.abc.signin.country.CountrySelectionActivity
import com.evtetec.datg.android.abc.signin.models.ProviderItem
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Video
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max
/**
 * Each of these properties calls findViewById on every access, so nothing is cached; they are
 * valid only after setContentView in onCreate.
 */
private val ProviderSelectionActivity.progressBarOverlay get() = findViewById<android.view.View>(R.id.progressBarOverlay)
private val ProviderSelectionActivity.providerSelectionTextView get() = findViewById<android.widget.TextView>(R.id.providerSelectionTextView)
private val ProviderSelectionActivity.providerList get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.providerList)
private val ProviderSelectionActivity.moreInfoButton get() = findViewById<android.view.View>(R.id.moreInfoButton)

open class ProviderSelectionActivity : ProviderChooserActivity(), ProviderSelection.View {

    @Inject
    override lateinit var presenter: ProviderSelection.Presenter

    // Number of pending loads; the progress overlay hides once it drops to zero
    private var currentLoadingCount = 0

    private var countryDisposable: Disposable? = null

    private lateinit var providersAdapter: ProvidersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_provider_selection)

        // These keys must match the ones newIntent writes; an absent extra yields null, or false
        // for the live flag.
        val playerData = intent.getParcelableExtra<PlayerData>("com.evtetec.datg.android.starlord.signin.ExtraPlayerData")
        val heroData = intent.getParcelableExtra<HeroData>("com.evtetec.datg.android.starlord.signin.ExtraHeroData")
        val brand = intent.getSerializableExtra("com.evtetec.datg.android.starlord.signin.ExtraBrand") as? Brand
        val isLive = intent.getBooleanExtra("com.evtetec.datg.android.starlord.signin.ExtraLive", false)

        // Must run before anything touches presenter, which is lateinit and throws if read first.
        inject(heroData, playerData, brand, isLive)

        // setupView uses the injected presenter for the click listener, the adapter and the
        // country observable, so it follows inject.
        setupView(playerData?.video)

        // State is restored before init so init sees the restored values.
        presenter.restoreInstanceState(savedInstanceState)

        // On a fresh start there is no bundle, so the flag is false; on recreation it is the value
        // onSaveInstanceState stored.
        val isProviderLoginInProgress =
            savedInstanceState != null && savedInstanceState.getBoolean("ProviderChooser.isProviderLoginInProgress")
        presenter.init(isProviderLoginInProgress)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow is tracked, then handled exactly like the back button.
        if (item.itemId == android.R.id.home) {
            presenter.trackUpClick()
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Stops country-name updates before teardown so the subscriber no longer touches the
        // adapter.
        countryDisposable?.dispose()

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        presenter.saveInstanceState(outState)
        // Same key onCreate reads, so a login interrupted by recreation resumes as in progress.
        outState.putBoolean("ProviderChooser.isProviderLoginInProgress", presenter.isProviderLoginInProgress)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is compared, so any child activity that returns 51 makes the presenter
        // init again with login not in progress.
        if (resultCode == 51) {
            presenter.init(false)
        }
    }

    override fun showProgress() {
        // Each call raises the count; for example, two shows and one hide leave the count at 1 and
        // the overlay visible.
        currentLoadingCount++
        progressBarOverlay.setVisible(true)
    }

    override fun hideProgress() {
        // Clamped at zero, so an extra hide cannot push the count negative and make a later single
        // show need two hides.
        currentLoadingCount = max(0, currentLoadingCount - 1)

        if (currentLoadingCount == 0) {
            progressBarOverlay.setVisible(false)
        }
    }

    override fun showProviders(providers: List<ProviderItem>) {
        // Replaces the whole list and redraws every row, without diffing.
        providersAdapter.providers = providers
        providersAdapter.notifyDataSetChanged()
    }

    override fun goToCountrySelection() {
        // Request code 51 is used when launching country selection.
        startActivityForResult(
            CountrySelectionActivity.newIntent(this),
            51
        )
    }

    override fun goToMoreProviders(
        playerData: PlayerData?,
        hero: HeroData?,
            isLive: Boolean,
            brand: Brand?
    ) {
        // Launched with request code 87; onActivityResult ignores it unless the child returns
        // result code 51.
        startActivityForResult(
            MoreProvidersActivity.newIntent(this, playerData, hero, isLive, brand),
            87
        )
    }

    override fun showNoInternetConnectionError() {
        // The first callback cancels authentication; the second forwards its argument to the
        // presenter as click text for analytics.
        showNoInternetConnectionErrorDialog(
            { presenter.cancelAuthentication() },
            { presenter.trackClick(it) }
        )
    }

    private fun setupProviderSelectionText(video: Video?) {
            // If the video, its show or the title is null, the text stays as the layout set it.
            video?.show?.title?.let {
                providerSelectionTextView.text = getString(R.string.provider_selection_text_with_show_name, it)
            }
    }

    private fun setupProvidersList() {
        val presenter = presenter
        val requestManager = Glide.with(this)
        // The adapter gets the presenter for row actions and a Glide request manager tied to this
        // activity's lifecycle.
        providersAdapter = ProvidersAdapter(presenter, requestManager)

        providerList.setHasFixedSize(true)
        providerList.isNestedScrollingEnabled = false
        providerList.adapter = providersAdapter
        // Tablets get a grid whose column count comes from resources; phones get a single-column
        // list.
        if (isTablet()) {
            val span =
                resources.getInteger(R.integer.providersGridSpanCount)
            providerList.layoutManager = GridLayoutManager(this, span)
        } else {
            providerList.layoutManager = LinearLayoutManager(this)
        }
    }

    private fun loadCountryNameSelected() {
        // Any earlier subscription is disposed first, so repeated calls never leave two
        // subscribers updating the adapter.
        countryDisposable?.dispose()
        countryDisposable = presenter.countryNameObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Locale with an empty language turns the country's two-letter code into a
                    // display name in the device locale, e.g. "US" becomes "United States" under
                    // English.
                    providersAdapter.country = Locale("", it.alpha2Code).displayName
                    providersAdapter.notifyDataSetChanged()
                }
    }

    private fun inject(heroData: HeroData?, playerData: PlayerData?, brand: Brand?, isLive: Boolean) {
        // The module carries this view and the launch extras; the resulting subcomponent fills the
        // @Inject fields of this activity.
        getApplicationComponent().plus(ProviderSelectionModule(this, playerData, heroData, brand, isLive))
                .inject(this)
    }

    private fun setupView(video: Video?) {
        moreInfoButton.setOnClickListener {
            presenter.goToMoreInfo(getString(R.string.more_info_title))
        }

        setupActionBar()

        setupProviderSelectionText(video)
        // The adapter must exist before the country subscription starts, because its subscriber
        // writes to the lateinit providersAdapter.
        setupProvidersList()
        loadCountryNameSelected()
    }

    companion object {
        fun newIntent(context: Context, playerData: PlayerData? = null, heroData: HeroData? = null, brand: Brand? = null, isLive: Boolean = false) : Intent {
            // On tablets the intent targets TabletProviderSelectionActivity instead of this class.
            val cls = if (context.isTablet()) TabletProviderSelectionActivity::class.java else ProviderSelectionActivity::class.java
            return Intent(context, cls).apply {
                // The live flag is always written; the other extras are added only when non-null.
                putExtra("com.evtetec.datg.android.starlord.signin.ExtraLive", isLive)
                playerData?.let { putExtra("com.evtetec.datg.android.starlord.signin.ExtraPlayerData", it) }
                heroData?.let { putExtra("com.evtetec.datg.android.starlord.signin.ExtraHeroData", it) }
                brand?.let { putExtra("com.evtetec.datg.android.starlord.signin.ExtraBrand", it)}
            }
        }
    }
}
