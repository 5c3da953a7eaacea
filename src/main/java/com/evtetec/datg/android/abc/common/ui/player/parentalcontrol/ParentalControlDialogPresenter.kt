/*
 * Sends a parental PIN reset request through the profile manager and reports the outcome to the
 * view. The request runs on the IO scheduler and its callbacks run on the Android main thread, so
 * every view call happens on the UI thread. A CONFLICT error is reported to the view separately
 * from all other failures.
 */
package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol

import android.annotation.SuppressLint

import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ParentalControlDialogPresenter(private val profileManager: Profile.Manager,
                                      geoStatusRepository: GeoStatusRepository,
                                      val view: ParentalControl.View) : ParentalControl.Presenter {

    companion object {
        private const val TAG = "ContentDetailsPresenter"
    }

    /**
     * Read once, at construction, from the geo repository and passed as the locale of every reset
     * request.
     */
    val locale: String = geoStatusRepository.defaultLanguage

    private fun handleError(e: Throwable) {
        // An Oops with the CONFLICT code goes to errorResetPinInProgress; every other throwable,
        // Oops or not, goes to errorResetPinRequest.
        if (e is Oops && e.errorCode == ErrorCode.CONFLICT) {
            view.errorResetPinInProgress()
        } else {
            view.errorResetPinRequest()
        }
    }

    @SuppressLint("CheckResult")
    override fun resetParentalPin() {
        profileManager.resetParentalPin(locale)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            view.showResetPinSentConfirmation()
                            Groot.info(TAG, "Reset parental pin request sent")
                        },
                        { throwable ->
                            handleError(throwable)
                            Groot.error(TAG, "Error when send request to reset parental pin", throwable)
                        })
    }
}
