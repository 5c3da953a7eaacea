// Stand-in for Adobe Pass AccessEnabler's shared context: the requestor configuration, the app's delegate and the
// services the SDK's parts reach through it.
package com.adobe.adobepass.accessenabler.api

import android.content.Context
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService
import com.adobe.adobepass.accessenabler.services.security.SecurityService
import com.adobe.adobepass.accessenabler.services.storage.AbstractStorageManager
import com.adobe.adobepass.accessenabler.services.storage.android.AndroidGlobalStorageManager

class AccessEnablerContext private constructor() {
    val configuration = Configuration()

    class Configuration {
        var serviceProviderUrl: String? = null
        var requestor: Requestor? = null
    }

    class Requestor(val id: String)

    class Connectivity {
        fun getApplicationDataMap(includeUserAgent: Boolean): MutableMap<String, String> {
            val data = hashMapOf("deviceId" to IndividualizationService.getInstance().getDeviceId(), "deviceType" to "android")
            IndividualizationService.USER_AGENT?.takeIf { includeUserAgent }?.let { data["userAgent"] = it }
            return data
        }
    }

    companion object {
        internal var appContext: Context? = null
        internal var delegate: IAccessEnablerDelegate? = null
        internal var softwareStatement: String? = null
        internal var redirectUrl: String? = null
        private val instance = AccessEnablerContext()
        private var securityService: SecurityService? = null
        private var storageManager: AbstractStorageManager? = null

        @JvmStatic
        fun getAccessEnablerContext() = instance

        @JvmStatic
        @Synchronized
        fun getAccessEnablerSecurityService(): SecurityService = securityService
            ?: SecurityService(instance.configuration.serviceProviderUrl, softwareStatement, redirectUrl).also { securityService = it }

        @JvmStatic
        @Synchronized
        fun getAccessEnablerStorageManager(): AbstractStorageManager = storageManager
            ?: AndroidGlobalStorageManager(checkNotNull(appContext)).also { storageManager = it }

        @JvmStatic
        fun getAccessEnablerConnectivity() = Connectivity()
    }
}
