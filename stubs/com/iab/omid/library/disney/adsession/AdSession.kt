// Stand-in for the partner build of the IAB Open Measurement SDK (no registry serves it): ad sessions, recorded in the log.
package com.iab.omid.library.disney.adsession

import android.util.Log
import android.view.View
import com.iab.omid.library.disney.Omid
import com.iab.omid.library.disney.adsession.media.VastProperties
import java.net.URL
import java.util.UUID

/**
 * Only VIDEO here, whereas the OM SDK's CreativeType also has display, audio and
 * JavaScript-defined types.
 */
enum class CreativeType { VIDEO }

/**
 * Only VIEWABLE here, whereas the OM SDK's ImpressionType also has others, such as BEGIN_TO_RENDER
 * and ONE_PIXEL.
 */
enum class ImpressionType { VIEWABLE }

/**
 * The OM SDK's Owner also has JAVASCRIPT and NONE.
 */
enum class Owner { NATIVE }

/**
 * The OM SDK's ErrorType also has GENERIC.
 */
enum class ErrorType { VIDEO }

enum class FriendlyObstructionPurpose { VIDEO_CONTROLS }

class Partner private constructor(val name: String?, val version: String?) {
    companion object {
        @JvmStatic
        fun createPartner(name: String?, version: String?): Partner {
            require(!name.isNullOrBlank() && !version.isNullOrBlank()) { "Partner name and version are required" }
            return Partner(name, version)
        }
    }
}

class VerificationScriptResource private constructor(val vendorKey: String?, val resourceUrl: URL, val parameters: String?) {
    companion object {
        @JvmStatic
        fun createVerificationScriptResourceWithParameters(vendorKey: String?, resourceUrl: URL, parameters: String?) =
            VerificationScriptResource(vendorKey, resourceUrl, parameters)
    }
}

class AdSessionContext private constructor(val partner: Partner, val omidJsScriptContent: String?,
                                           val verificationScriptResources: List<VerificationScriptResource>) {
    companion object {
        @JvmStatic
        fun createNativeAdSessionContext(partner: Partner, omidJsScriptContent: String?,
                                         verificationScriptResources: List<VerificationScriptResource>,
                                         contentUrl: String?, customReferenceData: String?): AdSessionContext {
            require(!omidJsScriptContent.isNullOrEmpty()) { "The OM SDK JS service script is required" }
            return AdSessionContext(partner, omidJsScriptContent, verificationScriptResources)
        }
    }
}

class AdSessionConfiguration private constructor(val creativeType: CreativeType, val impressionType: ImpressionType,
                                                 val impressionOwner: Owner, val mediaEventsOwner: Owner?) {
    companion object {
        /**
         * isolateVerificationScripts is dropped here, whereas the OM SDK's configuration keeps it.
         */
        @JvmStatic
        fun createAdSessionConfiguration(creativeType: CreativeType, impressionType: ImpressionType, impressionOwner: Owner,
                                         mediaEventsOwner: Owner?, isolateVerificationScripts: Boolean) =
            AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner)
    }
}

/**
 * One measured ad; every call is written to the log with the session id.
 */
class AdSession private constructor(val configuration: AdSessionConfiguration, val context: AdSessionContext) {

    val adSessionId: String = UUID.randomUUID().toString()
    internal var started = false
        private set
    private var finished = false

    internal fun record(message: String) {
        check(!finished) { "AdSession is finished" }
        Log.i("OpenMeasurement", "$adSessionId $message")
    }

    fun registerAdView(adView: View?) = record("registerAdView $adView")

    fun addFriendlyObstruction(view: View, purpose: FriendlyObstructionPurpose, detailedReason: String?) =
        record("addFriendlyObstruction $view $purpose")

    fun start() {
        record("start (${context.partner.name} ${context.partner.version}, ${context.verificationScriptResources.size} vendors)")
        started = true
    }

    fun error(errorType: ErrorType, message: String) = record("error $errorType: $message")

    fun finish() {
        record("finish")
        finished = true
    }

    companion object {
        @JvmStatic
        fun createAdSession(configuration: AdSessionConfiguration, context: AdSessionContext): AdSession {
            check(Omid.isActive()) { "Method called before OM SDK activation" }
            return AdSession(configuration, context)
        }
    }
}

class AdEvents private constructor(private val session: AdSession) {

    fun impressionOccurred() = session.record("impressionOccurred")

    fun loaded(vastProperties: VastProperties) = session.record("loaded $vastProperties")

    companion object {
        @JvmStatic
        fun createAdEvents(adSession: AdSession): AdEvents {
            check(!adSession.started) { "AdEvents must be created before the session starts" }
            return AdEvents(adSession)
        }
    }
}
