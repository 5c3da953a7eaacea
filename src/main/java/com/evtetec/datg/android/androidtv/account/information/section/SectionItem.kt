/*
 * Models the rows of an account information section as immutable values, each turning itself into
 * a freshly inflated View. Every variant passes a block to one of the shared inflate helpers,
 * fills the child views with text, style, top spacing and callbacks, and gets back the configured
 * root. Stored lambdas run only on a click, a remote enter or center press, or a checkbox toggle.
 */
package com.evtetec.datg.android.androidtv.account.information.section

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import androidx.core.widget.TextViewCompat
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.updateMarginRelative
import com.evtetec.datg.android.androidtv.common.extensions.updatePaddingRelative
import com.evtetec.datg.android.uicomponents.extentions.removeLinkUnderlines

sealed class SectionItem(
    open val text: String
) {
    /**
     * Returns a new, unattached View on each call; a null spaceBetweenItems leaves the layout's
     * own top spacing untouched.
     */
    abstract fun inflate(context: Context, spaceBetweenItems: Int?): View

    data class Info(
        override val text: String
    ) : SectionItem(text) {
        override fun inflate(context: Context, spaceBetweenItems: Int?): View {
            return inflateInfoView(context) { sectionItemTextView ->
                spaceBetweenItems?.let { sectionItemTextView.updatePaddingRelative(paddingTop = it) }
                TextViewCompat.setTextAppearance(sectionItemTextView, R.style.AccountPagesText_Message)
                sectionItemTextView.text = text
                sectionItemTextView.removeLinkUnderlines()
            }
        }
    }

    data class Button(
        override val text: String,
        val onClick: () -> Unit
    ) : SectionItem(text) {
        override fun inflate(context: Context, spaceBetweenItems: Int?): View {
            return inflateButton(context) { root, button ->
                spaceBetweenItems?.let { root.updatePaddingRelative(paddingTop = it) }
                // Start and end margins are zeroed over the layout's values, while top spacing
                // goes on the root rather than on the button.
                button.updateMarginRelative(marginStart = 0, marginEnd = 0)
                button.text = text
                button.setOnClickListener { onClick() }
            }
        }
    }

    data class InfoAndAction(
        override val text: String,
        val actionText: String,
        val onClick: () -> Unit
    ) : SectionItem(text) {
        override fun inflate(context: Context, spaceBetweenItems: Int?): View {
            return inflateInfoView(context) { sectionItemTextView ->
                spaceBetweenItems?.let { sectionItemTextView.updatePaddingRelative(paddingTop = it) }
                // The qualified this@InfoAndAction below points the call at the item's stored
                // lambda, not at the span's own onClick(View).
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        this@InfoAndAction.onClick()
                    }
                }
                val spannableString = SpannableString(actionText)
                // Offsets are relative to actionText, so only the appended part is a link: text
                // "Need help? " (11 chars) plus "Contact us" (10) makes characters 11 to 20
                // clickable.
                spannableString.setSpan(clickableSpan, 0, actionText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                TextViewCompat.setTextAppearance(sectionItemTextView, R.style.AccountPagesText_Message)
                val currentText = text
                sectionItemTextView.text = SpannableStringBuilder().append(currentText).append(spannableString)
                // Without LinkMovementMethod the TextView does not route touches to the
                // ClickableSpan, so a tap would never run the action.
                sectionItemTextView.movementMethod = LinkMovementMethod.getInstance()
                sectionItemTextView.removeLinkUnderlines()

                // Lets the remote's enter/center key trigger the action
                val action = this
                sectionItemTextView.setOnKeyListener { v, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                        action.onClick()
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }
            }
        }
    }

    data class SubHeader(
        override val text: String
    ) : SectionItem(text) {
        override fun inflate(context: Context, spaceBetweenItems: Int?): View {
            return inflateInfoView(context) { sectionItemTextView ->
                spaceBetweenItems?.let { sectionItemTextView.updatePaddingRelative(paddingTop = it) }
                TextViewCompat.setTextAppearance(sectionItemTextView, R.style.AccountPagesText_SubHeader)
                sectionItemTextView.text = text
                sectionItemTextView.removeLinkUnderlines()
            }
        }
    }

    data class CheckBox(
        override val text: String,
        val isChecked: Boolean,
        val onCheckedChanged: (checked: Boolean) -> Unit
    ) : SectionItem(text) {
        override fun inflate(context: Context, spaceBetweenItems: Int?): View {
            return inflateCheckBox(context) { sectionItemTextView, sectionItemCheckBox ->
                sectionItemTextView.text = text
                sectionItemCheckBox.isChecked = isChecked
                // Attached after isChecked is set, so the initial state does not fire
                // onCheckedChanged; the lambda's isChecked is the new state. spaceBetweenItems is
                // ignored here.
                sectionItemCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    onCheckedChanged.invoke(isChecked)
                }
            }
        }
    }
}
