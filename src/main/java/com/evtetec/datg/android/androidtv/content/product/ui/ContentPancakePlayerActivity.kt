/*
 * Player activity that hosts a ProductRowsFragment and decides when content may play. The
 * presenter is initialised with the launch URI and then calls back through the View methods to
 * place the rows fragment, show error dialogs or open settings. The rows fragment is looked up by
 * its tag to check whether it is the home page, whether it has loaded and whether it is visible.
 * Those checks drive back handling inside error dialogs and the shouldPlayContent check.
 */
package com.evtetec.datg.android.androidtv.content.product.ui

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import com.evtetec.datg.android.androidtv.account.AccountSettingsActivity
import com.evtetec.datg.android.androidtv.common.extensions.ContentUtils
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerComponent
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerModule
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRows
import com.evtetec.datg.android.androidtv.model.ErrorContent
import com.evtetec.datg.android.androidtv.pancakeplayer.PancakePlayerActivity

class ContentPancakePlayerActivity : PancakePlayerActivity<ContentPancakePlayer.Presenter>(), ContentPancakePlayer.View {

    private lateinit var contentPancakePlayerComponent: ContentPancakePlayerComponent

    /**
     * Starts true, so shouldPlayContent stays false until the first onResume.
     */
    override var isActivityPaused = true

    /**
     * Handle the BACK button pressed event from inside an error dialog
     *
     * @return Boolean flag indicating if default behavior of pressing the back button should be ignored.
     */
    internal fun errorDialogBackPressed(): Boolean {

        // A missing fragment, or one that is not a ContentRows.View, yields null and falls through
        // to the else branch.
        val productRowDisplayed = supportFragmentManager.findFragmentByTag(ProductRowsFragment.PRODUCT_ROW_TAG) as? ContentRows.View
        return when {
            // When the home page failed before loading, there is nothing to return to, so the
            // activity closes. Returning true tells the dialog to skip its default back behaviour.
            productRowDisplayed != null && !productRowDisplayed.isLoaded && productRowDisplayed.isHome -> {
                close()

                true
            }
            else -> {
                // Any other case pops the top fragment transaction synchronously, and returning
                // false leaves the default behaviour in place.
                supportFragmentManager.popBackStackImmediate()

                false
            }
        }
    }

    /**
     * True only when the rows fragment exists, is visible and reports isHome. A missing fragment
     * gives false.
     */
    private fun isHomeShowing(): Boolean = supportFragmentManager.findFragmentByTag(ProductRowsFragment.PRODUCT_ROW_TAG)?.let {
        it.isVisible && (it as? ContentRows.View)?.isHome == true
    } ?: false

    override fun inject() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The new component is kept in a field and injects this activity straight away, so the
        // presenter is set before onCreate uses it.
        contentPancakePlayerComponent = ContentUtils.getApplicationComponent(this)
                .plus(ContentPancakePlayerModule(this, audioManager))
                .also { it.inject(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.init(intent?.data)
        // Clearing the data after init means later reads of this intent see null instead of the
        // same URI.
        intent?.data = null
    }

    override fun onPause() {
        // The flag is set before super so that any playback check made during the superclass pause
        // already sees the activity as paused.
        isActivityPaused = true
        super.onPause()
    }

    override fun onResume() {
        isActivityPaused = false
        super.onResume()
    }

    override fun refreshSession() {
        // Tears down the player controller, then replaces the rows with a fresh home page: null
        // resource, not an interior page, not a deep link.
        removeController()
        showContentFragment(null, null, false, false)
    }

    override fun showContentFragment(resource: String?, parentLayoutTitle: String?, isInteriorPage: Boolean, isDeepLink: Boolean) {
        replaceFragment(
                ProductRowsFragment.newInstance(resource, parentLayoutTitle, isInteriorPage, isDeepLink),
                ProductRowsFragment.PRODUCT_ROW_TAG
        )
    }

    override fun showPromptDialog(error: ErrorContent) {
        showPromptDialog(
                title = error.title,
                message = error.message,
                instrumentationCode = error.instrumentationCode,
                primaryLabel = error.primary,
                primaryListener = error.primaryAction,
                onBackKey = ::errorDialogBackPressed
        )
    }

    /**
     * Example: resumed with controls disabled, playback is allowed only while the home rows are
     * visible. Paused, it is always false.
     */
    override val shouldPlayContent: Boolean
        get() = (!isActivityPaused && (areControlsEnabled || isHomeShowing()))

    override fun showSettingsScreen(resource: String) {
        startActivity(AccountSettingsActivity.newIntent(this, resourceId = resource))
    }

}
