/*
 * Drives the profile screen as the view half of a presenter pair. It shows or hides the
 * TV-provider sign-in controls and the OneId account controls, and it shows the dialogs for errors
 * and sign-out. onCreate injects the presenter and calls presenter.init. onViewCreated wires the
 * buttons and calls refreshViews, after which the presenter calls back into the Profile.View
 * methods. Most action buttons disable the whole group when tapped, and onResume or a OneId
 * connection error turns it back on. Every view method looks views up through requireView(), which
 * throws when no view exists, so they only work between onViewCreated and onDestroyView.
 */
package com.evtetec.datg.android.abc.more

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getApplicationComponent
import com.evtetec.datg.android.abc.common.extensions.getMainLogoUrl
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.abc.common.extensions.setupCustomActionBar
import com.evtetec.datg.android.abc.common.extensions.showExternalLinkWarning
import com.evtetec.datg.android.abc.common.ui.NavigationItemFragment
import com.evtetec.datg.android.abc.common.ui.dialog.CustomAlertDialogBuilder
import com.evtetec.datg.android.abc.main.MainActivity
import com.evtetec.datg.nebula.presentation.model.Distributor

import javax.inject.Inject
import javax.inject.Named

class ProfileFragment : NavigationItemFragment(), Profile.View {

    companion object {

        /**
         * Builds the fragment with no arguments bundle, so no state reaches it through arguments.
         */
        fun newInstance(): Fragment = ProfileFragment()
    }

    /**
     * Set by inject() in onCreate; because it is lateinit, any use before that call throws.
     */
    @Inject
    lateinit var presenter: Profile.Presenter

