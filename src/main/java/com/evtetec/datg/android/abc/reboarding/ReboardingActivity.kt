/*
 * Runs the reboarding screen as a passive view for an injected presenter. onCreate reads a Layout
 * from the launch intent, builds the presenter's dependencies from it and wires the close button.
 * After that the presenter drives the screen by calling showLoading, showWelcome, showSuccess,
 * showError, loadLogo and close. Each button tap first disables the close, welcome and success
 * buttons and then runs its action, so one tap starts one action. Buttons are enabled again on
 * resume and whenever welcome or success content is shown. Presenter state is saved and restored
 * through the activity's instance-state callbacks.
 */
package com.evtetec.datg.android.abc.reboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.isTablet
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.evtetec.datg.android.abc.live.promptdialog.PromptDialogFragment
import com.evtetec.datg.nebula.pluto.model.Layout
import javax.inject.Inject

@Suppress("TooManyFunctions")
open class ReboardingActivity : BaseActivity(), Reboarding.View {

    /**
     * Filled in by inject(), so it must not be read before onCreate calls inject.
     */
    @field:[Inject]
    lateinit var reboardingPresenter: Reboarding.Presenter

    /**
     * Builds ReboardingModule from this view and the intent's layout, so the presenter is tied to
     * this instance and its layout.
     */
    private fun inject(layout: Layout) {
        applicationComponent.plus(ReboardingModule(this, layout)).inject(this)
    }

    /**
     * The disable-first wrapper blocks a second tap, and through onBackPressed's check also a back
     * press, while the first action is pending.
     */
    private fun setDisableAllClickListener(view: View, action: () -> Unit) {
        view.setOnClickListener {
            toggleButtons(false)
            action()
        }
    }

    private fun setupCloseButton() {
        val button = findViewById<ImageButton>(R.id.reboardingCloseButton)
        setDisableAllClickListener(button, { reboardingPresenter.backPressed() })
    }

    /**
     * The close button is looked up without a safe call, so the layout must contain it. The other
     * three use safe calls and are skipped when the current layout lacks them.
     */
    private fun toggleButtons(enabled: Boolean) {
        val closeButton = findViewById<ImageButton>(R.id.reboardingCloseButton)
        closeButton.isEnabled = enabled
        findViewById<Button>(R.id.reboardingWelcomePrimaryButton)?.isEnabled = enabled
        findViewById<Button>(R.id.reboardingWelcomeSecondaryButton)?.isEnabled = enabled
        findViewById<Button>(R.id.reboardingSuccessPrimaryButton)?.isEnabled = enabled
    }

    override fun close() = finish()

    override fun hideLoading() {
        val progressBar = findViewById<ProgressBar>(R.id.reboardingProgressBar)
        progressBar.setVisible(false)
    }

    override fun loadLogo(imageUrl: String) {
        // Without a logo view nothing is loaded.
        findViewById<ImageView>(R.id.reboardingBrandLogo)?.run {
            Glide.with(this@ReboardingActivity).load(imageUrl).into(this)
        }
    }

    /**
     * The close button's enabled state serves as the "no action pending" flag. super is never
     * called, so the presenter alone decides whether the screen closes.
     */
    override fun onBackPressed() {
        val closeButton = findViewById<ImageButton>(R.id.reboardingCloseButton)
        if (!closeButton.isEnabled) {
            return
        }
        toggleButtons(false)
        reboardingPresenter.backPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reboarding)
        // The extra is assigned to a non-null type, so an intent without it fails here instead of
        // later.
        val layout: Layout = intent.getParcelableExtra(EXTRA_REBOARDING_LAYOUT)
        inject(layout)
        setupCloseButton()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // The presenter gets the same bundle that onSaveInstanceState filled.
        reboardingPresenter.restoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables buttons disabled by an earlier tap once the activity is in the foreground
        // again.
        toggleButtons(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter's entries share the bundle that super saves and that
        // onRestoreInstanceState later receives.
        reboardingPresenter.saveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showError(
        title: String,
        button: String,
        buttonAction: () -> Unit
    ) {
        // replace, not add, so a new error dialog takes the place of any previous one in the
        // container.
        PromptDialogFragment
            .newInstance(
                promptDialogMessage = title,
                primaryButtonText = button
            ).apply {
                // The action is set before the commit, so it is in place when the dialog is shown.
                setPrimaryAction(buttonAction)
            }.run {
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.reboardingErrorContainer, this)
                    .commit()
            }
    }

