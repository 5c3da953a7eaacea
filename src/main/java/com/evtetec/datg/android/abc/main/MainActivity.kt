/*
 * Hosts the app's bottom-navigation screen, swapping one fragment per tab into the main content
 * container and keeping the selected tab across restarts. Dagger injection comes first, then the
 * layout and navigation listener, then the initial tab is chosen from saved state or launch
 * extras. Tab changes go through the navigation listener into setupFragment and addFragment, which
 * share the itemTag and itemId fields. Each resume reads the current intent once to jump to a tab
 * or run a search, then replaces it with an empty intent. Companion factories build the launch
 * intents that carry the target tab.
 */
@file:JvmName("MainActivityViews")
package com.evtetec.datg.android.abc.main

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.chromecast.CastMenuFragment
import com.evtetec.datg.android.abc.common.SavedInstanceFragment
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.listOfChildren
import com.evtetec.datg.android.abc.common.extensions.setTypeRampStyle
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.common.ui.dialog.CustomAlertDialogBuilder
import com.evtetec.datg.android.abc.home.HomeFragment
import com.evtetec.datg.android.abc.live.LiveFragment
import com.evtetec.datg.android.abc.more.ProfileFragment
import com.evtetec.datg.android.abc.search.Search
import com.evtetec.datg.android.abc.search.SearchFragment
import com.evtetec.datg.android.abc.shows.ShowsFragment
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject
/**
 * Looked up on every access, so it only works after setContentView has run in setActivityView.
 */
private val MainActivity.bottom_nav get() = findViewById<BottomNavigationView>(R.id.bottom_nav)

open class MainActivity : BaseActivity(), Main.View {

    @Inject
    lateinit var presenter: Main.Presenter

    // Lazy so the string resource is read only when first used, after the activity has a context;
    // it is the fallback tag when no tab is given.
    private val homeTag: String by lazy { resources.getString(R.string.bottom_nav_home) }
    private val homeBottomNavId = R.id.bottom_nav_home

    // Current tab title, which is also the fragment manager tag for that tab's fragment; it is
    // saved and restored together with itemId.
    private var itemTag: String = ""
    private var itemId = 0

    private val currentSelectedItemIsHome: Boolean
        get() = itemId == homeBottomNavId

