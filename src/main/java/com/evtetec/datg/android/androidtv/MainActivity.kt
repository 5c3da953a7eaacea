/*
 * Hosts the TV app's main navigation. After injection it creates a controller, forwards
 * navigation-bar selections to it, and either reuses a cached menu or has the controller load one.
 * The controller calls back through MainView to show the menu, swap the section fragment in the
 * single content container, open live TV, or show the provider logo or an error screen. The chosen
 * destination lives in one field: it is set from the intent extra, from the menu and from each
 * section shown, and is passed to the controller on resume.
 */
package com.evtetec.datg.android.androidtv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.account.AccountFragment
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.common.extensions.isVisible
import com.evtetec.datg.android.androidtv.content.ContentFragment
import com.evtetec.datg.android.androidtv.error.ErrorScreenHelper
import com.evtetec.datg.android.androidtv.live.view.LiveActivity
import com.evtetec.datg.android.androidtv.main.MenuRepository
import com.evtetec.datg.android.androidtv.main.NavigationBar
import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.android.androidtv.main.controller.MainActivityController
import com.evtetec.datg.android.androidtv.main.view.MainView
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.search.view.BaseSearchFragment
import com.evtetec.datg.android.androidtv.shows.ShowsGridFragment
import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener
import com.evtetec.datg.android.androidtv.notification.pushnotifications.BrazePushSettings
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.Menu
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The main screen: the backend's menu in the navigation bar and the picked section below it (home rows, shows,
 * search, account); live TV opens on its own screen.
 */
class MainActivity : BaseActivity(), MainView, MainView.Navigation {

    /**
     * EXTRA_DESTINATION holds a serialized NavigationItemType. EXTRA_REMOVE_ROW_FOCUS asks a
     * reused activity to move focus back to the navigation bar.
     */
    companion object {
        const val EXTRA_DESTINATION = "DESTINATION"
        const val EXTRA_REMOVE_ROW_FOCUS = "REMOVE_ROW_FOCUS"

        /**
         * Passes the item's type, not the item itself, so destination() can read it back as a
         * NavigationItemType.
         */
        fun newIntent(context: Context, navigationItem: NavigationItem): Intent =
            Intent(context, MainActivity::class.java).putExtra(EXTRA_DESTINATION, navigationItem.getType())
    }

    @Inject lateinit var menuRepository: MenuRepository
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var brazePushSettings: BrazePushSettings
    @Inject lateinit var apiProxy: ApiProxy
    @Inject lateinit var customInAppMessageManagerListener: CustomInAppMessageManagerListener

    /**
     * Created in onCreate with this activity as both its view and its navigation.
     */
    private lateinit var controller: MainActivityController
    private lateinit var navigationBar: NavigationBar
    /**
     * Subscription to the navigation bar's selection events, disposed in onDestroy.
     */
    private var selectionDisposable: Disposable? = null
    /**
     * Stays HOME when neither the intent nor the menu names another destination.
     */
    private var destination = NavigationItem.NavigationItemType.HOME
    /**
     * Passed to AccountFragment when the account section opens. A null id is stored as an empty
     * string.
     */
    private var accountSubSection = ""

    /** The home rows' focused tile and row, kept for when the home page shows again. */
    var selectedTilePosition = 0
    /**
     * Renaming the setter for the JVM keeps it from clashing with the explicit
     * setSelectedRowPosition below, which keeps that name for Java callers.
     */
    @set:JvmName("updateSelectedRowPosition")
    var selectedRowPosition = 0

    fun setSelectedRowPosition(position: Int) {
        selectedRowPosition = position
    }

    /**
     * Only stores the id; it takes effect the next time showAccount runs.
     */
    fun setAccountSubSectionSelected(id: String?) {
        accountSubSection = id.orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Injection comes before the controller and the menu lookup, which use the injected
        // fields.
        AndroidTvApplication[this].applicationComponent.inject(this)
        controller = MainActivityController(this, this)
        navigationBar = findViewById(R.id.mainNavigationBar)
        // Every selection the bar reports is handed to the controller.
        selectionDisposable = navigationBar.selectionChangedEvent().subscribe { controller.onItemSelected(it) }
        // An intent without a usable destination keeps the current value.
        destination = intent.destination() ?: destination
        val menu = menuRepository.getMenu()
        // A cached menu is shown at once. Otherwise the controller loads a menu for the chosen
        // destination.
        if (menu != null) showMenu(menu, destination) else controller.loadMenu(destination)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the launch one.
        setIntent(intent)
        intent.destination()?.let { destination = it }
        // A LIVE destination leaves the bar's selection unchanged.
        if (destination != NavigationItem.NavigationItemType.LIVE) navigationBar.setSelectedItemByType(destination, true)
        // Without the extra, focus stays where it was.
        if (intent.getBooleanExtra(EXTRA_REMOVE_ROW_FOCUS, false)) requestNavigationBarFocus()
        // A data URI on the new intent goes to the controller as a deep link, together with the
        // injected navigator.
        intent.data?.let { controller.openDeepLink(it, navigator) }
    }

