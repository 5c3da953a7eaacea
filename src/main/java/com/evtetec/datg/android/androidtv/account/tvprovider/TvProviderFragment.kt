/*
 * Renders the TV provider page in the shared account layout, with one button whose clicks go to an
 * injected presenter along with the current activity. Injection in onAttach also passes the layout
 * from the arguments into the module. onResume asks the presenter to load, and the presenter
 * answers through showAuthenticated or showUnauthenticated. onDestroyView releases the presenter's
 * work.
 */
package com.evtetec.datg.android.androidtv.account.tvprovider

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.withBundle
import com.evtetec.datg.nebula.pluto.model.Layout

/** The account's TV provider page; it shows the sign-in anew each time it comes back into view. */
class TvProviderFragment : Fragment(), TvProvider.View {

    lateinit var presenter: TvProvider.Presenter

    private var headerTextView: TextView? = null
    private var messageTextView: TextView? = null
    private var statusTextView: TextView? = null
    private var logoImageView: ImageView? = null
    private var button: Button? = null
    private var progressBar: ProgressBar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The layout read here, which may be null, comes from the bundle that newInstance built;
        // each attach builds a new subcomponent around this fragment.
        AndroidTvApplication.get(requireActivity()).applicationComponent
            .plus(TvProviderModule(this, arguments?.getParcelable(ARG_LAYOUT)))
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerTextView = view.findViewById(R.id.accountPageHeader)
        messageTextView = view.findViewById(R.id.accountPageMessage)
        statusTextView = view.findViewById(R.id.accountPageStatus)
        logoImageView = view.findViewById(R.id.accountPageLogo)
        button = view.findViewById(R.id.accountPagePrimaryButton)
        progressBar = view.findViewById(R.id.accountPageProgressBar)
        // The shared layout has a second button that this page never shows, so it is hidden here.
        view.findViewById<View>(R.id.accountPageSecondaryButton).visibility = View.GONE
        // requireActivity is read at click time, when the fragment is attached.
        button?.setOnClickListener { presenter.onButtonClick(requireActivity()) }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onViewCreated also covers the first display, since onResume
        // follows view creation.
        presenter.load()
    }

    override fun showAuthenticated(header: String, message: String, subMessage: String, providerName: String?, providerLogoUrl: String?,
                                   signOutButton: String) {
        headerTextView?.text = header
        // listOfNotNull drops a null provider name: message "Signed in with" and name "Provider"
        // give two lines, while a null name leaves only the message.
        messageTextView?.text = listOfNotNull(message, providerName).joinToString("\n")
        statusTextView?.text = subMessage
        statusTextView?.visibility = View.VISIBLE
        logoImageView?.let {
            // A null or empty URL hides the logo, yet the load still runs, so into() replaces the
            // view's earlier request.
            it.visibility = if (providerLogoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            Glide.with(it).load(providerLogoUrl).into(it)
        }
        button?.text = signOutButton
    }

    override fun showUnauthenticated(header: String, subMessage: String, link: String, signInButton: String) {
        headerTextView?.text = header
        messageTextView?.text = subMessage
        // When signed out, the status line carries the link text instead.
        statusTextView?.text = link
        statusTextView?.visibility = View.VISIBLE
        // Hidden so that a logo from an earlier signed-in render does not stay on screen.
        logoImageView?.visibility = View.GONE
        button?.text = signInButton
    }

    override fun showSignOutConfirmation(header: String, message: String, confirmButton: String, cancelButton: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(header)
            .setMessage(message)
            .setPositiveButton(confirmButton) { _, _ -> presenter.onSignOutConfirmed() }
            .setNegativeButton(cancelButton, null)
            .show()
    }

    override fun toggleLoading(visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Released along with the view; the next onResume loads again.
        presenter.onDestroy()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_LAYOUT = "com.evtetec.datg.android.androidtv.account.tvprovider.layout"

        @JvmStatic
        fun newInstance(layout: Layout?): TvProviderFragment =
            TvProviderFragment().withBundle(Bundle().apply { putParcelable(ARG_LAYOUT, layout) })
    }
}
