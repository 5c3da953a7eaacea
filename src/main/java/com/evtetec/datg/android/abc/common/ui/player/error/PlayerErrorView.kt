/*
 * Shows a player error overlay inflated from view_player_error and reports button presses to a
 * PlayerErrorHandler. Both onError overloads first fill the header, message and optional code
 * through setupErrorViewBase, which calls the setupErrorView hook before anything else. They then
 * add zero to two buttons through setupErrorButton and finally set showingError. showingError is
 * the view's own visibility, so an error that arrives while the view is shown is ignored, except
 * that the free-form overload still rewrites the text.
 */
package com.evtetec.datg.android.abc.common.ui.player.error

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getString
import com.evtetec.datg.android.abc.common.extensions.getVisible
import com.evtetec.datg.android.abc.common.extensions.setVisible
/**
 * Each of these properties calls findViewById on every access and caches nothing, so they work
 * only after init has inflated the layout.
 */
private val View.playerErrorClose get() = findViewById<View>(R.id.playerErrorClose)
private val View.playerErrorMessage get() = findViewById<android.widget.TextView>(R.id.playerErrorMessage)
private val View.buttonsContainer get() = findViewById<View>(R.id.buttonsContainer)
private val View.playerErrorButton get() = findViewById<Button>(R.id.playerErrorButton)
private val View.playerErrorSecondaryButton get() = findViewById<Button>(R.id.playerErrorSecondaryButton)
private val View.playerErrorHeader get() = findViewById<android.widget.TextView>(R.id.playerErrorHeader)
private val View.playerErrorCode get() = findViewById<android.widget.TextView>(R.id.playerErrorCode)

class PlayerErrorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), PlayerError.View {

    override var handler: PlayerErrorHandler? = null
    // Backed only by the getVisible/setVisible extensions, so hiding the view by any other means
    // also clears this flag.
    override var showingError: Boolean
        get() = getVisible()
        set(value) = setVisible(value)

    override var setupErrorView: () -> Unit = {}
    override var restoreFromErrorState: () -> Unit = {}

    init {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.view_player_error, this)

        playerErrorClose.setOnClickListener { handler?.close() }

        // Lets long messages scroll inside the TextView.
        playerErrorMessage.movementMethod = ScrollingMovementMethod()
    }

    private fun setupErrorButton(button: Button, text: String, onClick: () -> Unit) {
        // Reveals the shared container whenever a button is set up. Callers hide it first, so it
        // stays hidden if no button is added.
        buttonsContainer.setVisible(true)

        button.setVisible(true)
        button.text = text
        button.setOnClickListener { onClick() }
    }

    private fun setupErrorViewBase(message: String, code: String?, headerText: String?) {
        setupErrorView()

        // header
        playerErrorHeader.text = headerText ?: getString(R.string.video_error_title)

        // message
        playerErrorMessage.text = message

        // code
        playerErrorCode.setVisible(code != null)
        // Only a non-null code is formatted into instrumentation_code. With null, the old text
        // stays but the view is hidden.
        code?.run { playerErrorCode.text = context.getString(R.string.instrumentation_code, code) }
    }

    override fun hideCloseButton() {
        playerErrorClose.setVisible(false)
    }

    /**
     * Shows an error with a free-form message.
     * For errors described by PlayerError.Type @see onError(type, code)
     */
    override fun onError(message: String, code: String?, moreInfoUrl: String?, headerText: String?) {
        // Runs before the showingError check, so a repeat call still replaces the header, message
        // and code of the visible error.
        setupErrorViewBase(message, code, headerText)

        if (showingError) return

        buttonsContainer.setVisible(false)

        // Without moreInfoUrl no button is set up and the container stays hidden. The buttons
        // themselves are not hidden here.
        moreInfoUrl?.run {
            // more info button
            setupErrorButton(
                    playerErrorButton,
                    getString(R.string.more_info)
            ) { handler?.handleErrorPressed(PlayerError.Type.MORE_INFO, R.string.more_info, moreInfoUrl) }

            // dismiss button
            setupErrorButton(
                    playerErrorSecondaryButton,
                    getString(R.string.dismiss)
            ) { handler?.handleErrorPressed(PlayerError.Type.MORE_INFO, R.string.dismiss) }
        }

        showingError = true
    }

    override fun onError(type: PlayerError.Type, code: String?) {
        if (showingError) return

        // show error
        setupErrorViewBase(getString(type.messageRes), code, getString(type.headerRes))

        // hide all buttons
        buttonsContainer.setVisible(false)
        playerErrorButton.setVisible(false)
        playerErrorSecondaryButton.setVisible(false)

        // buttonRes goes on the secondary button, and its click clears showingError before
        // notifying the handler. The secondaryRes button, on playerErrorButton, leaves the view
        // shown.
        type.buttonRes?.let { btnRes ->
            setupErrorButton(
                    playerErrorSecondaryButton,
                    getString(btnRes)
            ) {
                showingError = false
                handler?.handleErrorPressed(type, btnRes)
            }
        }

        type.secondaryRes?.let { btnRes ->
            setupErrorButton(
                    playerErrorButton,
                    getString(btnRes)
            ) { handler?.handleErrorPressed(type, btnRes) }
        }

        showingError = true
    }
}
