/*
 * newInstance packs the layout id, the texts and a minimum height into the arguments Bundle.
 * onCreateView inflates that layout from the Bundle, and onViewCreated reads the same Bundle to
 * fill the title, the message and the buttons. Button clicks call action lambdas held in plain
 * fields that callers replace through the setters. The actions are not in the Bundle, so a
 * recreated fragment starts with the default actions until the setters are called again.
 */
package com.evtetec.datg.android.abc.live.promptdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.visible

/**
 * A prompt shown in place of a screen's content: a title and message over up to three buttons. A
 * button without a label is hidden; the neutral one goes back by removing the prompt and running
 * the back action.
 */
class PromptDialogFragment : Fragment() {

    /**
     * Each click listener reads its field when the button is clicked, not when the view is built,
     * so a setter called after onViewCreated still takes effect.
     */
    private var primaryAction: () -> Unit = PromptDialogFragmentPrimaryAction
    private var secondaryAction: () -> Unit = PromptDialogFragmentSecondaryAction
    private var backAction: () -> Unit = PromptDialogFragmentBackAction

    fun setPrimaryAction(action: () -> Unit) {
        primaryAction = action
    }

    fun setSecondaryAction(action: () -> Unit) {
        secondaryAction = action
    }

    fun setBackAction(action: () -> Unit) {
        backAction = action
    }

    /**
     * Inflates the layout id stored by newInstance; requireArguments throws if the fragment was
     * created without arguments.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(EXTRA_LAYOUT), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // newInstance's default height of 0 sets no minimum.
        view.minimumHeight = arguments.getInt(EXTRA_HEIGHT)
        // findViewById returns null when a custom layout lacks one of these ids; the safe calls
        // then skip both the text and the click wiring for that view.
        view.findViewById<TextView>(R.id.promptDialogTitle)?.showText(arguments.getString(EXTRA_TITLE))
        view.findViewById<TextView>(R.id.promptDialogMessage)?.showText(arguments.getString(EXTRA_MESSAGE))
        view.findViewById<TextView>(R.id.promptDialogPrimaryButton)?.showText(arguments.getString(EXTRA_PRIMARY))
            ?.setOnClickListener { primaryAction() }
        view.findViewById<TextView>(R.id.promptDialogSecondaryButton)?.showText(arguments.getString(EXTRA_SECONDARY))
            ?.setOnClickListener { secondaryAction() }
        // The prompt removes itself from its parent fragment manager and then runs backAction;
        // commit only schedules the removal, so it happens after this click handler returns.
        view.findViewById<TextView>(R.id.promptDialogNeutralButton)?.showText(arguments.getString(EXTRA_NEUTRAL))
            ?.setOnClickListener {
                parentFragmentManager.beginTransaction().remove(this).commit()
                backAction()
            }
    }

    /** Shows [text] when there is some, else hides the view; returns the view for chaining. */
    private fun TextView.showText(text: String?): TextView {
        this.text = text
        // Only null hides the view; any non-null string, blank ones included, sets visible to
        // true.
        visible = text != null
        return this
    }

    companion object {
        private const val EXTRA_LAYOUT = "com.evtetec.datg.android.abc.live.promptdialog.Layout"
        private const val EXTRA_TITLE = "com.evtetec.datg.android.abc.live.promptdialog.Title"
        private const val EXTRA_MESSAGE = "com.evtetec.datg.android.abc.live.promptdialog.Message"
        private const val EXTRA_PRIMARY = "com.evtetec.datg.android.abc.live.promptdialog.Primary"
        private const val EXTRA_SECONDARY = "com.evtetec.datg.android.abc.live.promptdialog.Secondary"
        private const val EXTRA_NEUTRAL = "com.evtetec.datg.android.abc.live.promptdialog.Neutral"
        private const val EXTRA_HEIGHT = "com.evtetec.datg.android.abc.live.promptdialog.Height"

        /**
         * Every text defaults to null, so any button left out stays hidden. A custom layoutId must
         * use the promptDialog view ids for its views to be filled.
         */
        fun newInstance(@LayoutRes layoutId: Int = R.layout.fragment_prompt_dialog,
                        promptDialogTitle: String? = null,
                        promptDialogMessage: String? = null,
                        primaryButtonText: String? = null,
                        secondaryButtonText: String? = null,
                        neutralButtonText: String? = null,
                        height: Int = 0) = PromptDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRA_LAYOUT, layoutId)
                putString(EXTRA_TITLE, promptDialogTitle)
                putString(EXTRA_MESSAGE, promptDialogMessage)
                putString(EXTRA_PRIMARY, primaryButtonText)
                putString(EXTRA_SECONDARY, secondaryButtonText)
                putString(EXTRA_NEUTRAL, neutralButtonText)
                putInt(EXTRA_HEIGHT, height)
            }
        }
    }
}
