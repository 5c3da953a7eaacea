/*
 * Hosts the registration-code fragment and waits for its activation signal. When the signal fires
 * and the authentication manager reports a sign-in, the activity opens the success screen. It
 * passes on the destination, video info and layout read from its own intent extras, which
 * newIntent writes. It then sets RESULT_ACTIVATED and finishes. The subscription to the fragment
 * is disposed in onDestroy.
 */
package com.evtetec.datg.android.androidtv.activation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.analytics.event.VideoEventInfo
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateFragment
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessActivity
import com.evtetec.datg.nebula.pluto.model.Layout
import io.reactivex.disposables.Disposable

/**
 * TV-provider activation: the registration code screen. Once another device has signed this one in, the sign-in
 * success screen follows and the screen that asked gets [RESULT_ACTIVATED].
 */
class ActivationActivity : BaseActivity() {

    /**
     * The application component sets this in onCreate before super.onCreate; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var authenticationManager: AuthenticationManager

    private var activationDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so injected members are in place before the base
        // class and any restored fragments run.
        AndroidTvApplication.get(this).applicationComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activation)
        // After a configuration change the fragment manager restores the fragment, so that one is
        // reused. Otherwise a new fragment is added with commitNow, so it is in place before the
        // subscription below.
        val fragment = supportFragmentManager.findFragmentById(R.id.activationContainer) as? TvProviderLicensePlateFragment
            ?: TvProviderLicensePlateFragment.newInstance().also {
                supportFragmentManager.beginTransaction().replace(R.id.activationContainer, it).commitNow()
            }
        activationDisposable = fragment.activationCompletable.subscribe { onActivated() }
    }

    private fun onActivated() {
        // A completion while not signed in is ignored, and the activity stays open.
        if (!authenticationManager.isAuthenticated()) return
        // A destination that is missing, or of another type, is passed on as null.
        startActivity(SignInSuccessActivity.newIntent(this, intent.getSerializableExtra(EXTRA_DESTINATION_SCREEN) as? DestinationScreen,
            intent.getParcelableExtra(EXTRA_VIDEO_EVENT_INFO), intent.getParcelableExtra(EXTRA_LAYOUT)))
        setResult(RESULT_ACTIVATED)
        finish()
    }

    override fun onDestroy() {
        activationDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /** The request code of activation, and the result that asks the screen to start again now signed in. */
        const val REQUEST_CODE = 1001
        const val RESULT_ACTIVATED = 1004
        private const val EXTRA_VIDEO_EVENT_INFO = "com.evtetec.datg.android.androidtv.activation.videoEventInfo"
        private const val EXTRA_DESTINATION_SCREEN = "com.evtetec.datg.android.androidtv.activation.destinationScreen"
        private const val EXTRA_LAYOUT = "com.evtetec.datg.android.androidtv.activation.layout"

        @JvmStatic
        fun newIntent(context: Context, videoEventInfo: VideoEventInfo?, destinationScreen: DestinationScreen, layout: Layout?): Intent =
            Intent(context, ActivationActivity::class.java)
                .putExtra(EXTRA_VIDEO_EVENT_INFO, videoEventInfo)
                .putExtra(EXTRA_DESTINATION_SCREEN, destinationScreen)
                .putExtra(EXTRA_LAYOUT, layout)
    }
}
