package com.evtetec.datg.android.androidtv.licenseplate

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * A sign-in code shown on the TV while the viewer signs in on another device. A code lasts
 * [refreshIntervalTimerDuration]; then it is marked expired and a new one is requested.
 */
abstract class LicensePlatePresenter(protected val view: LicensePlate.View) : LicensePlate.Presenter {
    protected val licensePlateDisposables = CompositeDisposable()

    abstract val codeLength: Int
    abstract val refreshIntervalTimerUnit: TimeUnit
    abstract val refreshIntervalTimerDuration: Long
    abstract val refreshIntervalDuration: Long
    abstract val refreshIntervalName: String

    abstract fun showExpiredMessage()

    protected fun configureExpiredMessage(message: String) = view.loadExpirationMessage(message)

    /** Shows [code]; an empty code shows [errorMessage] instead. */
    protected fun setupCode(code: String, errorMessage: String) {
        view.toggleCodeLoading(false)
        if (code.isEmpty()) return showError(errorMessage)
        view.loadCode(code.take(codeLength).toCharArray())
        licensePlateDisposables.add(Completable.timer(refreshIntervalTimerDuration, refreshIntervalTimerUnit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showExpiredMessage()
                refreshCode()
            }, {}))
    }

    protected fun showError(message: String) {
        view.toggleCodeLoading(false)
        view.showError(message)
    }

    override fun onSignIn() = Unit

    override fun onRefreshClick() = Unit

    override fun destroy() = licensePlateDisposables.clear()
}