    @JvmField
    @Inject
    @field:Named("isDebug")
    var isDebug: Boolean = false

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A retained instance survives configuration changes, so onCreate (and presenter.init)
        // runs once per instance while the view is still rebuilt on each change.
        retainInstance = true
        // Must come before presenter.init, since the presenter field is filled only by injection.
        inject()
        presenter.init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater.inflate(R.layout.activity_profile, container, false)
    }

    private fun inject() {
        getApplicationComponent()
                .plus(ProfilePageModule(this))
                .inject(this)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val abcToolbar: Toolbar = requireView().findViewById(R.id.abcToolbar)
        // The second argument is true whenever the host activity is anything other than
        // MainActivity.
        setupCustomActionBar(abcToolbar, activity !is MainActivity)

        // Runs only after the layout exists, because every view callback the presenter may trigger
        // goes through requireView().
        presenter.refreshViews()
        // Sign-out from the TV provider is handed to the presenter and does not disable the other
        // buttons.
        requireView().findViewById<Button>(R.id.signOutButton).setOnClickListener { presenter.requestSignOut() }
        // OneId sign-out asks for confirmation locally before anything reaches the presenter.
        requireView().findViewById<Button>(R.id.oneIdSignOut).setOnClickListener { showOneIdLogoutConfirmation() }
        requireView().findViewById<Button>(R.id.linkTvProvider).setOnClickListener {
            presenter.linkTvProvider()
            // Disabling the group blocks repeated or competing taps until onResume or
            // showOneIdConnectionError enables it again.
            toggleButtons(false)
        }

        requireView().findViewById<Button>(R.id.createAccount).setOnClickListener {
            presenter.createAccount()
            toggleButtons(false)
        }
        requireView().findViewById<Button>(R.id.oneIdSignIn).setOnClickListener {
            presenter.oneIdSignIn()
            toggleButtons(false)
        }
        requireView().findViewById<Button>(R.id.manageAccount).setOnClickListener {
            presenter.manageAccount()
            toggleButtons(false)
        }
        requireView().findViewById<Button>(R.id.profileSettings).setOnClickListener {
            // The presenter receives plain string keys: "settings", "help", "about" and, in debug
            // builds, "debug_settings".
            presenter.navigate("settings")
            toggleButtons(false)
        }
        requireView().findViewById<Button>(R.id.profileHelp).setOnClickListener {
            presenter.navigate("help")
            toggleButtons(false)
        }
        requireView().findViewById<Button>(R.id.profileAbout).setOnClickListener {
            presenter.navigate("about")
            toggleButtons(false)
        }
        // The debug button gets a listener only when isDebug is true; otherwise GONE removes it
        // from the layout so it takes no space.
        if (isDebug) {
            requireView().findViewById<Button>(R.id.profileDebugSettings).setOnClickListener {
                presenter.navigate("debug_settings")
                toggleButtons(false)
            }
            requireView().findViewById<Button>(R.id.profileDebugSettings).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Button>(R.id.profileDebugSettings).visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the buttons that a tap disabled before leaving for another screen, then asks
        // the presenter to re-check the OneId state, which may have changed meanwhile.
        toggleButtons(true)
        presenter.checkOneIdSignIn()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is released before the fragment's own teardown; with retainInstance this
        // happens on real destruction, not on rotation.
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Page exit is tracked both here and on back press, so either way of leaving the page is
     * recorded.
     */
    override fun onExitNavigationItem() {
        super.onExitNavigationItem()
        presenter.trackPageExit()
    }

    /**
     * Tracking happens first, and the superclass result still decides whether the back press is
     * consumed.
     */
    override fun onBackPressed(): Boolean {
        presenter.trackPageExit()
        return super.onBackPressed()
    }

    /**
     * The qualified super call picks the default body from Profile.View rather than from the
     * fragment superclass.
     */
    override fun showNoInternetConnectionError() {
        super<Profile.View>.showNoInternetConnectionError()
    }

    override fun showGenericErrorDialog() {
        super<Profile.View>.showGenericErrorDialog()
    }

    /**
     * The ?. calls on the separator and link button let layouts without those views pass; the
     * description shows only when showDescription is true.
     */
    override fun showAuthenticatedState(distributor: Distributor?, showDescription: Boolean) {
        requireView().findViewById<View>(R.id.tvProviderHorizontalSeparator)?.setVisible(true)
        requireView().findViewById<View>(R.id.linkTvProvider)?.setVisible(false)
        requireView().findViewById<ImageView>(R.id.profileDistributorLogo).setVisible(true)
        requireView().findViewById<TextView>(R.id.hbaDescription).setVisible(showDescription)
        requireView().findViewById<Button>(R.id.signOutButton).setVisible(true)
        setupDistributor(distributor)
    }

    /**
     * A null distributor leaves the logo view untouched. Otherwise Glide loads the main logo URL
     * into it, the name becomes its content description, and a click listener is added only when
     * the link value is neither null nor empty.
     */
    private fun setupDistributor(distributor: Distributor?) {
        distributor?.let {
            Glide.with(this).load(it.getMainLogoUrl()).into(requireView().findViewById<ImageView>(R.id.profileDistributorLogo))
            it.name?.let { requireView().findViewById<ImageView>(R.id.profileDistributorLogo).contentDescription = it }
            it.link?.let { link ->
                if (!link.value.isNullOrEmpty()) {
                    requireView().findViewById<ImageView>(R.id.profileDistributorLogo).setOnClickListener { view ->
                        presenter.trackClick(distributor.name)
                        view.context.showExternalLinkWarning({ presenter.openDistributorLink(link) }, presenter::trackClick)
                    }
                }
            }
        }
    }

    /**
     * Mirror of showAuthenticatedState: the link button is shown, and the logo, description and
     * sign-out button are hidden.
     */
    override fun showNotAuthenticatedState() {
        requireView().findViewById<View>(R.id.tvProviderHorizontalSeparator)?.setVisible(true)
        requireView().findViewById<View>(R.id.linkTvProvider)?.setVisible(true)
        requireView().findViewById<ImageView>(R.id.profileDistributorLogo).setVisible(false)
        requireView().findViewById<TextView>(R.id.hbaDescription).setVisible(false)
        requireView().findViewById<Button>(R.id.signOutButton).setVisible(false)
    }

    /**
     * Signed-out OneId state: the create-account pitch and the sign-in buttons are shown, and the
     * account name, sign-out and manage controls are hidden.
     */
    override fun showNotSignedInWithOneId() {
        requireView().findViewById<TextView>(R.id.createAccountTitle).setVisible(true)
        requireView().findViewById<TextView>(R.id.createAccountItem1).setVisible(true)
        requireView().findViewById<TextView>(R.id.createAccountItem2).setVisible(true)
        requireView().findViewById<TextView>(R.id.createAccountItem3).setVisible(true)
        requireView().findViewById<Button>(R.id.createAccount).setVisible(true)
        requireView().findViewById<Button>(R.id.oneIdSignIn).setVisible(true)
        requireView().findViewById<TextView>(R.id.accountName).setVisible(false)
        requireView().findViewById<Button>(R.id.oneIdSignOut).setVisible(false)
        requireView().findViewById<Button>(R.id.manageAccount).setVisible(false)
    }

    /**
     * A null accountName leaves the name view empty but still visible.
     */
    override fun showSignedInWithOneId(accountName: String?) {
        requireView().findViewById<TextView>(R.id.createAccountTitle).setVisible(false)
        requireView().findViewById<TextView>(R.id.createAccountItem1).setVisible(false)
        requireView().findViewById<TextView>(R.id.createAccountItem2).setVisible(false)
        requireView().findViewById<TextView>(R.id.createAccountItem3).setVisible(false)
        requireView().findViewById<Button>(R.id.createAccount).setVisible(false)
        requireView().findViewById<Button>(R.id.oneIdSignIn).setVisible(false)
        requireView().findViewById<TextView>(R.id.accountName).setVisible(true)
        requireView().findViewById<TextView>(R.id.accountName).text = accountName
        requireView().findViewById<Button>(R.id.oneIdSignOut).setVisible(true)
        requireView().findViewById<Button>(R.id.manageAccount).setVisible(true)
    }

    /**
     * Unlike showNotSignedInWithOneId, this also hides the surrounding OneId container and the
     * vertical separator, removing the whole section.
     */
    override fun hideOneId() {
        requireView().findViewById<TextView>(R.id.createAccountTitle).setVisible(false)
        requireView().findViewById<TextView>(R.id.createAccountItem1).setVisible(false)
        requireView().findViewById<TextView>(R.id.createAccountItem2).setVisible(false)
        requireView().findViewById<TextView>(R.id.createAccountItem3).setVisible(false)
        requireView().findViewById<Button>(R.id.createAccount).setVisible(false)
        requireView().findViewById<Button>(R.id.oneIdSignIn).setVisible(false)
        requireView().findViewById<TextView>(R.id.accountName).setVisible(false)
        requireView().findViewById<Button>(R.id.oneIdSignOut).setVisible(false)
        requireView().findViewById<Button>(R.id.manageAccount).setVisible(false)
        requireView().findViewById<LinearLayout>(R.id.oneIdLayout)?.setVisible(false)
        requireView().findViewById<View>(R.id.profileVerticalSeparator)?.setVisible(false)
    }

    /**
     * Hides every TV-provider element, the link button included, whatever state was shown before.
     */
    override fun hideAuthentication() {
        requireView().findViewById<View>(R.id.tvProviderHorizontalSeparator)?.setVisible(false)
        requireView().findViewById<Button>(R.id.linkTvProvider)?.setVisible(false)
        requireView().findViewById<ImageView>(R.id.profileDistributorLogo).setVisible(false)
        requireView().findViewById<TextView>(R.id.hbaDescription).setVisible(false)
        requireView().findViewById<Button>(R.id.signOutButton).setVisible(false)
    }

    /**
     * Loading and content are exclusive: the progress frame replaces the scrolling content, and
     * hideLoading swaps them back.
     */
    override fun showLoading() {
        requireView().findViewById<FrameLayout>(R.id.progressIndicator).setVisible(true)
        requireView().findViewById<ScrollView>(R.id.contentContainer).setVisible(false)
    }

    override fun hideLoading() {
        requireView().findViewById<FrameLayout>(R.id.progressIndicator).setVisible(false)
        requireView().findViewById<ScrollView>(R.id.contentContainer).setVisible(true)
    }

    /**
     * Reuses the expired-session title with a generic auth message; the null listener means the
     * button only dismisses the dialog.
     */
    override fun showAdobeErrorDialog() {
        CustomAlertDialogBuilder(requireContext())
                .setTitle(R.string.ttl_header)
                .setMessage(R.string.auth_generic_error_message)
                .setPositiveButton(R.string.generic_error_positive_button, null)
                .show()
    }

    /**
     * Confirming tracks the tap and then signs out; declining is only tracked, so the session is
     * left as it is.
     */
    override fun showAuthenticationExpiredError(message: String?) {
        CustomAlertDialogBuilder(requireContext())
                .setTitle(R.string.ttl_header)
                .setMessage(R.string.ttl_message)
                .setPositiveButton(R.string.ttl_positive_button, { _, _ ->
                    presenter.trackDialogClick("ttl expired", getString(R.string.ttl_positive_button))
                    presenter.signOut()
                })
                .setNegativeButton(R.string.ttl_negative_button, { _, _ ->
                    presenter.trackDialogClick("ttl expired", getString(R.string.ttl_negative_button))
                })
                .show()
    }

    /**
     * A null name picks the generic text; for example "Acme" is formatted into the
     * distributor-specific string instead.
     */
    override fun showSignOutConfirmation(distributorName: String?) {
        val message: String = if (distributorName == null) {
            getString(R.string.sign_out_confirmation_description)
        } else {
            getString(R.string.sign_out_confirmation_description_distributor, distributorName)
        }

        CustomAlertDialogBuilder(requireContext())
                .setTitle(R.string.sign_out_confirmation_title)
                .setMessage(message)
                .setPositiveButton(R.string.sign_out_confirmation_positive_button, { _, _ ->
                    presenter.signOut()
                    // This dialog and the OneId one share the "sign out:" tracking label and the
                    // same button texts.
                    presenter.trackDialogClick("sign out:", getString(R.string.sign_out_confirmation_positive_button))
                })
                .setNegativeButton(R.string.sign_out_confirmation_negative_button, { _, _ ->
                    presenter.trackDialogClick("sign out:", getString(R.string.sign_out_confirmation_negative_button))
                })
                .show()
    }

    /**
     * Reuses the TV-provider sign-out button labels and tracking label, but confirming calls
     * oneIdSignOut instead.
     */
    override fun showOneIdLogoutConfirmation() {
        CustomAlertDialogBuilder(requireContext())
                .setTitle(R.string.oneid_sign_out_confirmation_title)
                .setMessage(R.string.oneid_sign_out_confirmation_description)
                .setPositiveButton(R.string.sign_out_confirmation_positive_button, { _, _ ->
                    presenter.trackDialogClick("sign out:", getString(R.string.sign_out_confirmation_positive_button))
                    presenter.oneIdSignOut()
                })
                .setNegativeButton(R.string.sign_out_confirmation_negative_button, { _, _ ->
                    presenter.trackDialogClick("sign out:", getString(R.string.sign_out_confirmation_negative_button))
                })
                .show()
    }

    override fun showOneIdConnectionError(errorMessage: String) {
        CustomAlertDialogBuilder(requireContext())
                .setTitle(R.string.profile_title_account_error)
                .setMessage(errorMessage)
                .setPositiveButton(android.R.string.ok, null).show()
        // The OneId buttons disabled themselves when tapped, and no onResume may follow an error
        // shown in place, so the group is enabled again here.
        toggleButtons(true)
    }

    /**
     * The null listener makes the button only dismiss the dialog, with no callback to the
     * presenter.
     */
    override fun showForcedOneIdLogoutErrorDialog() {
        CustomAlertDialogBuilder(requireContext())
                .setTitle(R.string.oneid_forced_logout_title)
                .setMessage(R.string.oneid_forced_logout_message)
                .setPositiveButton(R.string.generic_error_positive_button, null)
                .show()
    }

    /**
     * Only the OneId sign-in and sign-out labels go through fromHtml; all other strings are set as
     * plain text, and the debug settings button gets no label here.
     */
    override fun setMessages(
            createAccountTitle: String,
            createAccountItem1: String,
            createAccountItem2: String,
            createAccountItem3: String,
            createAccountButton: String,
            oneIdSignInButton: String,
            manageAccountButton: String,
            oneIdSignOutButton: String,
            mvpdSignInButton: String,
            settingsButton: String,
            helpButton: String,
            aboutButton: String
    ) {
        requireView().findViewById<TextView>(R.id.createAccountTitle).text = createAccountTitle
        requireView().findViewById<TextView>(R.id.createAccountItem1).text = createAccountItem1
        requireView().findViewById<TextView>(R.id.createAccountItem2).text = createAccountItem2
        requireView().findViewById<TextView>(R.id.createAccountItem3).text = createAccountItem3
        requireView().findViewById<Button>(R.id.createAccount).text = createAccountButton
        requireView().findViewById<Button>(R.id.oneIdSignIn).text = oneIdSignInButton.fromHtml()
        requireView().findViewById<Button>(R.id.manageAccount).text = manageAccountButton
        requireView().findViewById<Button>(R.id.oneIdSignOut).text = oneIdSignOutButton.fromHtml()
        requireView().findViewById<Button>(R.id.linkTvProvider).text = mvpdSignInButton
        requireView().findViewById<Button>(R.id.profileSettings).text = settingsButton
        requireView().findViewById<Button>(R.id.profileHelp).text = helpButton
        requireView().findViewById<Button>(R.id.profileAbout).text = aboutButton
    }

    /**
     * Uses the mode-based Html.fromHtml from API 24 (N) on and the deprecated one-argument form
     * below it.
     */
    private fun String.fromHtml(): Spanned {
        val rawSpannedString: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(this)
        }
        // Trim trailing whitespace left by the HTML conversion
        var end = rawSpannedString.length
        // end starts at the length and is decremented before each check, so it stops at the last
        // non-whitespace index, or at -1 when the text is empty or all whitespace. For "Hi\n\n"
        // (length 4) it checks index 3 and then 2, both newlines, and stops at 1, giving "Hi".
        while (--end >= 0 && Character.isWhitespace(rawSpannedString[end])) { }
        // end + 1 is the kept length, so an all-whitespace result becomes an empty sequence;
        // subSequence keeps the spans that fall inside the range.
        return rawSpannedString.subSequence(0, end + 1) as Spanned
    }

    /**
     * Covers the action and navigation buttons only; the TV-provider sign-out, OneId sign-out and
     * debug settings buttons are never disabled here.
     */
    internal fun toggleButtons(enabled: Boolean) {
        requireView().findViewById<Button>(R.id.createAccount).isEnabled = enabled
        requireView().findViewById<Button>(R.id.oneIdSignIn).isEnabled = enabled
        requireView().findViewById<Button>(R.id.manageAccount).isEnabled = enabled
        requireView().findViewById<Button>(R.id.linkTvProvider).isEnabled = enabled
        requireView().findViewById<Button>(R.id.profileSettings).isEnabled = enabled
        requireView().findViewById<Button>(R.id.profileHelp).isEnabled = enabled
        requireView().findViewById<Button>(R.id.profileAbout).isEnabled = enabled
    }
}
