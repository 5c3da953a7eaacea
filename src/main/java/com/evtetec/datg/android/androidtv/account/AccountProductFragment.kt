/*
 * Variant of the account screen that takes its settings resource from the hosting activity's
 * intent extras. It shows the first header entry's label as a menu heading and adjusts
 * screen-reader descriptions. The first sub-navigation button announces the heading once, on its
 * first focus. On Fire TV the last button also reads the app version.
 */
package com.evtetec.datg.android.androidtv.account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.getApplicationComponent
import com.evtetec.datg.android.androidtv.model.LabelItemContent
import com.evtetec.datg.android.androidtv.model.SideBarItemContent
import com.evtetec.datg.android.androidtv.util.GrootUtil

class AccountProductFragment : BaseAccountFragment() {
    private fun inject(resource: String?) {
        val component = getApplicationComponent(this)
                .plus(AccountProductModule(this, resource))
        component.inject(this)
    }

    /**
     * Prefixes the first button's description with the heading's accessibility label, for example
     * "A. B" for label A and description B. When the button first loses focus, the listener
     * restores B and removes itself, so the prefix is heard only on that first focus.
     */
    private fun setupAccessibilitySettingsPage() {
        val firstMenuButtonView = subNavigationMenu?.allButtons?.firstOrNull()?.second
        val originalDescription = firstMenuButtonView?.contentDescription
        firstMenuButtonView?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                view.contentDescription = originalDescription
                view.onFocusChangeListener = null
            }
        }
        firstMenuButtonView?.contentDescription = "${headerLabelItem?.accessibilityLabel}. $originalDescription"
    }

    /**
     * Appends the app version view's description to the last button, so a screen reader announces
     * it on reaching the end of the menu. It runs only after the version has been loaded.
     */
    private fun setupLastButtonAccessibility() {
        val lastButton = subNavigationMenu?.allButtons?.lastOrNull()?.second
        val originalDescription = lastButton?.contentDescription
        lastButton?.contentDescription = "$originalDescription. ${appVersionTextView?.contentDescription}"
    }

    /**
     * Set from the first header entry in addHeaderItems and read later by the first-button
     * accessibility setup.
     */
    private var headerLabelItem: LabelItemContent? = null
    override fun addHeaderItems(headerItems: List<SideBarItemContent>) {
        super.addHeaderItems(headerItems)
        headerLabelItem = headerItems.firstOrNull()?.item
        // requireView throws if the fragment has no view yet, so header items must arrive after
        // the view is created.
        val view = requireView()
                .findViewById<TextView>(R.id.menuHeaderTextView)
        view?.text = headerLabelItem?.title
        view?.contentDescription = headerLabelItem?.accessibilityLabel
        view?.visibility = View.VISIBLE
        // Runs after super.addHeaderItems, so subNavigationMenu is read only after the base class
        // has processed the new entries.
        setupAccessibilitySettingsPage()
    }

    override fun loadAppVersion(appNameRes: Int, appVersionRes: Int, appVersion: String) {
        super.loadAppVersion(appNameRes, appVersionRes, appVersion)
        if (GrootUtil.isFireTv()) {
            setupLastButtonAccessibility()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent extra yields null, and the module is still built with that null resource.
        val settingsResource = activity?.intent?.extras?.getString("SETTINGS_RESOURCE")
        inject(settingsResource)
    }

    override fun updateFragment(fragment: Fragment): Boolean {
        // Declines a fragment that is already added, which the presenter treats as a failed load.
        // Unlike AccountFragment, it does not check whether this fragment itself is attached.
        return if (fragment.isAdded) false
        else {
            childFragmentManager.beginTransaction()
                .replace(R.id.accountContentView, fragment)
                .commit()
            true
        }
    }
}
