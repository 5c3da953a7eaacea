/*
 * Runs the app's start. onCreate injects the activity through a subcomponent built with the launch
 * link, then asks the controller to run the startup flow, and the controller drives the intro
 * video through startVideo and the listener methods. The controller reports back through the
 * StartupView methods. startupFinished stores the menu, starts loading the New Relic
 * configuration, and then either asks for reboarding or goes on to the link or the main screen.
 * Reboarding with a link relaunches this activity with the menu's item in an extra, and onCreate
 * then skips the startup flow. Each exit starts the next screen and finishes this one.
 */
package com.evtetec.datg.android.androidtv

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicConfigurationFactory
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.common.view.PromptDialogFragment
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.error.ErrorScreenHelper
import com.evtetec.datg.android.androidtv.main.MenuRepository
import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.android.androidtv.reboarding.ReboardingActivity
import com.evtetec.datg.android.androidtv.startup.SplashScreenController
import com.evtetec.datg.android.androidtv.startup.SplashScreenModule
import com.evtetec.datg.android.androidtv.startup.StartupView
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.Menu
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import javax.inject.Inject

/**
 * The launcher: plays the intro while the controller runs the startup flow, then opens the main screen with the
 * backend's menu, a deep link, reboarding, the update prompt, the sunset screen or the startup error screen.
 */
class SplashScreenActivity : FragmentActivity(), StartupView {

    /**
     * Supplies the update prompt's header, message and button texts.
     */
    @Inject
    lateinit var messageHandler: MessageHandler

    @Inject
    lateinit var buildConfig: AppBuildConfig

    /**
     * Runs the startup flow and calls back into this activity through StartupView.
     */
    @Inject
    lateinit var controller: SplashScreenController

    /**
     * Receives the menu the startup flow ended with, even when that menu is null.
     */
    @Inject
    lateinit var menuRepository: MenuRepository

    @Inject
    lateinit var newRelicConfigurationFactory: NewRelicConfigurationFactory

