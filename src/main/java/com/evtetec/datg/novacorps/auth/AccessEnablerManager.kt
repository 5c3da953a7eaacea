/*
 * Wraps one AccessEnabler instance behind RxJava Singles for authentication, provider choice,
 * metadata and authorization requests. Each request method fires a call on accessEnabler and
 * returns the next value of a PublishSubject. This object is registered as the delegate in
 * initialize, so it receives the asynchronous callbacks and pushes their results into those
 * subjects. The chosen provider is persisted through kyln, so later status callbacks can tell
 * whether one had been stored. initialize must run first: until then accessEnabler and kyln are
 * null and every request call is skipped.
 */
package com.evtetec.datg.novacorps.auth

import android.content.Context
import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.api.callback.AccessEnablerCallback
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus
import com.adobe.adobepass.accessenabler.models.Event
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.adobe.adobepass.accessenabler.models.decision.PreauthorizeRequest
import com.adobe.adobepass.accessenabler.models.decision.PreauthorizeResponse
import com.evtetec.datg.drax.Optional
import com.evtetec.datg.drax.Present
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.kyln.KylnStorage
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.auth.models.AuthorizationToken
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory

object AccessEnablerManager : IAccessEnablerDelegate {

    private const val TAG = "AccessEnablerManager"

    private const val KYLN_MVPD_FILE = ".adobeCurrentProvider"
    private const val KYLN_SELECTED_PROVIDER = "mvpd"

    private const val KEY_MVPD = "mvpdId"
    private const val KEY_REQUESTOR = "requestorID"
    private const val KEY_RESOURCE = "resourceID"
    private const val KEY_TTL = "ttl"

    private var accessEnabler: AccessEnabler? = null

    /**
     * Each subject carries one kind of delegate result. A PublishSubject does not replay, so a
     * Single returned by a request method only sees values emitted after it is subscribed.
     */
    private var requestorObserver = PublishSubject.create<AuthStatus>()
    private var checkAuthenticationStatusObserver = PublishSubject.create<Pair<AuthStatus, String?>>()
    /**
     * setAuthenticationStatus emits here on success and on non-logout failure. setSelectedProvider
     * reads it when no provider is passed.
     */
    internal var getAuthenticationObserver = PublishSubject.create<Pair<AuthStatus, String?>>()
    private var getAuthenticationTokenObserver = PublishSubject.create<AuthStatus>()
    private var selectedProviderObserver = PublishSubject.create<Optional<Mvpd>>()
    private var preAuthorizedResourcesObserver = PublishSubject.create<List<String>>()
    private var metaDataStatusObserver = PublishSubject.create<Pair<MetadataKey?, MetadataStatus?>>()
    /**
     * navigateToUrl feeds every URL that is not a logout URL into this subject;
     * setSelectedProvider waits on it when a provider is given.
     */
    internal var navigateToMvpdUrlObserver = PublishSubject.create<String>()
    private var navigateToLogoutUrlObserver = PublishSubject.create<String>()
    private var checkAuthorizationObserver = PublishSubject.create<AuthorizationStatus>()
    internal var displayProviderDialogObserver = PublishSubject.create<ArrayList<Mvpd>>()
    /**
     * Receives every sendTrackingData event together with its data list, unchanged.
     */
    internal var trackingDataObserver = PublishSubject.create<Pair<Event, ArrayList<String>?>>()

    internal var kyln: KylnStorage? = null
    /**
     * Every tracking call in this object goes through this field, which defaults to the Telemetry
     * singleton.
     */
    internal var telemetry: Telemetry = Telemetry

    const val ADOBE_REDIRECT_URL = "adobepass://android.app"

    enum class AuthStatus {
        SUCCESS,
        FAILURE
    }