    override fun onResume() {
        super.onResume()
        // The controller receives the current destination every time the screen resumes.
        controller.onResume(destination)
    }

    override fun onDestroy() {
        // Disposed before the controller is destroyed, so no further selections reach it.
        selectionDisposable?.dispose()
        controller.destroy()
        super.onDestroy()
    }

    /**
     * Returns null when the extra is missing or holds another type.
     */
    private fun Intent.destination() = getSerializableExtra(EXTRA_DESTINATION) as? NavigationItem.NavigationItemType

    override fun showMenu(menu: Menu?, destination: NavigationItem.NavigationItemType) {
        // Cached first, so a later onCreate can show the menu without loading it.
        menuRepository.saveMenu(menu)
        navigationBar.addItemsToMenu(menu)
        // Opens the destination's item, or else the first button. For example, a SEARCH
        // destination missing from the menu opens whichever item comes first. With no buttons at
        // all, nothing is selected and destination stays as it was.
        val opened = navigationBar.itemOfType(destination) ?: navigationBar.allButtons.firstOrNull()?.first ?: return
        // The destination becomes the item actually opened.
        this.destination = opened.getType()
        navigationBar.setInitialItemByType(opened.getType())
        navigationBar.setSelectedItemByType(opened.getType(), true)
        // Focus moves to the bar once the menu has been built.
        navigationBar.requestCurrentFocus(true)
    }

    override fun showSection(item: NavigationItem) {
        destination = item.getType()
        navigationBar.setSelectedItemByType(destination, false)
        // BROWSE and SEARCH have their own fragments; every other type shares ContentFragment.
        when (destination) {
            NavigationItem.NavigationItemType.BROWSE -> replaceSection(ShowsGridFragment())
            NavigationItem.NavigationItemType.SEARCH -> replaceSection(BaseSearchFragment())
            else -> replaceSection(ContentFragment())
        }
    }

    override fun showAccount(layout: Layout?) {
        destination = NavigationItem.NavigationItemType.ACCOUNT
        navigationBar.setSelectedItemByType(destination, false)
        // Opens the sub-section last set by setAccountSubSectionSelected.
        replaceSection(AccountFragment.newInstance(layout, accountSubSection))
    }

    private fun replaceSection(fragment: Fragment) {
        // commitAllowingStateLoss lets a section change go through even after state has been
        // saved. The trade-off is that the change is lost if the activity is then recreated.
        supportFragmentManager.beginTransaction().replace(R.id.mainContent, fragment).commitAllowingStateLoss()
    }

    override fun startLive() {
        startActivity(Intent(this, LiveActivity::class.java))
    }

    override fun loadMvpdLogo(logoUrl: String?) {
        val mvpdLogo = findViewById<ImageView>(R.id.mvpdLogo)
        // Hidden for a null or empty URL. Glide loads the image only when the logo is visible.
        mvpdLogo.isVisible = !logoUrl.isNullOrEmpty()
        if (!logoUrl.isNullOrEmpty()) Glide.with(this).load(logoUrl).into(mvpdLogo)
    }

    override fun showErrorScreen(message: String, header: String?) {
        // Shows the default OK error screen for this activity, with the given message and an
        // optional header.
        ErrorScreenHelper.Builder().defaultOkErrorScreen(this).errorMessage(message).headerErrorMessage(header).build().showErrorScreen()
    }

    override fun showNavigationBar(show: Boolean) {
        // Hides or shows the whole bar without changing its selection.
        navigationBar.isVisible = show
    }

    override fun requestNavigationBarFocus() {
        navigationBar.requestCurrentFocus(false)
    }
}

/**
 * Sets each injected field directly on the instance, one method per field.
 */
object MainActivity_MembersInjector {
    @JvmStatic fun injectMenuRepository(instance: MainActivity, value: MenuRepository) { instance.menuRepository = value }
    @JvmStatic fun injectNavigator(instance: MainActivity, value: Navigator) { instance.navigator = value }
    @JvmStatic fun injectBrazePushSettings(instance: MainActivity, value: BrazePushSettings) { instance.brazePushSettings = value }
    @JvmStatic fun injectApiProxy(instance: MainActivity, value: ApiProxy) { instance.apiProxy = value }
    @JvmStatic fun injectCustomInAppMessageManagerListener(instance: MainActivity, value: CustomInAppMessageManagerListener) {
        instance.customInAppMessageManagerListener = value
    }
}
