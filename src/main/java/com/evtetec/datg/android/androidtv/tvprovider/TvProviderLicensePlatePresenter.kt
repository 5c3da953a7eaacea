/*
 * Runs the TV-provider activation code screen on top of the shared license-plate presenter.
 * initialize keeps the context, fills the view's text from MessageHandler and calls refreshCode.
 * refreshCode fetches a registration code on the io scheduler and shows it on the main thread. A
 * non-empty code starts pollActivation; when polling completes, the provider's preauthorized
 * resources are checked, the account state is tracked and the view closes. A failed code request
 * is logged, reported to analytics and shown as the error message.
 */
package com.evtetec.datg.android.androidtv.tvprovider

import android.content.Context
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.util.Activation
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlate
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlatePresenter
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.Authentication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The registration code of the TV-provider activation. While the code lasts the device asks whether another device
 * has signed it in with the code; once it has, the provider's channels are checked and the screen closes.
 */
class TvProviderLicensePlatePresenter(
    view: LicensePlate.View,
    private val activationManager: Activation.Manager,
    private val authenticationManager: Authentication.Manager,
    private val messageHandler: MessageHandler,
    private val analyticsTracker: AnalyticsTracker
) : LicensePlatePresenter(view) {

    /**
     * Null until initialize; refreshCode does nothing while it is null.
     */
    private var context: Context? = null

    /**
     * Settings the base presenter declares: a seven-character code, with a timer measured in
     * minutes.
     */
    override val codeLength: Int = 7
    override val refreshIntervalTimerUnit: TimeUnit = TimeUnit.MINUTES
    /** A registration code lasts 30 minutes. */
    override val refreshIntervalTimerDuration: Long = 30
    /**
     * The refresh interval shares the timer's value of 30.
     */
    override val refreshIntervalDuration: Long = refreshIntervalTimerDuration
    override val refreshIntervalName: String = messageHandler.tvProviderLicensePlateRefreshIntervalTimeUnit

    override fun showExpiredMessage() = configureExpiredMessage(messageHandler.tvProviderLicensePlateExpiredMessage)

    override fun initialize(context: Context?) {
        this.context = context
        view.loadHeader(messageHandler.tvProviderLicensePlateHeader)
        view.loadSteps(messageHandler.tvProviderLicensePlateStepOne, messageHandler.tvProviderLicensePlateStepTwo,
            messageHandler.tvProviderLicensePlateStepThree, R.drawable.icon_computer, R.drawable.icon_account)
        view.loadButton(messageHandler.tvProviderLicensePlateButton)
        view.loadFooter(messageHandler.tvProviderLicensePlateFooterMessage)
        refreshCode()
    }

    override fun refreshCode() {
        val context = context ?: return
        // Clearing first drops the previous code's request and poll, so only the newest code's
        // poll can close the screen.
        licensePlateDisposables.clear()
        licensePlateDisposables.add(activationManager.getRegistrationCode(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.toggleCodeLoading(true) }
            .subscribe({
                setupCode(it.code, messageHandler.tvProviderLicensePlateErrorMessage)
                // Polling starts only for a non-empty code.
                if (it.code.isNotEmpty()) pollActivation(context)
            }, {
                trackError("Registration code not received", it)
                showError(messageHandler.tvProviderLicensePlateErrorMessage)
            }))
    }

    private fun pollActivation(context: Context) {
        // flatMapCompletable runs the resources check for each value the poll emits;
        // onErrorComplete turns a failed check into completion, so the screen still closes.
        licensePlateDisposables.add(activationManager.pollActivation(context)
            .flatMapCompletable { authenticationManager.checkPreauthorizedResources().onErrorComplete() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs only once the poll and the check have both completed.
                analyticsTracker.trackAccountState()
                view.close()
            }, {
                // The code ran out before another device used it; a new one comes with the expiry.
                Groot.warn(TAG, "Activation not completed: $it")
            }))
    }

    private fun trackError(message: String, error: Throwable) {
        Groot.error(TAG, message, error)
        // An error that is already an Oops is reported as it is; anything else is wrapped with the
        // message under the NOVA_CORPS_AUTH component, with the default element and code.
        analyticsTracker.trackGenericError(error as? Oops
            ?: Oops(message, error, Component.NOVA_CORPS_AUTH, Element.DEFAULT, ErrorCode.DEFAULT))
    }

    private companion object {
        const val TAG = "TvProviderLicensePlate"
    }
}