    internal fun initialize(
        context: Context,
        redirectUrlID: Int,
        privacyUrlID: Int,
        requestorId: String?
    ) {

        // Storage is recreated on every call, but the AccessEnabler below is created only once. A
        // later call with another requestorId keeps the first instance.
        kyln = KylnInternalStorage(KYLN_MVPD_FILE, context)

        if (accessEnabler == null) {
            accessEnabler = AccessEnabler.Factory.getInstance(
                context,
                requestorId,
                context.getString(redirectUrlID),
                context.getString(privacyUrlID)
            )
            // Routes all SDK callbacks into this object; without it no subject would receive
            // values and every Single would keep waiting.
            AccessEnabler.setDelegate(this)
        }
    }


    /**
     * Removes the stored provider and clears telemetry's last provider. Called on a logout code
     * and when the SDK reports that no provider is selected.
     */
    private fun clearSelectedProvider() {
        kyln?.remove(
            KYLN_SELECTED_PROVIDER
        )
        telemetry.clearLastMvpd()
    }

    /**
     * A null provider is ignored, so an earlier stored provider stays in place.
     */
    private fun storeSelectedProvider(mvpd: Mvpd?) {
        mvpd?.let {
            kyln?.put(
                KYLN_SELECTED_PROVIDER,
                mvpd
            )
        }
    }

    /**
     * A null kyln yields null. A failure while reading storage is logged and also treated as no
     * provider.
     */
    internal fun getCurrentProvider(): Mvpd? {
        val mvpd: Mvpd? = try {
            kyln?.get(KYLN_SELECTED_PROVIDER, Mvpd::class.java)
        } catch (e: Exception) {
            Groot.error(TAG, "getCurrentProvider failed ${e.message}")
            null
        }
        return mvpd
    }

    /**
     * The SDK request is sent as soon as this is called. The store step only runs once the
     * returned Single is subscribed and a Present provider arrives; an absent result leaves
     * storage unchanged.
     */
    internal fun storeProvider() = getSelectedProvider().doOnSuccess {
        when (it) {
            is Present ->
                storeSelectedProvider(it.value)
        }
    }

    /**
     * Resolves with the URL that navigateToUrl routes as a logout URL. It resolves with an empty
     * string when setAuthenticationStatus reports a logout error code.
     */
    internal fun logOut(): Single<String> {
        accessEnabler?.logout()
        return navigateToLogoutUrlObserver.firstOrError()
    }

    internal fun setRequestor(requestorId: String): Single<AuthStatus> {
        // When config supplies an auth URL, it is passed as a one-entry URL list; otherwise the
        // single-argument form is used. The result comes from setRequestorComplete.
        val authUrl = Guardians.auth?.authUrl
        if (authUrl != null) {
            accessEnabler?.setRequestor(requestorId, arrayListOf(authUrl))
        } else {
            accessEnabler?.setRequestor(requestorId)
        }
        return requestorObserver.firstOrError()
    }

    /**
     * Resolves from setAuthenticationStatus: SUCCESS on status 1, FAILURE on non-logout failures.
     * A logout callback emits nothing here.
     */
    internal fun getAuthenticationToken(): Single<AuthStatus> {
        accessEnabler?.getAuthenticationToken()
        return getAuthenticationTokenObserver.firstOrError()
    }


    /**
     * Resolves with the status and the raw error code, which may be null on success.
     */
    internal fun checkAuthenticationStatus(): Single<Pair<AuthStatus, String?>> {
        accessEnabler?.checkAuthentication()
        return checkAuthenticationStatusObserver.firstOrError()
    }

    /**
     * Returns nothing itself; the outcome arrives through delegate callbacks such as
     * setAuthenticationStatus into getAuthenticationObserver.
     */
    internal fun getAuthentication() {
        accessEnabler?.getAuthentication()
    }


    /**
     * Builds a key carrying one user_metadata_name argument set to data. getMetaData compares key
     * and argumentsAsString, so two keys built from the same name match.
     */
    internal fun keyGenerator(data: String): MetadataKey {
        val mdKey = MetadataKey(3)
        mdKey.addArgument(android.util.Pair("user_metadata_name", data))
        return mdKey
    }

