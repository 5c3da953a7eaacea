/*
 * Attaches the cast UI to an activity: a cast menu icon, the mini controller fragment, and the
 * parental PIN and error dialogs. addToActivity builds the view only when Google Play Services is
 * available. It looks up the mini controller fragment and injects the presenter. prepareCastMenu
 * then adds the menu icon when the options menu is built. Lifecycle calls, dialog callbacks and
 * PIN entry go to the presenter, and the presenter calls back into the show and hide methods here.
 * The activity is held only weakly, so the dialog methods do nothing once it has been collected.
 */
package com.evtetec.datg.android.abc.chromecast

import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.fadeIn
import com.evtetec.datg.android.abc.common.extensions.fadeOut
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.showErrorDialog
import com.evtetec.datg.android.abc.common.extensions.visible
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.showParentalControlDialog
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment
import java.lang.ref.WeakReference
import javax.inject.Inject

class CastMenuView : CastMenu.View {
    companion object {
        /**
         * Returns null when Play Services is missing, so callers must cope with there being no
         * cast view.
         */
        fun addToActivity(activity: AppCompatActivity): CastMenu.View? {
            return if (activity.isGooglePlayServicesAvailable()) {
                CastMenuView().apply {
                    // The fragment is inflated before the lookup below; if no fragment with that
                    // id is found, castMiniController stays null, and every mini controller method
                    // here tolerates that through safe calls.
                    activity.inflateMiniControllerFragment()
                    // A weak reference, so this view does not keep the activity in memory.
                    weakActivity = WeakReference(activity)
                    castMiniController = activity.supportFragmentManager
                        .findFragmentById(R.id.castMiniController) as MiniControllerFragment?
                    inject(activity)
                }
            } else {
                null
            }
        }
    }

    private var castMiniController: MiniControllerFragment? = null
    private var overlay: CastIntroductoryOverlay? = null
    private var weakActivity: WeakReference<AppCompatActivity>? = null
    private var menuItem: MenuItem? = null

    /**
     * Set by inject inside addToActivity; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var castPresenter: CastMenu.Presenter

    private fun addCastIcon(menu: Menu, activity: AppCompatActivity) {
        // Remove the current introductory overlay.
        // This ensures the latest context is always used
        overlay?.remove()

        // Added with order 1 and always shown as an action; if add returns null, menuItem stays
        // null.
        menuItem = menu.add(
            Menu.NONE,
            R.id.chromecast_menu_item,
            1,
            R.string.cast_menu_item_title
        )?.apply {
            setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }

        // The action provider gets an AppCompat-themed context instead of the bare activity.
        val themedContext = ContextThemeWrapper(activity, R.style.Theme_AppCompat)

        MenuItemCompat.setActionProvider(menuItem, CustomBGActionProvider(themedContext))

        // The returned overlay is kept so the next addCastIcon call can remove it. The dialog show
        // and dismiss callbacks go to the presenter, which decides whether the mini controller
        // fades in or out.
        overlay = activity.setupCastMenuItemForCasting(menu,
            R.id.chromecast_menu_item,
            onShow = { castPresenter.castControllerDialogStateChanged(CastMenu.CastDialogState.SHOWN) },
            onDismiss = { castPresenter.castControllerDialogStateChanged(CastMenu.CastDialogState.DISMISSED) },
            tracker = castPresenter.analyticsTracker)
    }

    override fun hideCastOverlay() {
    }

    override fun showCastOverlay() {
    }

    override fun removeCastMenu(menu: Menu, activity: AppCompatActivity?) {
    }

    override fun hideMiniController() {
        // Checking that the mini controller has already been setup
        castMiniController?.view?.fadeOut()
    }

    /**
     * Paired with onResume, so cast listeners run only while the activity is in the foreground.
     */
    override fun onPause() {
        castPresenter.stopCastListeners()
    }

    override fun onResume() {
        castPresenter.startCastListeners()
    }

    override fun parentalControlPin(pin: String) {
        castPresenter.retryParentalPin(pin)
    }

    override fun prepareCastMenu(menu: Menu, activity: AppCompatActivity?) {
        // With a null activity, no icon is added.
        activity?.let {
            // The CastIconView does not maintain state properly using onOptionsItemSelected so
            // we instead have to add the icon explicitly

            addCastIcon(menu, activity) // Add Cast Icon
        }
    }

    override fun resetMiniController() {
        // Checking that the mini controller has already been setup
        castMiniController?.view?.let {
            // Alpha goes back to 1, so a view left partly faded is fully opaque the next time it
            // is made visible.
            it.visible = false
            it.alpha = 1F
        }
    }

    override fun safeToShowCastOverlay() {
        castPresenter.safeToShowOverlay()
    }

    override fun showErrorDialog(message: String) {
        weakActivity?.get()?.let { it.showErrorDialog(message) }
    }

    override fun showMiniController() {
        // Checking that the mini controller has already been setup
        castMiniController?.view?.fadeIn()
    }

    override fun showParentalControlInput(canSkipParentalControl: Boolean, navigator: Navigator) {
        // This view is handed to the dialog, and parentalControlPin forwards an entered PIN to the
        // presenter's retry.
        weakActivity?.get()?.let { activity ->
            activity.supportFragmentManager?.showParentalControlDialog(
                this@CastMenuView,
                canSkipParentalControl,
                navigator
            )
        }
    }

    /**
     * Builds a subcomponent from CastMenuModule(this) and injects castPresenter into this
     * instance.
     */
    private fun inject(activity: AppCompatActivity): Unit = activity.getApplicationComponent()
        .plus(CastMenuModule(this)).inject(this)
}
