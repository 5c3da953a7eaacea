/*
 * Implements MarketingPrivacy on the OneTrust headless SDK. Each Rx operation first subscribes to
 * a shared CacheableInitializer that runs startSdk and caches its success. A failed start reaches
 * the caller and resets that cache, so the next call tries again. Once the SDK has started, it
 * answers consent queries directly. The preference center reports back through an event listener
 * when its views close.
 */
package com.evtetec.datg.android.marketingprivacy.onetrust

import androidx.fragment.app.FragmentActivity
import com.evtetec.datg.android.marketingprivacy.CacheableInitializer
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy
import com.evtetec.datg.android.marketingprivacy.extensions.safeOnComplete
import com.evtetec.datg.android.marketingprivacy.extensions.safeOnError
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrustConstants.TAG
import com.evtetec.datg.groot.Groot
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single

class OneTrust(
    private val params: OneTrustParams,
    private val sdkInstance: OTPublishersHeadlessSDK,
) : MarketingPrivacy {

    /**
     * Lazy, so the initializer is not built before first use. Building it calls startSdk to create
     * the Completable, but does not subscribe to it. swallowException = false passes start errors
     * on to callers.
     */
    private val cacheableInitializer by lazy {
        CacheableInitializer(swallowException = false) { startSdk() }
    }

    private fun buildDarkModeConfiguration(): OTConfiguration {
        return OTConfiguration.OTConfigurationBuilder
            .newInstance()
            .shouldEnableDarkMode("true")
            .build()
    }

    private fun buildSdkParams(): OTSdkParams {
        // Example: a countryCode of "us" is sent as "US", and an empty one never calls
        // setOTCountryCode.
        val sdkParams = OTSdkParams.SdkParamsBuilder.newInstance()

        // Only set country code if not empty
        params.countryCode
            .uppercase()
            .takeIf(String::isNotEmpty)
            ?.let { sdkParams.setOTCountryCode(it)}

        return sdkParams.shouldCreateProfile("true").build()
    }

    override fun consentInjectableCode(): Single<String> {
        return cacheableInitializer.initialize()
            .andThen(
                Single.create { emitter ->
                    try {
                        // A null script from the SDK becomes an empty string, which
                        // passConsentInjectableCodeTo skips.
                        val otConsentJs = sdkInstance.getOTConsentJSForWebView() ?: ""
                        emitter.onSuccess(otConsentJs)
                    } catch (ex: Exception) {
                        emitter.onError(ex)
                    }
                },
            )
    }

    override fun shouldSellPersonalData(): Boolean {
        // Statuses are read per group id in UsPrivacy.categories order. For example, [1, 0, 1]
        // gives false, [1, -1, 0] gives true and [1, 1, 1] gives true.
        val consentStatuses = OneTrustConstants.UsPrivacy.categories.map(sdkInstance::getConsentStatusForGroupId)
        // -1 is not a standard consent status; otherwise every category has to be consented (1)
        return consentStatuses.contains(-1) || consentStatuses.all { it == 1 }
    }

    override fun showMarketingPrivacySettings(activity: FragmentActivity): Single<Boolean> {
        return cacheableInitializer.initialize()
            .andThen(
                Single.create { emitter ->
                    try {
                        // The listener is registered before the UI is shown, so the dismissal
                        // callback can reach the emitter. The result is computed at dismissal,
                        // after the user has made choices.
                        sdkInstance.addEventListener(
                            object : AbstractOTEventListener() {
                                // Once all SDK views are dismissed, send back the result
                                override fun allSDKViewsDismissed(msg: String?) {
                                    emitter.onSuccess(shouldSellPersonalData())
                                }
                            },
                        )
                        sdkInstance.showPreferenceCenterUI(activity, buildDarkModeConfiguration())
                    } catch (ex: Exception) {
                        emitter.onError(ex)
                    }
                },
            )
    }

    /**
     * OneTrust SDK start method exposed.
     */
    override fun startSdk(): Completable {
        // Each subscription calls startSDK again with freshly built params. Because retry(1)
        // resubscribes once, a failing start is tried at most twice before its error reaches the
        // caller.
        return Completable.create { emitter ->
            Groot.debug(TAG, "Initializing OneTrust SDK with params: $params")
            sdkInstance.startSDK(
                params.domainUrl,
                params.domainId,
                params.languageCode,
                buildSdkParams(),
                buildSdkInitializationListener(emitter),
            )
        }
            // Retry once in case of any issue
            .retry(1)
    }

    private fun buildSdkInitializationListener(emitter: CompletableEmitter): OTCallback {
        return object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) {
                emitter.safeOnComplete()
            }

            override fun onFailure(otErrorResponse: OTResponse) {
                val errorMessage =
                    "Error when trying to initialize OneTrust SDK: " +
                        "${otErrorResponse.responseMessage} - " +
                        "Error code: ${otErrorResponse.responseCode}"
                // The error carries the SDK response message and code, and it triggers the single
                // retry in startSdk.
                emitter.safeOnError(Throwable(errorMessage))
            }
        }
    }
}
