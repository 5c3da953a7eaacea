/*
 * Base presenter for a sign-in flow screen. Subclasses report outcomes through
 * handleSuccessfulAuthentication or handleFailedAuthentication, and this class picks the next
 * step. On success it re-checks preauthorized resources in the background, then compares the
 * entitled brands with the configured preauthorized list. A full match closes the screen, first
 * opening the player or hero destination when not live; any other result navigates to an
 * auth-success screen with a chosen layout type. Three disposables track in-flight work so
 * cancelAuthentication can dispose all of them before closing.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.AuthLayoutType
import com.evtetec.datg.android.abc.common.extensions.findLastUrl
import com.evtetec.datg.android.abc.common.extensions.getBrand
import com.evtetec.datg.android.abc.common.extensions.getPreauthorizedResources
import com.evtetec.datg.android.abc.common.extensions.isNullOrEmpty
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.auth.NotAuthenticated
import com.evtetec.datg.novacorps.auth.models.Metadata

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * The JvmName annotations rename the generated property getters so they do not clash on the JVM
 * with the explicit getPlayerData, getBrand and similar methods below.
 */
abstract class SignInFlowPresenter(open val view: SignInFlow.View,
                                   @get:JvmName("playerData") protected val playerData: PlayerData?,
                                   @get:JvmName("heroData") protected val heroData: HeroData?,
                                   @get:JvmName("live") protected val isLive: Boolean,
                                   @get:JvmName("brand") protected val brand: Brand?,
                                   @get:JvmName("authenticationManager") protected val authenticationManager: AuthenticationManager,
                                   open val analyticsTracker: AnalyticsTracker,
                                   private val navigator: Navigator,
                                   private val userConfigRepository: UserConfigRepository) : SignInFlow.Presenter {

    private var navigationDisposable: Disposable? = null
    private var preAuthorizedResourcesDisposable: Disposable? = null
    private var cancelAuthenticationDisposable: Disposable? = null

    /**
     * Only result code 123 triggers cancellation; any other code is ignored.
     */
    override fun onReceivedSignInResult(resultCode: Int) {
        if (resultCode == 123) {
            cancelAuthentication(resultCode)
        }
    }

    override fun trackUpClick() {
        analyticsTracker.trackSignInClick(playerData, isLive, "back")
    }

    /**
     * Both the success and error callbacks dispose all three subscriptions and close the view with
     * the given code, so the screen closes even when cancelling fails.
     */
    override fun cancelAuthentication(resultCode: Int) {
        // Drops an earlier cancel subscription so repeated calls don't leave several running.
        cancelAuthenticationDisposable?.dispose()
        cancelAuthenticationDisposable = authenticationManager.cancelAuthentication()
                .subscribe({ _ ->
                    navigationDisposable?.dispose()
                    preAuthorizedResourcesDisposable?.dispose()
                    cancelAuthenticationDisposable?.dispose()
                    view.close(resultCode)
                }) {
                    Groot.error(TAG, "Error canceling authentication.", it)
                    preAuthorizedResourcesDisposable?.dispose()
                    navigationDisposable?.dispose()
                    cancelAuthenticationDisposable?.dispose()
                    view.close(resultCode)
                }
    }

    protected fun isLive(): Boolean {
        return isLive
    }

    protected fun getAuthenticationManager(): AuthenticationManager {
        return authenticationManager
    }

    protected fun getPlayerData(): PlayerData? {
        return playerData
    }

    protected fun getBrand(): Brand? {
        return brand
    }

    protected fun getHeroData(): HeroData? {
        return heroData
    }

    /**
     * Shows the specific dialog only when the message is non-empty and findLastUrl finds a
     * non-empty URL in it; a null message or one without a URL falls through to the generic
     * dialog.
     */
    protected fun handleFailedAuthentication(authenticationStatus: NotAuthenticated) {
        val errorMessage = authenticationStatus.errorMessage
        if (errorMessage != null && errorMessage.isNotEmpty()) {
            val errorUrl = errorMessage.findLastUrl()
            if (errorUrl != null && errorUrl.isNotEmpty()) {
                view.showErrorDialog(errorMessage, errorMessage.findLastUrl())
                return
            }
        }
        view.showGenericErrorDialog()
    }

    protected fun handleSuccessfulAuthentication(metadata: Metadata) {
        // The expired-token-message flag is reset to false on every successful authentication,
        // before analytics and navigation.
        userConfigRepository.saveExpiredTokenMessageBeenDisplayed(false)
        if (metadata.hbaStatus) {
            analyticsTracker.trackHomeBasedAuthentication(playerData, isLive)
        } else {
            analyticsTracker.trackAuthenticationSuccess(playerData, isLive)
        }

        preAuthorizedResourcesDisposable?.dispose()
        // doFinally runs after success and after error alike, so the progress indicator is hidden
        // and handleSuccessNavigation runs even if the check fails.
        preAuthorizedResourcesDisposable = authenticationManager.checkPreAuthorizedResources()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showProgress() }
                .doFinally(Action {
                    view.hideProgress()
                    preAuthorizedResourcesDisposable?.dispose()
                    handleSuccessNavigation()
                })
                .subscribe({
                    Groot.debug(TAG, "Successfully checked PreAuthorizedResources")
                }) {
                    Groot.debug(TAG, "Error checking PreAuthorizedResources", it)
                }
    }

    private fun handleSuccessNavigation() {
        // With configured brands [A, B], an entitled list [A, B, C] matches and the screen closes;
        // [A] or null goes to the auth-success navigation instead.
        if (getMatchesAllBrands(authenticationManager.getPreauthorizedResources())) {
            // Live sessions close without opening anything; otherwise playerData takes priority
            // over heroData, and with neither the screen simply closes.
            if (!isLive) {
                if (playerData != null) {
                    navigator.goToPlayer(playerData)
                } else if (heroData != null) {
                    navigator.goToHeroDestination(heroData)
                }
            }
            view.close(123)
        } else {
            handlePreauthorizedResourcesNavigation()
        }
    }

    private fun handlePreauthorizedResourcesNavigation() {
        navigationDisposable?.dispose()
        // The branches are checked in order: no entitled preauthorized brand wins first, live
        // flows test the constructor brand, and other flows test the brand from playerData,
        // falling back to heroData.
        val authType = when {
            getMatchesNoBrands(authenticationManager.getPreauthorizedResources()) -> AuthLayoutType.AUTH_BRAND_NONE
            isLive() -> if (authenticationManager.isBrandAvailable(this.brand)) AuthLayoutType.AUTH_BRAND_INCLUDED else AuthLayoutType.AUTH_BRAND_EXCLUDED
            else -> {
                val brand = playerData?.getBrand() ?: heroData?.brand
                when {
                    // With neither playerData nor heroData there is no brand to test, so the
                    // included layout is used.
                    playerData == null && heroData == null -> AuthLayoutType.AUTH_BRAND_INCLUDED
                    authenticationManager.isBrandAvailable(brand) -> AuthLayoutType.AUTH_BRAND_INCLUDED
                    else -> AuthLayoutType.AUTH_BRAND_EXCLUDED
                }
            }
        }

        // The brand passed here is the constructor property, not the local brand computed in the
        // else branch above.
        navigationDisposable = navigator.goToAuthenticationSuccess(playerData, heroData, authType, brand)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action {
                    cancelAuthenticationDisposable?.dispose()
                    navigationDisposable?.dispose()
                    view.close(123)
                })
                .subscribe({
                    Groot.debug(TAG, "Successfully navigated to Auth success")
                }) {
                    Groot.error(TAG, "Error on navigation", it)
                }
    }

    private fun getMatchesAllBrands(entitledBrands: List<Brand>?): Boolean {
        // A null entitled list gives false; an empty configured list makes containsAll true for
        // any non-null entitled list.
        return entitledBrands?.containsAll(Guardians.getPreauthorizedResources()) ?: false
    }

    // True when none of the preauthorized brands is entitled, unless both lists are empty
    private fun getMatchesNoBrands(entitledBrands: List<Brand>?): Boolean {
        Guardians.getPreauthorizedResources().forEach {
            if (entitledBrands?.contains(it) == true) {
                return false
            }
        }
        // Worked cases: configured [A] with entitled [B] gives true, configured [] with entitled
        // [X] gives true, and configured [] with entitled [] gives false.
        return Guardians.getPreauthorizedResources().isNotEmpty() || !entitledBrands.isNullOrEmpty()
    }

    companion object {
        private const val TAG = "SignInFlowPresenter"
    }
}
