/*
 * Shows a PIN field with a message chosen by the launching intent, and returns any non-empty
 * entered PIN to the caller as a RESULT_OK extra under EXTRA_PIN. The reset button asks the
 * profile service to reset the PIN in the geo repository's default language, on an IO thread.
 * Success or failure of the reset is reported in the same message view. One reset request is held
 * at a time, and it is disposed when the screen is destroyed.
 */
package com.evtetec.datg.android.androidtv.parentalcontrol

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.profile.Profile
import com.evtetec.datg.groot.Groot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Asks for the parental PIN of a program above the profile's rating limit and hands it back to the player, which
 * sends it with its play request; a refused PIN opens this screen again with the refusal shown. The viewer can
 * also have the PIN reset.
 */
class ParentalControlActivity : BaseActivity() {

    companion object {
        const val EXTRA_PIN = "parentalControlPin"
        private const val EXTRA_INVALID_PIN = "invalidParentalControlPin"
        private const val TAG = "ParentalControlActivity"

        /** The PIN screen; [invalidPin] when the last PIN was refused. */
        fun newIntent(context: Context, invalidPin: Boolean): Intent =
            Intent(context, ParentalControlActivity::class.java).putExtra(EXTRA_INVALID_PIN, invalidPin)
    }

    @Inject
    lateinit var profileService: Profile.Service

    private var resetDisposable: Disposable? = null
    private lateinit var message: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the views are set up, so profileService is ready before the reset
        // button can be clicked.
        AndroidTvApplication.get(this).applicationComponent.inject(this)
        setContentView(R.layout.tv_activity_parental_control)
        message = findViewById(R.id.parentalControlMessage)
        message.setText(if (intent.getBooleanExtra(EXTRA_INVALID_PIN, false)) R.string.parental_pin_invalid else R.string.parental_pin_required)
        val pin = findViewById<EditText>(R.id.parentalControlPin)
        findViewById<TextView>(R.id.parentalControlSubmit).setOnClickListener {
            val entered = pin.text.toString()
            // An empty field keeps the screen open and sets no result.
            if (entered.isNotEmpty()) {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_PIN, entered))
                finish()
            }
        }
        findViewById<TextView>(R.id.parentalControlReset).setOnClickListener { resetPin() }
        pin.requestFocus()
    }

    private fun resetPin() {
        // A reset already under way is dropped, so after repeated clicks only the latest request's
        // result is shown.
        resetDisposable?.dispose()
        resetDisposable = profileService.resetParentalPin(geoStatusRepository.defaultLanguage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ message.setText(R.string.parental_pin_reset_sent) }, { error ->
                Groot.error(TAG, "Parental PIN reset failed", error)
                message.setText(R.string.parental_pin_reset_error)
            })
    }

    override fun onDestroy() {
        // Disposing here keeps a late reset result from writing to the message view of a destroyed
        // screen.
        resetDisposable?.dispose()
        super.onDestroy()
    }
}
