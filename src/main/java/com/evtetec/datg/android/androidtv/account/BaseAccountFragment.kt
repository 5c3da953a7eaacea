package com.evtetec.datg.android.androidtv.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.view.NavigationMenu
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorContract
import com.evtetec.datg.android.androidtv.model.ErrorContent
import com.evtetec.datg.android.androidtv.model.SideBarItemContent
import io.reactivex.disposables.Disposable

/**
 * The account page's frame: the side menu of account items, the page of the selected one beside it, and the app's
 * version and copyright below the menu.
 */
abstract class BaseAccountFragment : Fragment(), Account.View, ErrorContract.View {

    /**
     * A subclass must set this before the view is created; otherwise nothing loads, and selecting
     * an item throws.
     */
    lateinit var presenter: Account.Presenter

    /** The id of the item to open first; the first item when none matches. */
    protected var currentSubSection: String = ""
    protected var subNavigationMenu: NavigationMenu<SideBarItemContent>? = null
    protected var appVersionTextView: TextView? = null
    private var copyrightTextView: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * The title of the previously selected item, given to the presenter on the next selection.
     */
    private var selectedTitle = ""
    private var selectionDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        subNavigationMenu = view.findViewById<NavigationMenu<*>>(R.id.accountSubNavigationMenu) as NavigationMenu<SideBarItemContent>
        appVersionTextView = view.findViewById(R.id.accountAppVersionTextView)
        copyrightTextView = view.findViewById(R.id.accountCopyrightTextView)
        progressBar = view.findViewById(R.id.accountProgressBar)
        selectionDisposable = subNavigationMenu?.selectionChangedEvent()?.subscribe(::selectItem)
        // The check lets a subclass that has no presenter yet keep its view without loading
        // anything.
        if (::presenter.isInitialized) presenter.initialize()
    }

    private fun selectItem(item: SideBarItemContent) {
        // Compares by identity, so only the button added with this exact item is selected, even if
        // two items are equal.
        subNavigationMenu?.allButtons?.forEach { (buttonItem, button) -> button.isSelected = buttonItem === item }
        // The presenter gets the previous item's title, read before the line below replaces it.
        presenter.selectHeaderItem(item, activity, selectedTitle)
        selectedTitle = item.item.title.orEmpty()
    }

    override fun addHeaderItems(headerItems: List<SideBarItemContent>) {
        // Items that arrive after the view is gone are dropped.
        val menu = subNavigationMenu ?: return
        headerItems.forEach { item ->
            val button = layoutInflater.inflate(R.layout.view_account_menu_button, menu, false) as Button
            button.text = item.item.title
            button.contentDescription = item.item.accessibilityLabel
            menu.addButton(item, button)
        }
        (headerItems.firstOrNull { it.id == currentSubSection } ?: headerItems.firstOrNull())?.let { item ->
            selectItem(item)
            // Focus goes to the chosen button so the remote starts there. An empty list selects
            // nothing and focuses nothing.
            menu.allButtons.firstOrNull { it.first === item }?.second?.requestFocus()
        }
    }

    override fun loadAppVersion(appNameRes: Int, appVersionRes: Int, appVersion: String) {
        // The app name and the formatted version are joined by a space, and the spoken label is
        // the same text.
        appVersionTextView?.text = "${getString(appNameRes)} ${getString(appVersionRes, appVersion)}"
        appVersionTextView?.contentDescription = appVersionTextView?.text
    }

    override fun loadCopyright(copyrightNameRes: Int, copyrightRes: Int, year: String) {
        // Here the formatted year text comes first and the name follows it.
        copyrightTextView?.text = "${getString(copyrightRes, year)} ${getString(copyrightNameRes)}"
    }

    override fun toggleLoading(visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showPromptDialog(error: ErrorContent) {
        // The message and the instrumentation code each get a line, and a missing one is left out
        // without a blank line. The only button runs the error's primary action if it has one.
        android.app.AlertDialog.Builder(requireContext())
            .setTitle(error.title)
            .setMessage(listOfNotNull(error.message, error.instrumentationCode).joinToString("\n"))
            .setPositiveButton(error.primary) { _, _ -> error.primaryAction?.invoke() }
            .show()
    }

    override fun onDestroyView() {
        // The menu disappears with the view, so its selection subscription ends here, while the
        // presenter lives on until onDestroy.
        selectionDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Lets the presenter cancel its running request.
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }
}