    internal fun getMetaData(metadataKey: MetadataKey): Single<Pair<MetadataKey?, MetadataStatus?>> {
        accessEnabler?.getMetadata(metadataKey)
        // All metadata answers share one subject. Each Single therefore keeps only the answer
        // whose key and argument string equal its own request, so pending userID and mvpd requests
        // each get their own status. Answers with a null key are dropped.
        return metaDataStatusObserver
            .filter { response ->
                val (key, _) = response
                if (key != null && metadataKey.key == key.key && metadataKey.argumentsAsString == key.argumentsAsString) {
                    true
                } else {
                    false
                }
            }
            .distinctUntilChanged().firstOrError()
    }

    internal fun getMetaDataUserId(): Single<String> {
        return getMetaData(keyGenerator("userID"))
            .map { response ->
                val (_, status) = response
                // A missing status or result maps to an empty string rather than an error.
                status?.userMetadataResult?.toString() ?: ""
            }
    }

    internal fun getMetaDataMvpd(): Single<String> {
        return getMetaData(keyGenerator("mvpd"))
            .map { response ->
                val (_, status) = response
                status?.userMetadataResult?.toString() ?: ""
            }
    }

    internal fun getMetaDataHouseholdId(): Single<String> {
        return getMetaData(keyGenerator("householdID"))
            .map { response ->
                val (_, status) = response
                status?.userMetadataResult?.toString() ?: ""
            }
    }

    internal fun getMetaDataIsHba(): Single<Boolean> {
        return getMetaData(keyGenerator("hba_status"))
            .map { response ->
                val (_, status) = response
                // Kotlin's toBoolean is true only for "true" in any letter case, so a missing
                // value or "yes" gives false.
                status?.userMetadataResult?.toString().orEmpty().toBoolean()
            }
    }

    /**
     * Resolves from the selectedProvider callback, which wraps a null provider as an absent
     * Optional.
     */
    internal fun getSelectedProvider(): Single<Optional<Mvpd>> {
        accessEnabler?.getSelectedProvider()
        return selectedProviderObserver.firstOrError()
    }

    internal fun getMetadataAllowMirroring(): Single<Boolean> {
        // Unlike the other getters, a missing result defaults to "true", so this resolves to false
        // only when the metadata holds some other value.
        return getMetaData(keyGenerator("allowMirroring"))
            .map { response ->
                val (_, status) = response
                (status?.userMetadataResult?.toString() ?: "true").toBoolean()
            }
    }

    fun getMetadataContractType(): Single<String> {
        return getMetaData(keyGenerator("contractType"))
            .map { response ->
                val (_, status) = response
                status?.userMetadataResult?.toString() ?: ""
            }
    }

    fun getMetadataUpstreamUserId(): Single<String> {
        return getMetaData(keyGenerator("upstreamUserID"))
            .map { response ->
                val (_, status) = response
                status?.userMetadataResult?.toString() ?: ""
            }
    }

    internal fun setSelectedProvider(mvpd: Mvpd?): Single<String> {

        // Stored before the SDK call. A null argument leaves any earlier stored provider as is.
        storeSelectedProvider(mvpd)

        accessEnabler?.setSelectedProvider(mvpd?.id)
        // With no provider, the result is the error code of the next authentication status, or an
        // empty string if that code is null. With a provider, the login attempt is tracked and the
        // result is the next non-logout URL from navigateToUrl.
        val source = if (mvpd == null) {
            getAuthenticationObserver.map { pair ->
                pair.second.orEmpty()
            }
        } else {
            telemetry.trackLoginAttempt()
            navigateToMvpdUrlObserver
        }
        return source.distinctUntilChanged().firstOrError()
    }

    /**
     * Resolves with Authorized from setToken. It resolves with NotAuthorized when the token cannot
     * be parsed or when tokenRequestFailed fires.
     */
    internal fun checkAuthorization(resourceId: String): Single<AuthorizationStatus> {
        accessEnabler?.checkAuthorization(resourceId)
        return checkAuthorizationObserver.firstOrError()
    }