    // Home is only detached, so it stays in the fragment manager and is found again by tag; every
    // other outgoing fragment is removed and rebuilt next time. Example: going from Live back to
    // Home finds the detached HomeFragment, refreshes its rows, removes Live and attaches Home.
    private fun addFragment(fragment: Fragment, tag: String) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.mainContent)
        if (fragment == currentFragment) {
            // Fragment already attached
            return
        }

        val transaction = supportFragmentManager.beginTransaction()
        // An already-added fragment can only be a detached Home, which is refreshed instead of
        // being added twice.
        if (!fragment.isAdded) {
            transaction.add(R.id.mainContent, fragment, tag)
        } else if (fragment is HomeFragment) {
            fragment.refreshRows()
        }

        if (currentFragment is HomeFragment) {
            transaction.detach(currentFragment)
        } else if (currentFragment != null) {
            transaction.remove(currentFragment)
        }

        transaction.attach(fragment)
        transaction.commit()
    }

    private fun inject() {
        // Must run before setActivityView, which already calls the injected presenter.
        applicationComponent.plus(MainModule(this)).inject(this)
    }

    private fun setActivityView() {
        setContentView(R.layout.activity_bottom_navigation)
        setupBottomNavigationView()

        presenter.initCastManager()
    }

    private fun setupBottomNavigationView() {

        bottom_nav.setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                val currentFragment = supportFragmentManager.findFragmentById(R.id.mainContent)
                val navigationItemFragment = currentFragment as? NavigationItemFragment
                // A new tab returns true so the view shows it as selected; tapping the selected
                // tab only resets that fragment's scroll and returns false.
                if (bottom_nav.selectedItemId != menuItem.itemId) {
                    navigationItemFragment?.onExitNavigationItem()
                    // Tracked before itemTag is overwritten, so the old tab title and the new one
                    // are both reported.
                    presenter.trackMenuItemClick(itemTag, menuItem.title.toString())
                    itemId = menuItem.itemId
                    itemTag = menuItem.title.toString()
                    setupFragment(itemTag, itemId)
                    return true
                } else {
                    navigationItemFragment?.resetScrollState()
                    return false
                }
            }
        })

        // Walks three levels down: the menu view, then each item view, then each ViewGroup inside
        // an item, keeping only TextViews.
        bottom_nav.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_animation))

        // Apply the type ramp style to the label text views nested inside the bottom navigation items

        val listOfViews = bottom_nav.listOfChildren
                .flatMap { if (it is BottomNavigationMenuView) it.listOfChildren else emptyList() }
                .flatMap { if (it is BottomNavigationItemView) it.listOfChildren else emptyList() }
                .flatMap { if (it is ViewGroup) it.listOfChildren else emptyList() }
                .filterIsInstance<TextView>()

        listOfViews.forEach {
            it.setTypeRampStyle(R.style.BottomNavigationView)
        }
    }

    private fun setupFragment(tag: String, bottomNavItemId: Int) {
        var fragment: Fragment?
        var foundFragment = false

        // A detached Home is reused here; other tabs are normally new instances because
        // addFragment removed them.
        fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null) {
            foundFragment = true
        }

        if (!foundFragment) {
            // The when always produces a fragment, so the non-null assertion below holds. Unknown
            // ids, including 0, fall back to HomeFragment.
            fragment = when (bottomNavItemId) {
                R.id.bottom_nav_shows -> ShowsFragment.newInstance(intent.getStringExtra("com.evtetec.datg.android.abc.categoryName"))
                // A schedule intent has no start source, so the Live tab falls back to
                // "live:watch".
                R.id.bottom_nav_live -> LiveFragment.newInstance(intent.getBooleanExtra(EXTRA_SHOW_SCHEDULE, false), intent.getStringExtra("com.evtetec.datg.android.abc.details.VideoStartSource") ?: "live:watch")
                R.id.bottom_nav_search -> SearchFragment.newInstance()
                R.id.bottom_nav_profile -> ProfileFragment.newInstance()
                else -> HomeFragment()
            }
        }
        intent.extras?.remove(EXTRA_SHOW_SCHEDULE)
        intent.extras?.remove("com.evtetec.datg.android.abc.playerData")
        intent.extras?.remove("com.evtetec.datg.android.abc.heroData")
        this.addFragment(fragment!!, tag)
        invalidateOptionsMenu()
        presenter.onFragmentChange()
    }

    private fun setupFragmentWithIntent(intent: Intent) {
        // Both extras are needed; setting selectedItemId goes through the navigation listener,
        // which loads the tab only if it is not already selected.
        if (intent.hasExtra(EXTRA_ITEM_TAG) && intent.hasExtra(EXTRA_ITEM_ID)) {
            itemTag = intent.getStringExtra(EXTRA_ITEM_TAG)
            itemId = intent.getIntExtra(EXTRA_ITEM_ID, 0)
            bottom_nav.selectedItemId = itemId
        }
    }

    private fun setupMainActivity(savedInstanceState: Bundle?) {
        if (castManager.isCastAvailable()) {
            CastMenuFragment.addToActivity(this, true)
        }

        // Launch extras give the first choice; saved state below overrides them after recreation.
        itemTag = intent.getStringExtra(MainActivity.EXTRA_ITEM_TAG) ?: homeTag
        itemId = intent.getIntExtra(MainActivity.EXTRA_ITEM_ID, homeBottomNavId)

        if (savedInstanceState != null) {
            itemTag = savedInstanceState.getString(EXTRA_ITEM_TAG, homeTag)
            // With no stored id this yields 0, which setupFragment treats as Home.
            itemId = savedInstanceState.getInt(EXTRA_ITEM_ID)
        }

        setupFragment(itemTag, itemId)
    }

    fun goToHome() {
        bottom_nav.selectedItemId = R.id.bottom_nav_home
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.mainContent)
        val navigationItemFragment = currentFragment as? NavigationItemFragment
        // Three cases: the fragment consumes back, Home exits by default, and any other tab
        // returns to Home instead of closing.
        if (navigationItemFragment?.onBackPressed() == true) {
            // NavigationItemFragment handled the backPress event, do not override the behavior
        } else if (currentSelectedItemIsHome) {
            // Current selected item is HomeFragment, follow default behavior
            super.onBackPressed()
        } else {
            bottom_nav.selectedItemId = R.id.bottom_nav_home
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inject()
        setActivityView()
        setupMainActivity(savedInstanceState)

        presenter.init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that onResumeFragments reads this intent, not the one that started the
        // activity.
        setIntent(intent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        val savedInstance = SavedInstanceFragment.getInstance(supportFragmentManager)
        // Prefers the full bundle held by SavedInstanceFragment, since the bundle the system gets
        // keeps only the tab.
        super.onRestoreInstanceState(savedInstance.popBundle() ?: savedInstanceState)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()

        // A search from the system either updates the open search screen or switches to the search
        // tab with the query.
        if (intent.action == Intent.ACTION_SEARCH) {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.mainContent)
            val searchQuery = intent.getStringExtra(SearchManager.QUERY)

            if (currentFragment is Search.View) {
                currentFragment.changeQuery(searchQuery)
            } else {
                itemId = R.id.bottom_nav_search
                itemTag = this.getString(R.string.bottom_nav_search)

                bottom_nav.selectedItemId = itemId
                addFragment(SearchFragment.newInstance(searchQuery), itemTag)
            }
        } else {
            setupFragmentWithIntent(intent)
        }

        // reset the intent that was passed. This prevents reusing of old intents.
        setIntent(Intent())
        // Replacing the intent keeps a later resume from replaying the same tab jump or search.
        presenter.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super runs first so outState holds the full state, and it is cloned before being cleared
        // below so the copy kept in SavedInstanceFragment is not emptied.
        SavedInstanceFragment.getInstance(supportFragmentManager).let { savedInstance ->
            super.onSaveInstanceState(outState)
            savedInstance.pushBundle(outState.clone() as Bundle)
        }
        // The system keeps only the tab tag and id, which setupMainActivity reads back in
        // onCreate.
        outState.run {
            clear()
            putString(EXTRA_ITEM_TAG, itemTag)
            putInt(EXTRA_ITEM_ID, itemId)
        }
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        (supportFragmentManager.findFragmentById(R.id.mainContent) as? NavigationItemFragment)?.onUserInteraction()
    }

    override fun showAuthenticationExpiredError(authToken: String?) {
        val positiveButtonCta = getString(R.string.ttl_positive_button)
        val negativeButtonCta = getString(R.string.ttl_negative_button)

        // Each button is tracked with its label before its action; only the positive button starts
        // sign-in.
        CustomAlertDialogBuilder(this)
                .setTitle(R.string.ttl_header)
                .setMessage(R.string.ttl_message)
                .setPositiveButton(positiveButtonCta) { _, _ ->
                    presenter.trackDialogClick("ttl expired", positiveButtonCta)
                    presenter.signIn()
                }
                .setNegativeButton(negativeButtonCta) { dialog, _ ->
                    presenter.trackDialogClick("ttl expired", negativeButtonCta)
                    dialog.dismiss()
                }
                .create()
                .show()
    }

    companion object {
        const val EXTRA_ITEM_TAG = "com.evtetec.datg.android.abc.main.ExtraItemTag"
        const val EXTRA_ITEM_ID = "com.evtetec.datg.android.abc.main.ExtraItemId"
        const val EXTRA_SHOW_SCHEDULE = "extra_show_schedule"

        /**
         * Tablets get TabletMainActivity; every other factory builds on this one.
         */
        fun getIntent(context: Context): Intent =
                Intent(context,
                        if (context.isTablet) TabletMainActivity::class.java
                        else MainActivity::class.java)

        fun getLiveIntent(context: Context, videoStartSource: String? = null): Intent {
            return getIntent(context).apply {
                putExtra(EXTRA_ITEM_TAG, "LIVE")
                putExtra(EXTRA_ITEM_ID, R.id.bottom_nav_live)
                putExtra("com.evtetec.datg.android.abc.details.VideoStartSource", videoStartSource)
            }
        }

        fun getScheduleIntent(context: Context): Intent {
            // Same as the live intent with no start source, plus the flag that LiveFragment
            // receives to show the schedule.
            return getLiveIntent(context).apply {
                putExtra(EXTRA_SHOW_SCHEDULE, true)
            }
        }

        fun getShowsIntent(context: Context, categoryName: String? = null): Intent {
            return getIntent(context).apply {
                putExtra(EXTRA_ITEM_TAG, "SHOWS")
                putExtra(EXTRA_ITEM_ID, R.id.bottom_nav_shows)
                putExtra("com.evtetec.datg.android.abc.categoryName", categoryName)
            }
        }
    }
}
