/*
 * newInstance sets the listener, the refused-PIN flag and the navigator directly on the fragment.
 * onCreate injects the presenter, then closes the dialog at once if the listener was lost. The
 * view shows the refused-PIN notice from that flag, and submit closes the dialog before it passes
 * the typed text to the listener. Cancel and the system back both run backAction and close the
 * dialog only when it returns false. The presenter reports PIN-reset outcomes through the three
 * ParentalControl.View methods.
 */
package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.visible
import javax.inject.Inject

/**
 * Asks for the parental-control PIN and hands it to the listener, which retries playback with it.
 * A PIN that was refused is told apart; a forgotten PIN is reset through the profile service.
 */
class ParentalControlDialogFragment : DialogFragment(), ParentalControl.View {

    /**
     * Provided through a ParentalControlModule that onCreate builds with this fragment.
     */
    @Inject
    lateinit var presenter: ParentalControl.Presenter

    /** Runs on back or cancel; returning false lets the dialog close itself. */
    var backAction: () -> Boolean = ParentalControlDialogFragmentBackAction

    /** Runs when the dialog's host pauses. */
    var pauseDialog: () -> Unit = ParentalControlDialogFragmentPauseDialog

    /**
     * Set only by newInstance and held in plain fields, so they are null after the fragment is
     * recreated.
     */
    private var listener: ParentalControl.ViewListener? = null
    private var navigator: Navigator? = null
    /**
     * False unless newInstance passed true; decides whether the refused-PIN notice shows.
     */
    private var invalidPin: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any click can reach the presenter, as the forgot-PIN button uses it.
        getApplicationComponent().plus(ParentalControlModule(this)).inject(this)
        // The listener and navigator are not kept across recreation, so a recreated dialog closes.
        if (listener == null) dismissAllowingStateLoss()
    }

    /**
     * Replaces the dialog's own back handling so that back behaves like the cancel button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), theme) {
        override fun onBackPressed() {
            if (!backAction()) dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dialog_parental_control, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.parentalControlInvalidPin).visible = invalidPin
        view.findViewById<View>(R.id.parentalControlSubmitButton).setOnClickListener {
            val pin = view.findViewById<EditText>(R.id.parentalControlPinInput).text.toString()
            // Closes before the listener runs; an empty field is passed on as an empty PIN.
            dismiss()
            listener?.parentalControlPin(pin)
        }
        view.findViewById<View>(R.id.parentalControlCancelButton).setOnClickListener {
            if (!backAction()) dismiss()
        }
        view.findViewById<View>(R.id.parentalControlForgotPinButton).setOnClickListener {
            // The outcome is shown when the presenter calls one of the reset-message methods
            // below.
            presenter.resetParentalPin()
        }
        view.findViewById<View>(R.id.parentalControlHelpButton).setOnClickListener {
            // Does nothing when the navigator is null, as it is after recreation.
            navigator?.goToHelpSupportParentalControl(it.context)
        }
    }

    override fun onPause() {
        // The hook runs before the fragment's own pause.
        pauseDialog()
        super.onPause()
    }

    override fun showResetPinSentConfirmation() = showResetMessage(R.string.parental_control_reset_pin_sent)

    override fun errorResetPinInProgress() = showResetMessage(R.string.parental_control_reset_pin_in_progress)

    override fun errorResetPinRequest() = showResetMessage(R.string.parental_control_reset_pin_error)

    private fun showResetMessage(message: Int) {
        // Does nothing once the view is gone, for example after the dialog has been dismissed.
        view?.findViewById<TextView>(R.id.parentalControlResetMessage)?.apply {
            setText(message)
            visible = true
        }
    }

    companion object {
        /**
         * Values go into fields rather than a Bundle, so they are not saved with the fragment's
         * state.
         */
        fun newInstance(listener: ParentalControl.ViewListener, invalidPin: Boolean, navigator: Navigator) =
            ParentalControlDialogFragment().apply {
                this.listener = listener
                this.invalidPin = invalidPin
                this.navigator = navigator
            }
    }
}