    internal fun checkPreauthorizedResources(resources: ArrayList<String>): Single<List<String>> {
        // Builds one request for all given resources, with disableFeatures applied and this object
        // as delegate.
        val preauthorizeRequest = PreauthorizeRequest.Builder()
            .setResources(resources)
            .disableFeatures()
            .setDelegate(this)
            .build()
        accessEnabler?.preauthorize(preauthorizeRequest, object : AccessEnablerCallback<PreauthorizeResponse> {
            override fun onResponse(response: PreauthorizeResponse?) {
                // Collects the authorized ids only for the log line. When the response carries a
                // status, the log reads None instead.
                val authorizedResourcesList = StringBuilder()
                response?.let {
                    if (response.status == null) {
                        response.resources.filter { resource ->
                            resource.error == null && resource.isAuthorized
                        }.forEach { resource ->
                            authorizedResourcesList.append(resource.id.trimIndent())
                        }
                    } else {
                        authorizedResourcesList.append("None")
                    }
                }
                Groot.info("Preauthorized resources", authorizedResourcesList.toString())
                // The emitted list is built separately from that log line. It keeps the ids of
                // resources with no error and isAuthorized set, and preauthorizedResources turns a
                // null list into an empty one.
                preauthorizedResources(ArrayList(response?.resources?.filter { it.error == null && it.isAuthorized }?.map { it.id }))
            }

            override fun onFailure(response: PreauthorizeResponse?) {
                Groot.error("Preauthorized resources", "None")
                // A failed call resolves the Single with an empty list.
                preauthorizedResources(null)
            }
        })
        return preAuthorizedResourcesObserver.firstOrError()
    }

    private fun translateToken(token: String): AuthorizationToken {
        // Splitting on the signatureInfo tag and taking index 2 keeps the text after its second
        // occurrence: "a<signatureInfo>b<signatureInfo>c" yields "c". With fewer occurrences the
        // index throws, and setToken turns that into NotAuthorized.
        val trimmed = token.split("<signatureInfo>")[2]
        val iStream = ByteArrayInputStream(trimmed.toByteArray())
        val dbFactory = DocumentBuilderFactory.newInstance()
        val dBuilder = dbFactory.newDocumentBuilder()
        val doc = dBuilder.parse(iStream)
        val authorizationToken = AuthorizationToken()
        // The serialized form is built from the whole token, not from the trimmed part.
        authorizationToken.serializedToken = SignatureGenerator.base64Encode(token.toByteArray())
        // Each field takes the text of the first matching element, or null when the element or its
        // text is missing.
        authorizationToken.mvpd = doc.getElementsByTagName(KEY_MVPD).item(0)?.firstChild?.nodeValue
        authorizationToken.requestor = doc.getElementsByTagName(KEY_REQUESTOR).item(0)?.firstChild?.nodeValue
        authorizationToken.resource = doc.getElementsByTagName(KEY_RESOURCE).item(0)?.firstChild?.nodeValue
        // A non-numeric ttl throws NumberFormatException, which setToken also catches.
        authorizationToken.expires = doc.getElementsByTagName(KEY_TTL).item(0)?.firstChild?.nodeValue?.toLong()
        return authorizationToken
    }

    override fun displayProviderDialog(mvpds: ArrayList<Mvpd>?) {
        // A null list becomes an empty one, so subscribers always get a list.
        mvpds?.let { displayProviderDialogObserver.onNext(it) } ?: displayProviderDialogObserver.onNext(arrayListOf())
    }

    override fun navigateToUrl(url: String?) {
        url?.let {
            // Any URL containing logout or the redirect constant resolves logOut. All other URLs
            // go to the provider login stream.
            if (url.contains("logout") || url.contains(ADOBE_REDIRECT_URL)) {
                navigateToLogoutUrlObserver.onNext(url)
            } else {
                navigateToMvpdUrlObserver.onNext(url)
            }
        }
    }

    override fun preauthorizedResources(resourceIds: ArrayList<String>?) {
        resourceIds?.let { preAuthorizedResourcesObserver.onNext(it) }
            ?: preAuthorizedResourcesObserver.onNext(arrayListOf())
    }

