/*
 * Hosts a searchable country list. It injects a presenter, wires up the search field and the list,
 * and then passes every query change, submit and search intent to presenter.filterCountries. The
 * presenter answers through onDataSetChanged, the progress methods and goToMoreProviders, which
 * closes the screen with a result code.
 */
package com.evtetec.datg.android.abc.signin.country

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.getColorCompat
import com.evtetec.datg.android.abc.common.extensions.isLandscape
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupCustomActionBar
import com.evtetec.datg.android.abc.common.ui.BaseActivity

import javax.inject.Inject

open class CountrySelectionActivity : BaseActivity(), CountrySelection.View, SearchView.OnQueryTextListener {

    @Inject lateinit var presenter: CountrySelection.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_more_providers)

        findViewById<SearchView>(R.id.searchView).queryHint = getString(R.string.country_query_hint)

        // Injection must come before setupAppBar and the adapter, because the query listener and
        // the adapter both read presenter. Building the presenter also starts the country fetch.
        getApplicationComponent()
                .plus(CountrySelectionModule(this))
                .inject(this)

        setupAppBar()

        findViewById<RecyclerView>(R.id.providerList).adapter = CountryAdapter(presenter)

        // The list uses two columns only on a tablet that is currently landscape. Phones and
        // portrait tablets get one column.
        findViewById<RecyclerView>(R.id.providerList).layoutManager = if (isTablet() && isLandscape()) {
            GridLayoutManager(this, 2)
        } else {
            LinearLayoutManager(this)
        }
    }

    /**
     * Every step of the walk is a safe cast, so if the SearchView's children are arranged
     * differently the field comes back null and none of this styling is applied.
     */
    private fun setSearchTextViewFont() {
        // Walks the SearchView's internal layout down to its text field
        val autoCompleteTextView =
                findViewById<SearchView>(R.id.searchView).getChildAt(0)
                        ?.let {
                            (it as? LinearLayout)?.getChildAt(2)
                        }
                        ?.let {
                            (it as? LinearLayout)?.getChildAt(1)
                        }
                        ?.let {
                            (it as? LinearLayout)?.getChildAt(0)
                        }
                        ?.let {
                            (it as? AutoCompleteTextView)
                        }

        // The text colour comes from the theme attribute mvpdSearchTextColor, falling back to
        // colorPrimary when the theme leaves it unset. The hint colour is fixed.
        val array = obtainStyledAttributes(intArrayOf(R.attr.mvpdSearchTextColor))
        val textColor = array.getColor(0, getColorCompat(R.color.colorPrimary))
        val hintColor = getColorCompat(R.color.alphaTextColor)

        autoCompleteTextView?.setTextColor(textColor)
        autoCompleteTextView?.setHintTextColor(hintColor)
        autoCompleteTextView?.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        array.recycle()
    }

    private fun setupAppBar() {
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setupCustomActionBar(this)
        }

        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        findViewById<SearchView>(R.id.searchView).setOnQueryTextListener(this)
        findViewById<SearchView>(R.id.searchView).setIconifiedByDefault(false)
        findViewById<SearchView>(R.id.searchView).setSearchableInfo(manager.getSearchableInfo(componentName))

        // Clears the padding of the query text view found by its support-library id, a separate
        // lookup from the index walk used for the colours.
        findViewById<SearchView>(R.id.searchView)
                .findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)
                .apply {
                    setPadding(0, 0, 0, 0)
                }

        setSearchTextViewFont()
    }

    /**
     * The presenter calls this after each fetch or filter. The adapter reads presenter.countries
     * directly, so a full refresh is enough, and isEmpty toggles the no-results label.
     */
    override fun onDataSetChanged(isEmpty: Boolean) {
        findViewById<RecyclerView>(R.id.providerList).adapter?.notifyDataSetChanged()
        findViewById<TextView>(R.id.noResults).setVisible(isEmpty)
    }

    override fun showProgress() {
        findViewById<FrameLayout>(R.id.progressBarOverlay).setVisible(true)
    }

    override fun hideProgress() {
        findViewById<FrameLayout>(R.id.progressBarOverlay).setVisible(false)
    }

    override fun goToMoreProviders() {
        // Hands result code 51 to the starting activity before closing.
        setResult(51)

        finish()
    }

    /**
     * A search intent delivered to this running activity puts its query back into the field
     * without submitting it, then filters. Other intents are only stored.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        if (intent.action == Intent.ACTION_SEARCH) {
            val query = intent.getStringExtra(SearchManager.QUERY)

            findViewById<SearchView>(R.id.searchView).setQuery(query, false)
            presenter.filterCountries(query)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the presenter's pending country request so its callbacks stop reaching this
        // view.
        presenter.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        presenter.filterCountries(query)
        // Takes focus off the field after the submit has filtered the list. Returning true marks
        // the submit as handled.
        findViewById<SearchView>(R.id.searchView).clearFocus()
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Filters on every keystroke, and an empty string restores the full list.
        presenter.filterCountries(newText)
        return true
    }

    companion object {

        fun newIntent(context: Context): Intent {
            // Tablets open TabletCountrySelectionActivity; every other device opens this class.
            val activityClass =
                    if (context.isTablet()) {
                        TabletCountrySelectionActivity::class.java
                    } else {
                        CountrySelectionActivity::class.java
                    }
            return Intent(context, activityClass)
        }
    }
}
