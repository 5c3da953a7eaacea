/*
 * Renders the settings page and sends its single button's clicks to an injected presenter.
 * Injection happens in onAttach, and onViewCreated wires the button and asks the presenter for the
 * page text. The presenter is released only when the fragment itself is destroyed, not when its
 * view is.
 */
package com.evtetec.datg.android.androidtv.account.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.withBundle
import com.evtetec.datg.nebula.pluto.model.Layout

/** The account's settings page. */
class SettingsFragment : Fragment(), Settings.View {

    lateinit var presenter: Settings.Presenter

    /**
     * These stay null until onViewCreated; updates use ?. so they do nothing while there is no
     * view.
     */
    private var headerTextView: TextView? = null
    private var messageTextView: TextView? = null
    private var clearButton: Button? = null
    private var progressBar: ProgressBar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidTvApplication.get(requireActivity()).applicationComponent.plus(SettingsModule(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerTextView = view.findViewById(R.id.settingsHeaderTextView)
        messageTextView = view.findViewById(R.id.settingsMessageTextView)
        clearButton = view.findViewById(R.id.settingsClearHistoryButton)
        progressBar = view.findViewById(R.id.settingsProgressBar)
        clearButton?.setOnClickListener { presenter.onClearHistoryClick() }
        presenter.loadContent()
    }

    override fun loadClearHistory(header: String, message: String, buttonText: String) {
        headerTextView?.text = header
        messageTextView?.text = message
        clearButton?.text = buttonText
    }

    /**
     * Disabling the button blocks a second clear once one has succeeded; after an error the button
     * stays enabled so the viewer can retry.
     */
    override fun showHistoryCleared(buttonText: String) {
        clearButton?.text = buttonText
        clearButton?.isEnabled = false
    }

    /**
     * The error replaces the explanatory message, and the button text is left as it was.
     */
    override fun showError(message: String) {
        messageTextView?.text = message
    }

    override fun toggleLoading(visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // The guard avoids the lateinit exception if the fragment is destroyed before injection
        // has run.
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        private const val ARG_LAYOUT = "com.evtetec.datg.android.androidtv.account.settings.layout"

        /**
         * Stores the layout, which may be null, in the bundle under ARG_LAYOUT.
         */
        @JvmStatic
        fun newInstance(layout: Layout?): SettingsFragment =
            SettingsFragment().withBundle(Bundle().apply { putParcelable(ARG_LAYOUT, layout) })
    }
}
