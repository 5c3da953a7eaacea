/*
 * Shows the invitation and passes each button's click to the presenter. The presenter answers by
 * filling the texts, opening the code screen or closing. The presenter and the router are set by
 * OneIdUpsellFragment_MembersInjector from a subcomponent built in onAttach, so they are ready
 * before the view exists. The code screen replaces this fragment in the same container, without a
 * layout.
 */
package com.evtetec.datg.android.androidtv.oneid.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsell
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsellModule
import com.evtetec.datg.android.androidtv.oneid.RequestAuthType

/** The invitation to create an account or sign in; either opens the OneID code screen in its place. */
class OneIdUpsellFragment : Fragment(), OneIdUpsell.View {

    /**
     * Set by OneIdUpsellFragment_MembersInjector during onAttach.
     */
    lateinit var presenter: OneIdUpsell.Presenter
    lateinit var activationRouter: ActivationRouter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection at attach means the presenter is set before onViewCreated calls it.
        AndroidTvApplication.get(requireActivity()).applicationComponent.plus(OneIdUpsellModule(this)).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_one_id_upsell, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks go to the presenter, which decides what each button does.
        view.findViewById<Button>(R.id.oneIdUpsellPrimaryButton).setOnClickListener { presenter.onCreateClick() }
        view.findViewById<Button>(R.id.oneIdUpsellSecondaryButton).setOnClickListener { presenter.onSignInClick() }
        view.findViewById<Button>(R.id.oneIdUpsellTertiaryButton).setOnClickListener { presenter.onCancelClick() }
        // initialize calls loadContent, which uses requireView. The view is already set by the
        // time onViewCreated runs.
        presenter.initialize()
    }

    override fun loadContent(header: String, message: String, createButton: String, signInButton: String, cancelButton: String) {
        val view = requireView()
        view.findViewById<TextView>(R.id.oneIdUpsellHeader).text = header
        view.findViewById<TextView>(R.id.oneIdUpsellMessage).text = message
        view.findViewById<Button>(R.id.oneIdUpsellPrimaryButton).text = createButton
        view.findViewById<Button>(R.id.oneIdUpsellSecondaryButton).text = signInButton
        view.findViewById<Button>(R.id.oneIdUpsellTertiaryButton).text = cancelButton
    }

    override fun showLicensePlate(requestAuthType: RequestAuthType) {
        // The code screen goes into the container that holds this fragment's view.
        val containerId = (requireView().parent as View).id
        // The transaction is not added to the back stack, so going back does not return to the
        // invitation.
        parentFragmentManager.beginTransaction()
            .replace(containerId, OneIdLicensePlateFragment.newInstance(requestAuthType, null))
            .commit()
    }

    override fun close() {
        // If there is a back stack entry, the invitation leaves by popping it. Otherwise there is
        // nothing to go back to, so the activity is finished.
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack()
        else requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun newInstance() = OneIdUpsellFragment()
    }
}
