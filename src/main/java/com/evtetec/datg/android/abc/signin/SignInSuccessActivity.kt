/*
 * Shows the screen that follows a successful sign-in: a horizontal row of channels, optional
 * title, message and sub-message texts, and a button whose clicks go to the presenter. newIntent
 * packs the optional player, hero, layout and brand values and the required layout type into
 * intent extras, choosing the tablet screen on tablets. onCreate unpacks those extras, builds a
 * SignInSuccessModule from them and injects the factory and presenter, then sets up the list
 * before calling the presenter. The presenter answers through populateChannels, configureMessaging
 * and close, and it also receives the lifecycle and back-press events.
 */
@file:JvmName("SignInSuccessActivityViews")
package com.evtetec.datg.android.abc.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.adapter.AdapterItem
import com.evtetec.datg.android.abc.common.adapter.ItemAdapter
import com.evtetec.datg.android.abc.common.adapter.channel.Channel
import com.evtetec.datg.android.abc.common.content.AuthLayoutType
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Layout
import javax.inject.Inject
/**
 * Each access calls findViewById again, so these work only after setContentView in onCreate has
 * run.
 */
private val SignInSuccessActivity.signInSuccessChannelsRecyclerView get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.signInSuccessChannelsRecyclerView)
private val SignInSuccessActivity.signInSuccessButton get() = findViewById<android.widget.TextView>(R.id.signInSuccessButton)
private val SignInSuccessActivity.signInSuccessTitle get() = findViewById<android.widget.TextView>(R.id.signInSuccessTitle)
private val SignInSuccessActivity.signInSuccessMessage get() = findViewById<android.widget.TextView>(R.id.signInSuccessMessage)
private val SignInSuccessActivity.signInSuccessSubMessage get() = findViewById<android.widget.TextView>(R.id.signInSuccessSubMessage)

open class SignInSuccessActivity : BaseActivity(), SignInSuccess.View {

    // Assigned in setupRecyclerView, so any populateChannels call that comes before it throws
    // UninitializedPropertyAccessException.
    private lateinit var adapter: ItemAdapter
    @Inject lateinit var factory: AdapterItem.Factory
    @Inject lateinit var presenter: SignInSuccess.Presenter

    companion object {
        private const val SIGN_IN_SUCCESS_LAYOUT = "com.evtetec.datg.android.starlord.signin.success.layout"
        private const val SIGN_IN_SUCCESS_PLAYER_DATA = "com.evtetec.datg.android.starlord.signin.success.playerData"
        private const val SIGN_IN_SUCCESS_HERO_DATA = "com.evtetec.datg.android.starlord.signin.success.heroData"
        private const val SIGN_IN_SUCCESS_BRAND = "com.evtetec.datg.android.starlord.signin.success.brand"
        private const val SIGN_IN_SUCCESS_LAYOUT_TYPE = "com.evtetec.datg.android.starlord.signin.success.layoutType"

        fun newIntent(
            context: Context,
            playerData: PlayerData?,
            heroData: HeroData?,
            layout: Layout?,
            authLayoutType: AuthLayoutType,
            brand: Brand?
        ): Intent {
            // On tablets the intent targets TabletSignInSuccessActivity instead of this class.
            val destination = if (context.isTablet()) TabletSignInSuccessActivity::class.java
                else SignInSuccessActivity::class.java

            return Intent(context, destination).apply {
                // Null values are left out of the intent, so the matching lookups in onCreate
                // return null for them.
                layout?.let { putExtra(SIGN_IN_SUCCESS_LAYOUT, it) }
                playerData?.let { putExtra(SIGN_IN_SUCCESS_PLAYER_DATA, it) }
                heroData?.let { putExtra(SIGN_IN_SUCCESS_HERO_DATA, it) }
                brand?.let { putExtra(SIGN_IN_SUCCESS_BRAND, it) }
                // Stored as the enum's name and always written, which is what the non-null
                // assertion in onCreate relies on.
                putExtra(SIGN_IN_SUCCESS_LAYOUT_TYPE, authLayoutType.name)
            }
        }
    }

    private fun inject(
        playerData: PlayerData?,
        heroData: HeroData?,
        layout: Layout?,
        layoutType: AuthLayoutType,
        brand: Brand?
    ) {
        getApplicationComponent().plus(SignInSuccessModule(this, playerData, heroData, layout, layoutType, brand)).inject(this)
    }

    private fun setupRecyclerView() {
        adapter = ItemAdapter(viewHolderFactory = factory.viewHolderFactory)
        signInSuccessChannelsRecyclerView.adapter = adapter
        signInSuccessChannelsRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in_success)

        val layout = intent.getParcelableExtra<Layout?>(SIGN_IN_SUCCESS_LAYOUT)
        val playerData = intent.getParcelableExtra<PlayerData?>(SIGN_IN_SUCCESS_PLAYER_DATA)
        val heroData = intent.getParcelableExtra<HeroData?>(SIGN_IN_SUCCESS_HERO_DATA)
        // The safe cast yields null when the extra is missing or is not a Brand.
        val brand = intent.getSerializableExtra(SIGN_IN_SUCCESS_BRAND) as? Brand
        // Throws if the extra is missing (intent not built by newIntent) or if the name matches no
        // AuthLayoutType constant.
        val layoutType = AuthLayoutType.valueOf(intent.getStringExtra(SIGN_IN_SUCCESS_LAYOUT_TYPE)!!)

        // Must run before setupRecyclerView and any presenter call, because factory and presenter
        // are lateinit and are filled only by this injection.
        inject(playerData, heroData, layout, layoutType, brand)

        setupRecyclerView()

        // Runs after setupRecyclerView, so a populateChannels callback finds the adapter already
        // created.
        presenter.configureChannels()

        signInSuccessButton.setOnClickListener { presenter.handleClick() }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    // super is not called, so back does not finish the screen by itself; the screen closes only if
    // the presenter calls close.
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onDestroy() {
        // The presenter is told before the activity's own teardown in super.onDestroy.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun populateChannels(channels: List<Channel>) {
        // Items come from the same injected factory that supplied the adapter's viewHolderFactory,
        // so item and view holder types match.
        adapter.addItems(factory.createAdapterItems(channels))
    }

    override fun configureMessaging(buttonText: String?, title: String?, message: String?, subMessage: String?) {
        // The button text is set even when null, which leaves the button blank.
        signInSuccessButton.text = buttonText
        // A view is only ever made visible here, never hidden again: if a first call passes a
        // title and a later call passes null, the earlier title stays on screen.
        title?.let {
            signInSuccessTitle.setVisible(true)
            signInSuccessTitle.text = title
        }
        message?.let {
            signInSuccessMessage.setVisible(true)
            signInSuccessMessage.text = message
        }
        subMessage?.let {
            signInSuccessSubMessage.setVisible(true)
            signInSuccessSubMessage.text = subMessage
        }
    }

    override fun close() {
        finish()
    }
}