    override fun setAuthenticationStatus(authenticationStatus: Int, errorCode: String?) {
        // This text is only for the debug log; the branches below test the raw status.
        val status = when (authenticationStatus) {
            0 -> "logout or error"
            1 -> "success"
            else -> "unknown"
        }
        Groot.debug(TAG, "Access Enabler - authN status: $status - Error code: $errorCode")
        if (authenticationStatus == 1) {
            telemetry.trackAuthNSuccess()
            checkAuthenticationStatusObserver.onNext(AuthStatus.SUCCESS to errorCode)
            getAuthenticationObserver.onNext(AuthStatus.SUCCESS to errorCode)
            getAuthenticationTokenObserver.onNext(AuthStatus.SUCCESS)
        } else {
            // A logout code, compared ignoring case, clears the provider and resolves logOut with
            // an empty string. The three authentication subjects receive nothing, so pending
            // authentication Singles stay open.
            if (errorCode != null && (errorCode.equals("logout", true))) {
                clearSelectedProvider()
                navigateToLogoutUrlObserver.onNext("")
            } else {
                // getCurrentProvider is read before clearSelectedProvider runs. In the other order
                // the stored provider would already be gone and no login failure would be tracked.
                if (errorCode == "Provider not Selected Error") {
                    // Only a previously stored provider counts as a failed login
                    if (getCurrentProvider() != null) {
                        telemetry.trackLoginFailure()
                    }
                    clearSelectedProvider()
                } else {
                    // Every other failure, including a null code, is tracked with its code.
                    telemetry.trackAuthNFailure(errorCode)
                }
                checkAuthenticationStatusObserver.onNext(AuthStatus.FAILURE to errorCode)
                getAuthenticationObserver.onNext(AuthStatus.FAILURE to errorCode)
                getAuthenticationTokenObserver.onNext(AuthStatus.FAILURE)
            }
        }
    }

    override fun setRequestorComplete(statusCode: Int) {
        // Only status 1 counts as success. Any other code is tracked as an MVPD error and resolves
        // setRequestor with FAILURE.
        if (statusCode == 1) {
            Groot.debug(TAG, "setRequestor success")
            requestorObserver.onNext(AuthStatus.SUCCESS)
        } else {
            Groot.error(TAG, "setRequestor failed")
            telemetry.trackMvpdError(Oops("setRequestor failed", null, Component.NOVA_CORPS_AUTH, Element.ACCESS_ENABLER_INITIALIZE, ErrorCode.DEFAULT))
            requestorObserver.onNext(AuthStatus.FAILURE)
        }
    }

    override fun setMetadataStatus(key: MetadataKey?, status: MetadataStatus?) {
        // Passed through unfiltered; getMetaData does the matching for each request.
        metaDataStatusObserver.onNext(key to status)
    }

    override fun selectedProvider(provider: Mvpd?) {
        selectedProviderObserver.onNext(Optional.fromNullable(provider))
    }

    override fun sendTrackingData(event: Event, data: ArrayList<String>?) {
        trackingDataObserver.onNext(event to data)
    }

    override fun setToken(token: String, resourceId: String) {
        try {
            val authorizationToken = translateToken(token)
            // A parsed token resolves checkAuthorization; resourceId is not used.
            checkAuthorizationObserver.onNext(Authorized(authorizationToken))
        } catch (e: Exception) {
            checkAuthorizationObserver.onNext(NotAuthorized("Error Parsing authZ token: $e", NotAuthorized.Reason.NOT_AUTHORIZED))
        }
    }

    override fun status(status: AdvancedStatus?) {
        // Only logged. No subject receives advanced statuses, so no pending Single resolves from
        // this callback.
        Groot.warn(TAG, "Advanced error status: status(${status?.id}, ${status?.level}, ${status?.message}, ${status?.resource})")
    }

    override fun tokenRequestFailed(requestorId: String?, resourceId: String?, errorCode: String?) {
        // The literal string "null" is treated as having no error code.
        val errcode = if (errorCode == "null") null else errorCode
        checkAuthorizationObserver.onNext(NotAuthorized(errcode, NotAuthorized.Reason.NOT_AUTHORIZED))
    }
}
