/*
 * Renders the OneID account page and forwards its clicks to an injected presenter, which calls
 * back through OneIdAccount.View to fill it. Injection in onAttach must come before onViewCreated,
 * which wires both buttons and starts the presenter; onDestroyView releases the presenter's
 * subscriptions. Opening the code screen replaces this fragment in its container and destroys its
 * view, so coming back runs onViewCreated again and the presenter renders the status afresh.
 */
package com.evtetec.datg.android.androidtv.account.oneid

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.common.extensions.withBundle
import com.evtetec.datg.android.androidtv.oneid.RequestAuthType
import com.evtetec.datg.android.androidtv.oneid.view.OneIdLicensePlateFragment
import com.evtetec.datg.nebula.pluto.model.Layout

/** The account's OneID page; the OneID code screen opens in its place and closes back to it once signed in. */
class OneIdAccountFragment : Fragment(), OneIdAccount.View {

    /**
     * Set by injection in onAttach; reading it earlier throws, since it is lateinit.
     */
    lateinit var presenter: OneIdAccount.Presenter
    lateinit var activationRouter: ActivationRouter

    /**
     * These stay null until onViewCreated, so every update goes through ?. and does nothing while
     * there is no view.
     */
    private var headerTextView: TextView? = null
    private var messageTextView: TextView? = null
    private var statusTextView: TextView? = null
    private var primaryButton: Button? = null
    private var secondaryButton: Button? = null
    private var progressBar: ProgressBar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each attach builds a fresh subcomponent around this fragment as the view, so each attach
        // gets a new presenter bound to it.
        AndroidTvApplication.get(requireActivity()).applicationComponent.plus(OneIdAccountModule(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerTextView = view.findViewById(R.id.accountPageHeader)
        messageTextView = view.findViewById(R.id.accountPageMessage)
        statusTextView = view.findViewById(R.id.accountPageStatus)
        primaryButton = view.findViewById(R.id.accountPagePrimaryButton)
        secondaryButton = view.findViewById(R.id.accountPageSecondaryButton)
        progressBar = view.findViewById(R.id.accountPageProgressBar)
        primaryButton?.setOnClickListener { presenter.onPrimaryClick() }
        secondaryButton?.setOnClickListener { presenter.onSecondaryClick() }
        // Runs after both listeners are set, so the page is filled and its buttons respond before
        // the viewer can act.
        presenter.initialize()
    }

    /**
     * The primary button becomes sign-out here; the presenter picks its action from the live
     * status, not from this text.
     */
    override fun showAuthenticated(header: String, message: String, providerStatus: String, signOutButton: String) {
        headerTextView?.text = header
        messageTextView?.text = message
        statusTextView?.text = providerStatus
        statusTextView?.visibility = View.VISIBLE
        primaryButton?.text = signOutButton
        secondaryButton?.visibility = View.GONE
    }

    /**
     * Undoes showAuthenticated: the provider status is hidden and the second button comes back for
     * signing in.
     */
    override fun showUnauthenticated(header: String, message: String, createButton: String, signInButton: String) {
        headerTextView?.text = header
        messageTextView?.text = message
        statusTextView?.visibility = View.GONE
        primaryButton?.text = createButton
        secondaryButton?.text = signInButton
        secondaryButton?.visibility = View.VISIBLE
    }

    override fun showSignOutConfirmation(header: String, message: String, confirmButton: String, cancelButton: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(header)
            .setMessage(message)
            .setPositiveButton(confirmButton) { _, _ -> presenter.onSignOutConfirmed() }
            .setNegativeButton(cancelButton, null)
            .show()
    }

    override fun showLicensePlate(requestAuthType: RequestAuthType) {
        // The layout given to newInstance is passed on and may be null.
        val licensePlate = OneIdLicensePlateFragment.newInstance(requestAuthType, arguments?.getParcelable(ARG_LAYOUT))
        // id is this fragment's container id, so the code screen takes the page's place; the back
        // stack entry lets back, or a finished activation, return here.
        parentFragmentManager.beginTransaction()
            .replace(id, licensePlate)
            .addToBackStack(null)
            .commit()
        // When activation completes, the code screen pops itself off; the isAdded check is needed
        // because parentFragmentManager throws once the fragment is no longer associated with a
        // manager.
        licensePlate.activationCompletable.subscribe { if (licensePlate.isAdded) licensePlate.parentFragmentManager.popBackStack() }
    }

    override fun toggleLoading(visible: Boolean) {
        progressBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Called before the view goes, so the status stream stops calling load for a view that is
     * gone.
     */
    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_LAYOUT = "com.evtetec.datg.android.androidtv.account.oneid.layout"

        @JvmStatic
        fun newInstance(layout: Layout?): OneIdAccountFragment =
            OneIdAccountFragment().withBundle(Bundle().apply { putParcelable(ARG_LAYOUT, layout) })
    }
}
