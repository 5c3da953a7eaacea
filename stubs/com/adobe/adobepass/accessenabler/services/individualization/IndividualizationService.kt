// Stand-in for Adobe Pass AccessEnabler's device individualization: the device id and user agent sent to the service.
package com.adobe.adobepass.accessenabler.services.individualization

import android.provider.Settings
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext
import com.adobe.adobepass.accessenabler.utils.Utils

class IndividualizationService private constructor() {
    private var deviceId: String? = null

    fun getDeviceId(): String = deviceId ?: run {
        setupDevice()
        deviceId!!
    }

    companion object {
        @JvmField
        var USER_AGENT: String? = System.getProperty("http.agent")

        private val instance = IndividualizationService()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun setupDevice() {
            val context = checkNotNull(AccessEnablerContext.appContext) { "AccessEnabler is not initialized" }
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            instance.deviceId = Utils.hash("$androidId:${context.packageName}", "SHA-256")
        }
    }
}
