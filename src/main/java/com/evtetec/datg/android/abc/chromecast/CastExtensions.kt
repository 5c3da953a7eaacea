/*
 * Extension helpers that connect activities, dialogs and menus to the Cast framework and read the
 * current cast session. The session queries fall back to false or null whenever the session, its
 * RemoteMediaClient or its media info is missing. Errors from CastManager's castErrorSubject are
 * shown in an ErrorDialogView through a subscription held by the receiving CompositeDisposable, so
 * disposing that container stops the routing.
 */
package com.evtetec.datg.android.abc.chromecast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Menu
import android.view.View
import android.view.ViewStub
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.MenuItemCompat
import androidx.mediarouter.app.MediaRouteActionProvider
import androidx.mediarouter.app.MediaRouteButton
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.getTypedArray
import com.evtetec.datg.android.abc.common.ui.ErrorDialogView
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlUtils
import com.evtetec.datg.groot.telemetry.VideoEvent
import com.evtetec.datg.novacorps.player.chromecast.ReceiverMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import io.reactivex.disposables.CompositeDisposable

fun AppCompatDialog.checkCastDialogStyling(view: View? = null) {
    // Styling happens only when the castDialogBg attribute resolves to a drawable: the window
    // becomes transparent and the drawable is set on the view, so without a view the window is
    // left transparent with no background drawable.
    context.getTypedArray(R.attr.castDialogBg) {
        it.getDrawable(0)?.let { drawable ->
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            view?.apply {
                background = drawable
            }
        }
    }
}

fun AppCompatActivity.inflateMiniControllerFragment() {
    findViewById<ViewStub?>(R.id.miniControllerStub)?.inflate()
}

fun CastContext.isCastingContent(): Boolean {
    val castSession = sessionManager.currentCastSession
    val remoteMediaClient = castSession?.remoteMediaClient

    return remoteMediaClient?.let {
        // Ads and buffering count as casting; no session, no client, or an idle client gives
        // false.
        it.isPlaying || it.isPaused || it.isBuffering || it.isPlayingAd
    } ?: false
}

fun CastContext.isLiveStream(): Boolean {
    return sessionManager?.currentCastSession?.remoteMediaClient?.isLiveStream ?: false
}

fun RemoteMediaClient.doOnStreamEnding(doOnEnding: () -> Unit) {
    // Runs the callback when the client is in none of the states that isCastingContent treats as
    // active; it checks once per call and registers no listener.
    if (!(isPlaying || isPaused || isBuffering || isPlayingAd)) {
        doOnEnding.invoke()
    }
}

fun CompositeDisposable.subscribeToErrorSubject(
        castManager: CastManager,
        errorView: ErrorDialogView,
        navigator: Navigator) {
    // Parental control errors open the PIN input only when the view supports it, passing whether
    // the PIN was invalid; other errors show a dialog only if they carry a message. The empty
    // error handler swallows a terminating error from the subject.
    this.add(castManager.castErrorSubject.subscribe({ error ->
        if (ParentalControlUtils.isParentalControlError(error) && errorView is ParentalControl.InputPresenter) {
            errorView.showParentalControlInput(
                    ParentalControlUtils.isInvalidParentalControlError(error), navigator)
        } else {
            error.message?.let {
                errorView.showErrorDialog(it)
            }
        }
    }, { }))
}

fun AppCompatActivity.setupCastMenuItemForCasting(menu: Menu, id: Int, onShow: () -> Unit,
                                                  onDismiss: () -> Unit, tracker: AnalyticsTracker?)
        : CastIntroductoryOverlay {
    CastButtonFactory.setUpMediaRouteButton(this, menu, id)

    val mediaRouteMenuItem = menu.findItem(id)
    // If the item has no MediaRouteActionProvider, the custom dialog factory is not installed.
    val mediaRouteActionProvider = MenuItemCompat.getActionProvider(mediaRouteMenuItem) as MediaRouteActionProvider?
    mediaRouteActionProvider?.apply {
        dialogFactory = ChromeCastDialogFactory(tracker, onShow, onDismiss)
    }
    // The overlay is only built here; the caller decides when to call show on it.
    return CastIntroductoryOverlay(this, R.color.cast_intro_overlay_background_color,
            getString(R.string.cast_introductory_overlay_text), menu.findItem(id))
}

fun AppCompatActivity.setupRouteButtonForCasting(button: MediaRouteButton, analyticsTracker: AnalyticsTracker) {
    CastButtonFactory.setUpMediaRouteButton(this, button)
    button.apply {
        dialogFactory = ChromeCastDialogFactory(analyticsTracker, {}, {})
    }
}

fun CastSession.getReceiverMetaData(): ReceiverMetadata? {
    // Returns null if the client, the media info or the custom data is missing.
    remoteMediaClient?.let { client ->
        client.mediaInfo?.let {
            it.customData?.let { customData ->
                return ReceiverMetadata(customData)
            }
        }
    }
    return null
}

/**
 * A missing video id or access level is passed as an empty string; the live flag is false when
 * there is no session or client.
 */
fun ReceiverMetadata.getVideoEvent(session: CastSession?): VideoEvent =
        VideoEvent(videoId ?: "", VideoEvent.AccessLevel.fromString(accessLevel ?: ""),
                session?.remoteMediaClient?.isLiveStream ?: false)

fun Context.isGooglePlayServicesAvailable(): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this)
    // Only these four codes post the Play Services error notification; any other failure returns
    // false without one.
    if (resultCode == ConnectionResult.SERVICE_MISSING || resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
            resultCode == ConnectionResult.SERVICE_DISABLED || resultCode == ConnectionResult.SERVICE_INVALID) {
        googleApiAvailability.showErrorNotification(this, resultCode)
    }
    return resultCode == ConnectionResult.SUCCESS
}