    override fun showLoading() {
        val progressBar = findViewById<ProgressBar>(R.id.reboardingProgressBar)
        progressBar.setVisible(true)
    }

    override fun showSuccess(
        title: String,
        message: String,
        button: String,
        buttonAction: () -> Unit
    ) {
        // Shows the success container, hides the welcome container and spinner, then fills in the
        // texts.
        toggleButtons(true)
        findViewById<View>(R.id.reboardingWelcomeContentContainer)?.setVisible(false)
        findViewById<View>(R.id.reboardingSuccessContentContainer)?.setVisible(true)
        findViewById<ProgressBar>(R.id.reboardingProgressBar)
            ?.setVisible(false)
        findViewById<TextView>(R.id.reboardingSuccessHeader)?.text = title
        findViewById<TextView>(R.id.reboardingSuccessMessage)?.text = message
        findViewById<Button>(R.id.reboardingSuccessPrimaryButton)?.text = button

        // setOnClickListener replaces any earlier listener, so repeated calls leave one action on
        // the button.
        findViewById<Button>(R.id.reboardingSuccessPrimaryButton)?.run {
            setDisableAllClickListener(this, buttonAction)
        }
    }

    override fun showWelcome(
        title: String,
        messagePrimary: String,
        messageSecondary: String,
        messageTertiary: String,
        primaryButton: String,
        primaryAction: () -> Unit,
        secondaryButton: String,
        secondaryAction: () -> Unit
    ) {
        // Mirror of showSuccess: shows welcome content and hides success content and the spinner.
        toggleButtons(true)
        findViewById<View>(R.id.reboardingWelcomeContentContainer)?.setVisible(true)
        findViewById<View>(R.id.reboardingSuccessContentContainer)?.setVisible(false)
        findViewById<ProgressBar>(R.id.reboardingProgressBar)
            ?.setVisible(false)

        findViewById<TextView>(R.id.reboardingWelcomeHeader)?.text = title
        findViewById<TextView>(R.id.reboardingWelcomeSubMessage)?.text = messagePrimary
        findViewById<TextView>(R.id.reboardingWelcomeMessage)?.text = messageSecondary
        findViewById<TextView>(R.id.reboardingWelcomeFooter)?.text = messageTertiary

        findViewById<Button>(R.id.reboardingWelcomePrimaryButton)
            ?.text = primaryButton
        findViewById<Button>(R.id.reboardingWelcomeSecondaryButton)
            ?.text = secondaryButton

        // Both welcome buttons get the disable-first wrapper, so either tap blocks the other.
        findViewById<Button>(R.id.reboardingWelcomePrimaryButton)
            ?.run { setDisableAllClickListener(this, primaryAction) }
        findViewById<Button>(R.id.reboardingWelcomeSecondaryButton)
            ?.run { setDisableAllClickListener(this, secondaryAction) }
    }

    companion object {
        /**
         * Key shared by newIntent and onCreate for the Layout extra.
         */
        private const val EXTRA_REBOARDING_LAYOUT = "com.evtetec.datg.android.abc.reboarding.layout"

        fun newIntent(context: Context, layout: Layout): Intent {
            // Chooses the tablet subclass when isTablet() is true; the Layout extra is attached
            // either way.
            return Intent(
                context,
                if (context.isTablet()) TabletReboardingActivity::class.java
                else ReboardingActivity::class.java
            ).putExtra(EXTRA_REBOARDING_LAYOUT, layout)
        }
    }
}
