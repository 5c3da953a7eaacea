package com.evtetec.datg.android.androidtv.common.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evtetec.datg.android.androidtv.R

/**
 * A prompt shown over a screen, in the screen's prompt container and on its back stack under [TAG]: a title, a
 * message, the code to quote to support and one or two buttons. A button or the back key closes the prompt and
 * then runs its action.
 */
class PromptDialogFragment : DialogFragment() {

    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null
    /** What the back key does while the prompt shows; without it the key is not the prompt's. */
    var backKeyAction: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val args = requireArguments()
        val view = inflater.inflate(args.getInt(ARG_LAYOUT), container, false)
        view.findViewById<TextView>(R.id.promptDialogTitle)?.showText(args.getString(ARG_TITLE))
        view.findViewById<TextView>(R.id.promptDialogMessage)?.showText(args.getString(ARG_MESSAGE))
        view.findViewById<TextView>(R.id.promptDialogCode)?.showText(args.getString(ARG_CODE))
        view.findViewById<Button>(R.id.promptDialogPrimaryButton)?.apply {
            showText(args.getString(ARG_PRIMARY))
            setOnClickListener { close(primaryAction) }
        }
        view.findViewById<Button>(R.id.promptDialogSecondaryButton)?.apply {
            showText(args.getString(ARG_SECONDARY))
            setOnClickListener { close(secondaryAction) }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.promptDialogPrimaryButton)?.requestFocus()
    }

    /** Runs the back key's action; false when the prompt has none, so the screen handles the key. */
    fun backAction(): Boolean {
        val action = backKeyAction ?: return false
        close(action)
        return true
    }

    private fun close(action: (() -> Unit)?) {
        val manager = if (isAdded) parentFragmentManager else null
        if (showsDialog) {
            dismissAllowingStateLoss()
        } else if (manager != null && !manager.isStateSaved) {
            manager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        action?.invoke()
    }

    private fun TextView.showText(text: String?) {
        this.text = text
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /** The tag and back stack name the screens show the prompt under and look it up by. */
        val TAG: String = PromptDialogFragment.Companion::class.java.simpleName

        private const val ARG_LAYOUT = "layout"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_CODE = "code"
        private const val ARG_PRIMARY = "primary"
        private const val ARG_SECONDARY = "secondary"

        /** A prompt to add to a container; [layoutResId] holds the prompt's views by their ids. */
        fun newInstance(
            title: String?,
            message: String?,
            instrumentationCode: String? = null,
            primaryButtonText: String?,
            secondaryButtonText: String? = null,
            @LayoutRes layoutResId: Int = R.layout.dialog_prompt_vertical
        ) = PromptDialogFragment().apply {
            showsDialog = false
            arguments = Bundle().apply {
                putInt(ARG_LAYOUT, layoutResId)
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_CODE, instrumentationCode)
                putString(ARG_PRIMARY, primaryButtonText)
                putString(ARG_SECONDARY, secondaryButtonText)
            }
        }
    }
}
