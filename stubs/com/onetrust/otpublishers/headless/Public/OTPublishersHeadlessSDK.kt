// Stand-in for the OneTrust headless SDK: keeps the user's consent per category group on the device (given by default
// in the US, where selling data is opt-out; not given elsewhere), shows a preference center where the user changes it,
// and gives the consent to web views as a script.
package com.onetrust.otpublishers.headless.Public

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.evtetec.datg.android.marketingprivacy.onetrust.AbstractOTEventListener
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONObject

class OTPublishersHeadlessSDK(private val context: Context) {
    private val prefs = context.getSharedPreferences("onetrust_consent", Context.MODE_PRIVATE)
    private val consent = LinkedHashMap<String, Int>()
    private val listeners = ArrayList<AbstractOTEventListener>()
    private var params: OTSdkParams? = null

    fun startSDK(domainUrl: String, domainId: String, languageCode: String, params: OTSdkParams, callback: OTCallback) {
        val started = domainUrl.isNotEmpty() && domainId.isNotEmpty()
        if (started) {
            this.params = params
            if (params.createProfile) prefs.all.forEach { (group, status) -> consent[group] = status as Int }
        }
        Handler(Looper.getMainLooper()).post {
            if (started) callback.onSuccess(OTResponse(200, "OneTrust started for $domainId ($languageCode)"))
            else callback.onFailure(OTResponse(400, "Missing domain URL or domain id"))
        }
    }

    @Synchronized
    fun getConsentStatusForGroupId(groupId: String): Int {
        val params = params ?: return -1
        return consent.getOrPut(groupId) { if (params.countryCode.isNullOrEmpty() || params.countryCode == "US") 1 else 0 }
    }

    @Synchronized
    fun getOTConsentJSForWebView(): String? {
        if (params == null) return null
        return "window.OTExternalConsent = " + JSONObject(consent as Map<*, *>) + ";"
    }

    fun addEventListener(listener: AbstractOTEventListener) {
        listeners.add(listener)
    }

    fun showPreferenceCenterUI(activity: FragmentActivity, configuration: OTConfiguration) {
        val groups = synchronized(this) { consent.keys.toTypedArray() }
        val checked = BooleanArray(groups.size) { consent[groups[it]] == 1 }
        val theme = if (configuration.darkMode) android.R.style.Theme_DeviceDefault_Dialog_Alert else android.R.style.Theme_DeviceDefault_Light_Dialog_Alert
        AlertDialog.Builder(activity, theme)
            .setTitle("Privacy preferences")
            .setMultiChoiceItems(groups, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton("Confirm my choices") { _, _ ->
                synchronized(this) {
                    groups.forEachIndexed { i, group -> consent[group] = if (checked[i]) 1 else 0 }
                    if (params?.createProfile == true) prefs.edit().apply { consent.forEach { (group, status) -> putInt(group, status) } }.apply()
                }
            }
            .setOnDismissListener { listeners.toList().forEach { it.allSDKViewsDismissed("preferenceCenterClose") } }
            .show()
    }
}
