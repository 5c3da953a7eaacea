/*
 * Renders an error page from its arguments bundle and closes it the way the bundle says. The
 * header and sub-message hide when absent, and the button text falls back to an OK string. The
 * button and the back key each map to a CloseBehavior read from the bundle, with CloseScreen as
 * the default. close() then ends the whole task, finishes a hosting BrowseErrorActivity with a
 * result, or pops the fragment back stack.
 */
package com.evtetec.datg.android.androidtv

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.error.CloseBehavior
import com.evtetec.datg.android.androidtv.error.ErrorScreenHelper

/**
 * An error screen: its header, message and code, and one button. The button and the back key each close it as
 * their behaviour says: in its own screen with that result to the caller, or over another screen's content.
 */
class AndroidTvErrorFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(arguments: Bundle?) = AndroidTvErrorFragment().apply { this.arguments = arguments }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments are treated as an empty bundle, so every field takes its default.
        val args = arguments ?: Bundle()
        val view = inflater.inflate(R.layout.fragment_tv_error, container, false)
        // The "oops" line shows only when its flag is true; a missing flag reads as false.
        view.findViewById<TextView>(R.id.errorOops).visibility = if (args.getBoolean(ErrorScreenHelper.SHOULD_SHOW_OOPS_KEY)) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.errorHeader).setTextOrHide(args.getString(ErrorScreenHelper.ERROR_HEADER_MESSAGE_KEY))
        view.findViewById<TextView>(R.id.errorMessage).text = args.getString(ErrorScreenHelper.ERROR_MESSAGE_KEY)
        view.findViewById<TextView>(R.id.errorSubMessage).setTextOrHide(args.getString(ErrorScreenHelper.SUB_MESSAGE))
        view.findViewById<Button>(R.id.errorButton).apply {
            // The bundle holds a string resource id, not text. Without one, R.string.ok_error is
            // used.
            setText(args.getInt(ErrorScreenHelper.ERROR_BUTTON_TEXT_KEY, R.string.ok_error))
            setOnClickListener { close(args.behavior(ErrorScreenHelper.BUTTON_BEHAVIOR_KEY)) }
            // Focus goes to the button so the remote's select key acts on it right away.
            requestFocus()
        }
        // The root view must be focusable to receive key events through the listener below.
        view.isFocusableInTouchMode = true
        // Acts only on the back key's ACTION_UP, so one press closes the page once. Returning true
        // consumes that event, while every other key passes through.
        view.setOnKeyListener { _, keyCode, event ->
            (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP).also {
                if (it) close(args.behavior(ErrorScreenHelper.BACK_BUTTON_BEHAVIOR_KEY))
            }
        }
        return view
    }

    /**
     * A missing value, or one that is not a CloseBehavior, falls back to CloseScreen.
     */
    private fun Bundle.behavior(key: String) = getSerializable(key) as? CloseBehavior ?: CloseBehavior.CloseScreen

    /**
     * Called from the hosting activity's back handling, as BrowseErrorActivity does. It uses the
     * back-key behaviour rather than the button's.
     */
    fun onBackPressed() {
        close(arguments?.behavior(ErrorScreenHelper.BACK_BUTTON_BEHAVIOR_KEY) ?: CloseBehavior.CloseScreen)
    }

    private fun close(behavior: CloseBehavior) {
        // Does nothing once the fragment is detached.
        val activity = activity ?: return
        when {
            // CloseApp sets the result and then finishes every activity in the task, whatever the
            // host is.
            behavior == CloseBehavior.CloseApp -> activity.apply { setResult(behavior.resultCode) }.finishAffinity()
            // Inside its own error activity, the result code goes back to the caller. Anywhere
            // else the page sits over other content, and popping the back stack removes it.
            activity is BrowseErrorActivity -> activity.apply { setResult(behavior.resultCode) }.finish()
            else -> parentFragmentManager.popBackStack()
        }
    }
}
