/*
 * newInstance stores the show id and the optional texts in the arguments. onCreate injects a
 * presenter for that show through UpSellModule, and onViewCreated fills in the texts and wires
 * three buttons. Each button first reports its own label to the presenter, then asks it to launch
 * registration or login, or closes the dialog. The presenter is resumed with the fragment and
 * destroyed with it, and it calls back to show a network error or to close the dialog.
 */
package com.evtetec.datg.android.abc.details.upsell

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import javax.inject.Inject

/**
 * Offers a signed-out user who adds a show to My List an account: after the sign-in or sign-up
 * the presenter adds the show.
 */
class UpSellDialogFragment : DialogFragment(), UpSellView {

    companion object {
        /**
         * Kept in the arguments Bundle, so these values survive recreation of the fragment.
         */
        private const val ARG_SHOW_ID = "com.evtetec.datg.android.abc.details.upsell.ShowId"
        private const val ARG_TITLE = "com.evtetec.datg.android.abc.details.upsell.Title"
        private const val ARG_DESCRIPTION = "com.evtetec.datg.android.abc.details.upsell.Description"

        fun newInstance(showId: String, title: String?, description: String?) = UpSellDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SHOW_ID, showId)
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
            }
        }
    }

    @Inject
    lateinit var presenter: UpSellPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing show id becomes an empty string instead of failing.
        getApplicationComponent()
            .plus(UpSellModule(this, requireArguments().getString(ARG_SHOW_ID).orEmpty()))
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_up_sell, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts left null keep the layout's own.
        arguments?.getString(ARG_TITLE)?.let { view.findViewById<TextView>(R.id.upSellTitle).text = it }
        arguments?.getString(ARG_DESCRIPTION)?.let { view.findViewById<TextView>(R.id.upSellDescription).text = it }
        view.findViewById<Button>(R.id.upSellCreateAccount).setOnClickListener {
            // Tracks the label the user sees, so the tracked value follows any change to the
            // button text.
            presenter.trackClick((it as Button).text.toString())
            presenter.launchRegistration()
        }
        view.findViewById<Button>(R.id.upSellSignIn).setOnClickListener {
            presenter.trackClick((it as Button).text.toString())
            presenter.launchLogin()
        }
        view.findViewById<Button>(R.id.upSellDismiss).setOnClickListener {
            presenter.trackClick((it as Button).text.toString())
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onDestroy() {
        // Released before the fragment itself is torn down.
        presenter.destroy()
        super.onDestroy()
    }

    override fun displayFavoriteNetworkError() {
        // Skipped when the fragment is no longer attached to a context.
        context?.let { Toast.makeText(it, R.string.my_list_connection_error, Toast.LENGTH_LONG).show() }
    }

    /**
     * The sign-in may end after this dialog's state was saved, so the dismissal does not need it.
     */
    override fun dismiss() = dismissAllowingStateLoss()
}