    /** Made on first use: the controller adds its listener before it starts the video. */
    private val player by lazy { SimpleExoPlayer.Builder(this).build() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_splash)
        // Injection must happen before any use of the controller. The module gets this activity in
        // two argument places and the launch link's text, which is null when there is no link.
        AndroidTvApplication[this].applicationComponent
            .plus(SplashScreenModule(this, this, intent?.dataString))
            .inject(this)
        // Opened again after reboarding, with the menu's item, to open the link it was launched with.
        (intent.getSerializableExtra(EXTRA_REBOARDED) as? NavigationItem)?.let { return prepareToStartWithMenu(it) }
        // Only a fresh launch reaches this line; the early return above skips both calls for a
        // relaunch after reboarding.
        controller.appLaunchStarted()
        controller.launchStartupFlow()
    }

    override fun onDestroy() {
        controller.destroy()
        // Reading player here creates the lazy player even if no video was ever started, so
        // release always has an instance.
        player.release()
        super.onDestroy()
    }

    override fun startVideo(mediaSource: MediaSource) {
        findViewById<PlayerView>(R.id.splashPlayerView).player = player
        // setMediaSource alone loads nothing. prepare starts loading, and playWhenReady starts
        // playback as soon as enough is buffered.
        player.setMediaSource(mediaSource)
        player.prepare()
        player.playWhenReady = true
    }

    override fun addVideoEventListener(listener: Player.EventListener) = player.addListener(listener)

    override fun removeVideoEventListener(listener: Player.EventListener) = player.removeListener(listener)

    override fun startupFinished(menu: Menu?, navigationItem: NavigationItem) {
        // The menu is saved before the branch, so the reboarding path and the direct path both
        // find it stored.
        menuRepository.saveMenu(menu)
        // The result is ignored and a failure is only logged, so startup neither waits for nor
        // fails on New Relic.
        newRelicConfigurationFactory.loadConfiguration()
            .subscribe({}, { Groot.warn(TAG, "New Relic not started: $it") })
        if (controller.shouldReboard()) {
            // The item goes along to reboarding so the screen after it can still open it.
            controller.requestReboarding(navigationItem)
        } else {
            prepareToStartWithMenu(navigationItem)
        }
    }

    /** A launch with a link opens it once the config is loaded; any other opens the menu's item. */
    override fun prepareToStartWithMenu(navigationItem: NavigationItem) {
        if (intent?.data != null) {
            controller.setupDeepLink(this, intent, navigationItem)
        } else {
            startWithMenu(navigationItem)
        }
    }

    override fun startWithMenu(navigationItem: NavigationItem) {
        // finish takes the splash off the back stack, so pressing back on the main screen does not
        // return here.
        startActivity(MainActivity.newIntent(this, navigationItem))
        finish()
    }

    override fun startMainScreen() {
        // Opens the main screen without a menu item, as after the optional update prompt.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /** Reboarding goes on to the screen the menu's item or the launch's link leads to. */
    override fun startReboardingScreen(layout: Layout, navigationItem: NavigationItem) {
        // Without a link, the next screen is the main screen with the item. With a link, a copy of
        // the launch intent keeps its data, is pointed back at this activity and carries the item,
        // so onCreate calls prepareToStartWithMenu and the link is set up after reboarding.
        val next = if (intent?.data == null) MainActivity.newIntent(this, navigationItem)
            else Intent(intent).setClass(this, SplashScreenActivity::class.java).putExtra(EXTRA_REBOARDED, navigationItem)
        // The reboarding screen is handed the next intent along with the layout.
        startActivity(ReboardingActivity.newIntent(this, layout, next))
        finish()
    }

    override fun showSunsettingScreen() {
        startActivity(Intent(this, SunsetMainActivity::class.java))
        finish()
    }

    /** Only the store can be opened: back leaves the app. */
    override fun showForceUpdateScreen() {
        showUpdatePrompt(messageHandler.appUpdateMessageForce, null) { finish() }
    }

    override fun showOptionalUpdateScreen() {
        // Here the second button and back both go on to the main screen without a menu item.
        showUpdatePrompt(messageHandler.appUpdateMessageOptional, messageHandler.appUpdateSecondaryButton) { startMainScreen() }
    }

    private fun showUpdatePrompt(message: String, secondaryButton: String?, dismiss: () -> Unit) {
        // Both prompts share the header and primary button text; the forced prompt passes a null
        // secondary text.
        val prompt = PromptDialogFragment.newInstance(messageHandler.appUpdateHeader, message, null, messageHandler.appUpdatePrimaryButton, secondaryButton)
        // The primary button always goes to the store, whichever prompt is shown.
        prompt.primaryAction = { controller.goToMarketPlace() }
        prompt.secondaryAction = dismiss
        prompt.backKeyAction = dismiss
        // The prompt is added over the whole content under its tag so that onBackPressed can find
        // it. commitAllowingStateLoss lets the commit go through even after the activity's state
        // was saved, but then the transaction is not restored.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, prompt, PromptDialogFragment.TAG)
            .commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Back goes to the prompt first. The default back, which finishes this activity, runs only
        // when there is no prompt or its backAction does not return true.
        val prompt = supportFragmentManager.findFragmentByTag(PromptDialogFragment.TAG) as? PromptDialogFragment
        if (prompt?.backAction() != true) super.onBackPressed()
    }

    override fun startErrorScreen(title: String, message: String?) {
        // Builds the default startup error screen, with the title as its error message and the
        // possibly null message as its header.
        ErrorScreenHelper.Builder()
            .defaultStartupErrorScreen(this)
            .errorMessage(title)
            .headerErrorMessage(message)
            .build()
            .showErrorScreen()
    }

    private companion object {
        const val TAG = "SplashScreenActivity"
        /**
         * Key for the menu's item in the relaunch intent; startReboardingScreen writes it and
         * onCreate reads it.
         */
        const val EXTRA_REBOARDED = "com.evtetec.datg.android.androidtv.reboarded"
    }
}

/**
 * Sets each injected field on an activity, with one static setter per field, for code that injects
 * members one field at a time. The fields are lateinit, so reading one before its setter runs
 * throws.
 */
object SplashScreenActivity_MembersInjector {
    @JvmStatic fun injectMessageHandler(instance: SplashScreenActivity, messageHandler: MessageHandler) {
        instance.messageHandler = messageHandler
    }

    @JvmStatic fun injectBuildConfig(instance: SplashScreenActivity, buildConfig: AppBuildConfig) {
        instance.buildConfig = buildConfig
    }

    @JvmStatic fun injectController(instance: SplashScreenActivity, controller: SplashScreenController) {
        instance.controller = controller
    }

    @JvmStatic fun injectMenuRepository(instance: SplashScreenActivity, menuRepository: MenuRepository) {
        instance.menuRepository = menuRepository
    }

    @JvmStatic fun injectNewRelicConfigurationFactory(instance: SplashScreenActivity, newRelicConfigurationFactory: NewRelicConfigurationFactory) {
        instance.newRelicConfigurationFactory = newRelicConfigurationFactory
    }
}
