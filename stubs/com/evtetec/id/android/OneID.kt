// Stand-in for OneID, the identity SDK: initialization state, a session with guest/logged-in state, login,
// registration and profile screens the user completes (LightboxActivity), token refresh before the access token
// expires, guest lookup, logout, and the device's unauthenticated id.
package com.evtetec.id.android

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.dagger.OneIDModule
import com.evtetec.id.android.lightbox.LightboxActivity
import com.evtetec.id.android.localdata.LocalStorage
import com.evtetec.id.android.logging.Logger
import com.evtetec.id.android.tracker.EventAction
import com.evtetec.id.android.tracker.Tracker
import com.evtetec.id.android.validation.PasswordValidation

class OneID private constructor(private val context: Context, private val listener: OneIDListener) : InitializationCallbackHolder {
    internal lateinit var storage: LocalStorage
    internal lateinit var logger: Logger
    internal lateinit var tracker: Tracker
    private val session by lazy { OneIDSession(storage) }
    private val main = Handler(Looper.getMainLooper())
    private var stateCallback: OneIDStateCallback? = null
    private var unidController: UNIDController? = null
    private var pendingGuest: OneIDCallback<GuestCallbackData>? = null
    private var pendingProfile: OneIDCallback<UpdateProfileCallbackData>? = null

    enum class Environment(val env: String) { PROD("prod"), QA("qa"), STG("stg") }

    enum class LogLevel { DEBUG, ERROR, NONE }

    val isLoggedIn: Boolean get() = session.isLoggedIn

    val swid: String? get() = if (isLoggedIn) session.get()?.profile?.swid else null

    fun getToken(callback: OneIDCallback<TokenCallbackData>) {
        val token = session.token
        when {
            token == null -> callback.onFailure(TokenCallbackData(false, NOT_LOGGED_IN, null))
            !isLoggedIn -> {
                endSession()
                callback.onFailure(TokenCallbackData(false, NOT_LOGGED_IN, null))
            }
            token.expires <= System.currentTimeMillis() -> refresh().let {
                if (it != null) callback.onSuccess(TokenCallbackData(true, null, it)) else callback.onFailure(TokenCallbackData(false, NOT_LOGGED_IN, null))
            }
            else -> callback.onSuccess(TokenCallbackData(true, null, token))
        }
    }

    fun getGuest(context: Context, callback: OneIDCallback<GuestCallbackData>) {
        val guest = session.get()
        if (isLoggedIn && guest != null) callback.onSuccess(GuestCallbackData(true, null, guest)) else callback.onFailure(GuestCallbackData(false, NOT_LOGGED_IN, null))
    }

    fun getUNID(): Map<String, String> {
        val controller = unidController ?: return emptyMap()
        return listOfNotNull(controller.unid?.let { "unid" to it }, controller.unidReason?.let { "reason" to it }).toMap()
    }

    fun launchLogin(context: Context, callback: OneIDCallback<GuestCallbackData>, optionalConfigs: OptionalConfigs) {
        pendingGuest = callback
        launch(context, LightboxActivity.LOGIN, optionalConfigs)
    }

    fun launchRegistration(context: Context, callback: OneIDCallback<GuestCallbackData>, optionalConfigs: OptionalConfigs) {
        pendingGuest = callback
        launch(context, LightboxActivity.REGISTER, optionalConfigs)
    }

    fun launchProfile(context: Context, callback: OneIDCallback<UpdateProfileCallbackData>, optionalConfigs: OptionalConfigs) {
        if (!isLoggedIn) return callback.onFailure(UpdateProfileCallbackData(false, NOT_LOGGED_IN))
        pendingProfile = callback
        launch(context, LightboxActivity.PROFILE, optionalConfigs)
    }

    private fun launch(context: Context, mode: String, optionalConfigs: OptionalConfigs) {
        logger.d(TAG, "Launching $mode with ${optionalConfigs.reportingValues}")
        context.startActivity(Intent(context, LightboxActivity::class.java).putExtra(LightboxActivity.MODE, mode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun logout() {
        tracker.trackInstantEvent(EventAction.LOG_LOGOUT, swid)
        main.removeCallbacksAndMessages(REFRESH)
        session.clear()
        unidController?.setGuest(null, context)
    }

    /** The login form's submission: an error for the form to show, or null once the guest is signed in. */
    internal fun login(email: String, password: String) = signedIn(session.signIn(email, password))

    internal fun register(email: String, password: String, firstName: String, lastName: String): OneIDError? =
        PasswordValidation.score(password).error ?: signedIn(session.register(email, password, firstName, lastName))

    internal fun updateProfile(firstName: String, lastName: String) {
        session.updateProfile(firstName, lastName)?.let { unidController?.setGuest(it, context) }
        pendingProfile?.onSuccess(UpdateProfileCallbackData(true, null))
        pendingProfile = null
    }

    internal fun dismissed() {
        pendingGuest?.onFailure(GuestCallbackData(false, CANCELLED, null))
        pendingProfile?.onFailure(UpdateProfileCallbackData(false, CANCELLED))
        pendingGuest = null
        pendingProfile = null
    }

    internal fun currentGuest() = session.get()

    private fun signedIn(result: Pair<Guest?, OneIDError?>): OneIDError? {
        val guest = result.first ?: return result.second
        tracker.trackInstantEvent(EventAction.LOG_LOGIN, guest.profile?.swid)
        unidController?.setGuest(guest, context)
        scheduleRefresh()
        pendingGuest?.onSuccess(GuestCallbackData(true, null, guest))
        pendingGuest = null
        return null
    }

    private fun refresh(): Token? {
        val token = session.refresh()
        if (token == null) {
            endSession()
            return null
        }
        scheduleRefresh()
        listener.onTokenRefreshSuccess()
        return token
    }

    private fun scheduleRefresh() {
        main.removeCallbacksAndMessages(REFRESH)
        session.token?.let { main.postAtTime({ refresh() }, REFRESH, android.os.SystemClock.uptimeMillis() + it.expires - System.currentTimeMillis()) }
    }

    private fun endSession() {
        session.clear()
        unidController?.setGuest(null, context)
        listener.onLogout()
    }

    override fun getStateCallback() = stateCallback

    override fun setStateCallback(stateCallback: OneIDStateCallback?) {
        this.stateCallback = stateCallback
    }

    override fun reportState(oneIDState: OneIDState) {
        main.post { stateCallback?.stateChange(oneIDState) }
    }

    companion object {
        private const val TAG = "OneID"
        private val REFRESH = Any()
        private val NOT_LOGGED_IN = OneIDError("NOT_LOGGED_IN", "No guest is signed in")
        private val CANCELLED = OneIDError("USER_CANCELLED", "The user closed the screen")
        private var instance: OneID? = null

        @JvmStatic
        fun shared(): OneID = instance ?: throw NotInitialized()

        @JvmStatic
        fun initialize(config: Config, oneIDListener: OneIDListener, context: Context, oneIDStateCallback: OneIDStateCallback) {
            Logger.level = config.logLevel
            val oneID = OneID(context.applicationContext, oneIDListener)
            oneID.stateCallback = oneIDStateCallback
            oneID.reportState(OneIDState.Initializing)
            OneIDDagger.initialize(OneIDModule(context.applicationContext, config), oneID)
            OneIDDagger.getComponent().inject(oneID)
            instance = oneID
            oneID.unidController = OneIDUNIDController(context.applicationContext)
            oneID.unidController?.setGuest(oneID.session.get()?.takeIf { oneID.isLoggedIn }, context)
            oneID.scheduleRefresh()
            oneID.reportState(OneIDState.Ready)
        }
    }
}
