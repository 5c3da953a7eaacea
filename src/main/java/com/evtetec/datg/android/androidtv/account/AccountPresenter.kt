/*
 * Builds the account sidebar and loads the content for the chosen entry. initialize turns the
 * layout's Menu modules into SideBarItemContent entries, or into a fixed fallback set, and passes
 * them to the view. selectHeaderItem then fetches a layout for the entry when it carries a
 * resource, maps the entry id to a child fragment, and reports analytics. The single disposable
 * field holds the latest layout request, so each new selection cancels the previous one and
 * onDestroy cancels whatever is left. isFirstView makes the first selection skip click tracking.
 */
package com.evtetec.datg.android.androidtv.account

import android.app.Activity
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.MainActivity
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.account.information.about.AboutFragment
import com.evtetec.datg.android.androidtv.account.information.help.HelpFragment
import com.evtetec.datg.android.androidtv.account.information.nielsen.NielsenFragment
import com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountFragment
import com.evtetec.datg.android.androidtv.account.settings.SettingsFragment
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderFragment
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.extensions.authRequiresOneId
import com.evtetec.datg.android.androidtv.common.extensions.isNielsenEnabled
import com.evtetec.datg.android.androidtv.common.extensions.oneIdEnabled
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.model.LabelItemContent
import com.evtetec.datg.android.androidtv.model.SideBarItemContent
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.util.GeoStatusUtil
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.oneid.Authenticated
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.MenuItem
import com.evtetec.datg.nebula.pluto.model.module.Menu
import app.debugsettings.DebugSettingsFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AccountPresenter(
    private val buildConfig: AppBuildConfig,
    private val layout: Layout?,
    private val view: Account.View,
    private val geoStatusRepository: GeoStatusRepository,
    private val apiProxy: ApiProxy,
    private val oneIdManager: OneIdManager,
    private val messageHandler: MessageHandler,
    private val analyticsTracker: AnalyticsTracker
) : Account.Presenter {

    companion object {
        private const val TAG = "AccountPresenter"
        private const val ONE_ID_MENU_ID = "oneid_menu"
        private const val ONE_ID_AUTHENTICATED_MENU_ITEM = "oneid_authenticated"
        private const val ONE_ID_UNAUTHENTICATED_MENU_ITEM = "oneid_unauthenticated"

        private val FALLBACK_TV_PROVIDER = SideBarItemContent("tv_provider", LabelItemContent("TV Provider"))
        private val FALLBACK_HELP = SideBarItemContent("help", LabelItemContent("Help"))
        private val FALLBACK_LEGAL = SideBarItemContent("about", LabelItemContent("Legal"))
        private val FALLBACK_NIELSEN = SideBarItemContent("nielsen", LabelItemContent("Nielsen"))
        private val FALLBACK_SETTINGS = SideBarItemContent("settings", LabelItemContent("Settings"))
        private val DEBUG_SETTINGS = SideBarItemContent("debugSettings", LabelItemContent("Debug Settings"))
    }

    private var disposable: Disposable? = null
    private var isFirstView = true

    /**
     * Drops only entries whose id matches the Nielsen id, ignoring case, and only while Nielsen is
     * disabled; a null list stays null.
     */
    private fun filterNotNielsenEnabled(items: List<MenuItem>?): List<MenuItem>? {
        return items?.filterNot { it.id.equals(FALLBACK_NIELSEN.id, true) && !Guardians.isNielsenEnabled }
    }

    /**
     * Each insert at index 0 pushes earlier entries down, so with OneId enabled and not required
     * the order is oneid_menu, tv_provider, settings, help, about, nielsen. The Nielsen fallback
     * is included here whatever the Nielsen guardian says.
     */
    private fun getDefaultHeaderItems(): MutableList<SideBarItemContent> {
        val modifiableHeaderItems = mutableListOf(FALLBACK_SETTINGS, FALLBACK_HELP, FALLBACK_LEGAL, FALLBACK_NIELSEN)
        if (!Guardians.authRequiresOneId) {
            //We don't want to include the tv provider item if OneId is required
            modifiableHeaderItems.add(0, FALLBACK_TV_PROVIDER)
        }

        if (Guardians.oneIdEnabled) {
            // The OneId label depends on the auth status at build time; any status other than
            // Authenticated gets the unauthenticated text.
            val title = when (oneIdManager.authStatus) {
                is Authenticated -> messageHandler.accountOneIdAuthenticatedItem
                else -> messageHandler.accountOneIdUnauthenticatedItem
            }
            modifiableHeaderItems.add(0, SideBarItemContent(ONE_ID_MENU_ID, LabelItemContent(title)))
        }

        return modifiableHeaderItems
    }

    /**
     * Appends to the passed list and returns that same list, so the fold in initialize threads one
     * accumulating list through every Menu module.
     */
    private fun getHeaderItems(module: Menu, modifiableHeaderItems: MutableList<SideBarItemContent>)
            : MutableList<SideBarItemContent> {
        val menuName = module.name.orEmpty()
        // A OneId menu adds at most one entry: the item whose name matches the current auth state.
        // Its id is the module's own name, with that name's casing.
        if (menuName.equals(ONE_ID_MENU_ID, true)) {
            val menuItemName = when (oneIdManager.authStatus) {
                is Authenticated -> ONE_ID_AUTHENTICATED_MENU_ITEM
                else -> ONE_ID_UNAUTHENTICATED_MENU_ITEM
            }
            // If no item carries the expected name, this module adds nothing.
            module.items?.find { item -> item.name == menuItemName }?.let { menuItem ->
                modifiableHeaderItems.add(SideBarItemContent(
                        menuName, LabelItemContent(menuItem.title), resource = menuItem.resource))
            }
        } else {
            filterNotNielsenEnabled(module.items)?.forEach {
                modifiableHeaderItems.add(
                    SideBarItemContent(
                        it.name,
                        LabelItemContent(it.title),
                        resource = it.resource
                    )
                )
            }
            // The check covers the whole accumulated list, not just this module. If the first menu
            // has no usable items, the defaults are added and later menus append after them. If an
            // earlier menu already added entries, an empty menu adds nothing.
            if (modifiableHeaderItems.isEmpty()) {
                modifiableHeaderItems.addAll(getDefaultHeaderItems())
            }
        }
        return modifiableHeaderItems
    }

    /**
     * Ids are matched case-sensitively here, although the Nielsen and OneId filters ignore case.
     * An unmatched id is logged and takes the same path as a failed fragment swap.
     */
    private fun loadFragment(headerItem: SideBarItemContent, requestedLayout: Layout?) {
        val itemId = headerItem.id
        val fragment = when {
            itemId.equals(ONE_ID_MENU_ID) -> OneIdAccountFragment.newInstance(requestedLayout)
            itemId.equals(FALLBACK_TV_PROVIDER.id) -> TvProviderFragment.newInstance(requestedLayout)
            itemId.equals(FALLBACK_SETTINGS.id) -> SettingsFragment.newInstance(requestedLayout)
            itemId.equals(FALLBACK_HELP.id) -> HelpFragment.newInstance()
            itemId.equals(FALLBACK_LEGAL.id) -> AboutFragment.newInstance()
            itemId.equals(FALLBACK_NIELSEN.id) -> NielsenFragment.newInstance()
            itemId.equals(DEBUG_SETTINGS.id) -> DebugSettingsFragment.newInstance()
            else -> {
                Groot.error(TAG, "Unrecognized menu item ID: ${headerItem.id}")
                null
            }
        }

        if (fragment != null) {
            // A false result means the view declined the swap: it is detached in AccountFragment,
            // or the fragment is already added in AccountProductFragment.
            if (!view.updateFragment(fragment)) {
                loadErrorScreen()
            }
        } else {
            loadErrorScreen()
        }
    }

    /**
     * Entries with a resource load their layout off the main thread and build the fragment on the
     * main thread. Entries without one build the fragment at once with a null layout.
     */
    private fun requestHeaderItemLayout(headerItem: SideBarItemContent) {
        val resource = headerItem.resource
        if (resource != null) {
            // Disposing first stops a slower response for an earlier selection from replacing the
            // fragment of the newer one.
            disposable?.dispose()
            disposable = apiProxy.requestLayoutByResource(resource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.toggleLoading(true)
                }
                .subscribe({
                    loadFragment(headerItem, it)
                    view.toggleLoading(false)
                }, {
                    Groot.error(TAG, "Error requesting the layout for ${headerItem.item.title}", it)
                    loadFragment(headerItem, null)
                    view.toggleLoading(false)
                })
        } else {
            // Disposing here also matters: a request still pending for the previous entry would
            // otherwise swap its fragment in after this one.
            disposable?.dispose()
            view.toggleLoading(false)
            loadFragment(headerItem, null)
        }
    }

    override fun initialize() {
        // When OneId is off, OneId menus are removed before folding. A null layout or null module
        // list falls back to the defaults. A layout with no Menu modules folds to an empty list
        // rather than the defaults.
        val modifiableHeaderItems = layout?.modules?.filterIsInstance<Menu>()
            ?.filter(if (Guardians.oneIdEnabled) { _ -> true }
            else { menu -> !menu.name.equals(ONE_ID_MENU_ID, true) })
            ?.fold(mutableListOf()) { modifiableItems, module ->
                getHeaderItems(module, modifiableItems)
            } ?: getDefaultHeaderItems()

        // The debug entry is always appended last, after every menu-derived or default entry.
        if (!buildConfig.isRelease) {
            modifiableHeaderItems.add(DEBUG_SETTINGS)
        }

        view.addHeaderItems(modifiableHeaderItems)
        view.loadAppVersion(R.string.app_name, R.string.account_app_version, buildConfig.versionName)
        view.loadCopyright(R.string.copyright_name,
                R.string.account_copyright,
                GeoStatusUtil.getYear(geoStatusRepository))
    }

    override fun selectHeaderItem(
        headerItem: SideBarItemContent,
        activity: Activity?,
        previousModuleTitle: String
    ) {
        (activity as? MainActivity)?.setAccountSubSectionSelected(headerItem.id)
        // The view's loading indicator is shown or hidden by this call, depending on whether a
        // layout request is made.
        requestHeaderItemLayout(headerItem)

        val accountMenuTitle: String = headerItem.item.title.orEmpty()
        val moduleHeaderTitle: String = layout?.title ?: ""

        // The first selection is logged only as a page view; every later one also logs a click
        // with the previous module title.
        if (!isFirstView) {
            analyticsTracker.trackAccountMenuClick(
                accountMenuTitle,
                moduleHeaderTitle,
                previousModuleTitle
            )
        }
        isFirstView = false
        analyticsTracker.trackAccountPageView(
            moduleHeaderTitle,
            accountMenuTitle
        )
    }

    /**
     * Only hides the loading indicator; the previous content fragment stays in place.
     */
    private fun loadErrorScreen() {
        view.toggleLoading(false)
    }

    override fun onDestroy() {
        disposable?.dispose()
    }
}
