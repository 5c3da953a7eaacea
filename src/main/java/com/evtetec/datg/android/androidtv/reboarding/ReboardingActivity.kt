/*
 * Hosts the one-time sign-in prompt as three panes in one layout: welcome, OneID code entry and
 * success, with showOnly keeping one of them visible. onCreate builds a ReboardingModule from this
 * activity and the intent's layout, injects the presenter, wires the three buttons to it and calls
 * initialize, which fills and shows the welcome. The presenter then moves between panes through
 * the Reboarding.View methods. Skip and success both end in close, which starts the next intent
 * carried in the extras, if any, and finishes. Back from the code pane calls initialize again
 * instead of leaving.
 */
package com.evtetec.datg.android.androidtv.reboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.oneid.RequestAuthType
import com.evtetec.datg.android.androidtv.oneid.view.OneIdLicensePlateFragment
import com.evtetec.datg.nebula.pluto.model.Layout

/** The sign-in prompt startup shows once; closing it goes on to the app. */
class ReboardingActivity : BaseActivity(), Reboarding.View {

    lateinit var reboardingPresenter: Reboarding.Presenter
    lateinit var activationRouter: ActivationRouter

    /**
     * Read from the intent on every access, not cached; null when the extra is missing, and passed
     * on as is to both the module and the code fragment.
     */
    private val layout: Layout? get() = intent.getParcelableExtra(EXTRA_LAYOUT)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are already set when the
        // base class's onCreate runs; touching them before this line throws
        // UninitializedPropertyAccessException.
        AndroidTvApplication.get(this).applicationComponent.plus(ReboardingModule(this, layout)).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_reboarding)
        findViewById<Button>(R.id.reboardingPrimaryButton).setOnClickListener { reboardingPresenter.onSignInClick() }
        findViewById<Button>(R.id.reboardingSecondaryButton).setOnClickListener { reboardingPresenter.onSkipClick() }
        findViewById<Button>(R.id.reboardingSuccessButton).setOnClickListener { reboardingPresenter.onSuccessClick() }
        // Must come after setContentView, because initialize calls showWelcome, which looks up
        // views that exist only once the layout is set.
        reboardingPresenter.initialize()
    }

    override fun showWelcome(header: String, primaryMessage: String, secondaryMessage: String, primaryButton: String, secondaryButton: String) {
        findViewById<TextView>(R.id.reboardingHeader).text = header
        findViewById<TextView>(R.id.reboardingPrimaryMessage).text = primaryMessage
        findViewById<TextView>(R.id.reboardingSecondaryMessage).text = secondaryMessage
        findViewById<Button>(R.id.reboardingPrimaryButton).apply {
            text = primaryButton
            // Focus goes to the sign-in button, so D-pad input starts there.
            requestFocus()
        }
        findViewById<Button>(R.id.reboardingSecondaryButton).text = secondaryButton
        showOnly(R.id.reboardingWelcome)
    }

    override fun showLicensePlate() {
        // replace, not add: signing in again after going back swaps in a fresh code fragment
        // instead of stacking a second one in the same container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.reboardingLicensePlate, OneIdLicensePlateFragment.newInstance(RequestAuthType.LOGIN, layout))
            .commit()
        showOnly(R.id.reboardingLicensePlate)
    }

    override fun showSuccess(header: String, message: String, primaryButton: String) {
        // The code fragment is dropped once sign-in succeeds; the let skips this when none is
        // attached, for example when success arrives while the welcome pane is showing.
        supportFragmentManager.findFragmentById(R.id.reboardingLicensePlate)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        findViewById<TextView>(R.id.reboardingSuccessHeader).text = header
        findViewById<TextView>(R.id.reboardingSuccessMessage).text = message
        findViewById<Button>(R.id.reboardingSuccessButton).apply {
            text = primaryButton
            requestFocus()
        }
        showOnly(R.id.reboardingSuccess)
    }

    /**
     * The pane whose id matches becomes VISIBLE and the other two GONE;
     * showOnly(R.id.reboardingSuccess) hides welcome and code entry. An id outside this list would
     * hide all three.
     */
    private fun showOnly(id: Int) = listOf(R.id.reboardingWelcome, R.id.reboardingLicensePlate, R.id.reboardingSuccess).forEach {
        findViewById<View>(it).visibility = if (it == id) View.VISIBLE else View.GONE
    }

    override fun close() {
        // With no next extra, the activity only finishes.
        intent.getParcelableExtra<Intent>(EXTRA_NEXT)?.let { startActivity(it) }
        finish()
    }

    override fun onBackPressed() {
        // Back from the code pane returns to the welcome by running initialize again; from the
        // welcome or success pane, back behaves as normal.
        if (findViewById<View>(R.id.reboardingLicensePlate).visibility == View.VISIBLE) reboardingPresenter.initialize()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        // The presenter disposes its OneID status subscription here, before the activity's own
        // teardown.
        reboardingPresenter.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Both keys carry the package name as a prefix, which keeps them apart from other extras
         * in the same intent.
         */
        private const val EXTRA_LAYOUT = "com.evtetec.datg.android.androidtv.reboarding.layout"
        private const val EXTRA_NEXT = "com.evtetec.datg.android.androidtv.reboarding.next"

        /** Closing it opens [next], the screen startup leads to. */
        @JvmStatic
        fun newIntent(context: Context, layout: Layout?, next: Intent?): Intent =
            Intent(context, ReboardingActivity::class.java).putExtra(EXTRA_LAYOUT, layout).putExtra(EXTRA_NEXT, next)
    }
}
