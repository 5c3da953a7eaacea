/*
 * Opens a URI from an in-app message by resolving it through DeeplinkHandler and handing the
 * result to Navigator.
 */
package com.evtetec.datg.android.androidtv.deeplinking

import android.content.Context
import android.net.Uri
import com.braze.IBrazeDeeplinkHandler
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.groot.Groot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** Opens the links of in-app messages as the app's own deep links. */
class CustomBrazeNavigator(
    private val deeplinkHandler: DeeplinkHandler,
    private val navigator: Navigator,
    private val activationRouter: ActivationRouter
) : IBrazeDeeplinkHandler {

    /**
     * Resolves on the io scheduler and navigates on the main thread. Errors are only logged. The
     * caller gets the Disposable and must dispose it to cancel.
     */
    fun gotoUri(context: Context, uri: Uri): Disposable = deeplinkHandler.handleDeepLinkUri(uri)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ navigator.goToDeeplink(context, it, null, false, false) }, { Groot.error(TAG, "Error opening $uri", it) })

    /**
     * Log tag for the error path.
     */
    private companion object {
        const val TAG = "CustomBrazeNavigator"
    }
}
