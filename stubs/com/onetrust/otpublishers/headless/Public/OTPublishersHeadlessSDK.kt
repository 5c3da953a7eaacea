// Stand-in for the OneTrust headless SDK: keeps the user's consent per category group on the device (given by default
// in the US, where selling data is opt-out; not given elsewhere), read by every instance once the SDK has been started on
// the device, shows a preference center where the user changes it, and gives the consent to web views as a script.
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
            prefs.edit().putString(COUNTRY, params.countryCode.orEmpty()).apply()
        }
        Handler(Looper.getMainLooper()).post {
            if (started) callback.onSuccess(OTResponse(200, "OneTrust started for $domainId ($languageCode)"))
            else callback.onFailure(OTResponse(400, "Missing domain URL or domain id"))
        }
    }

    @Synchronized
    fun getConsentStatusForGroupId(groupId: String): Int {
        val country = params?.countryCode ?: prefs.getString(COUNTRY, null) ?: return -1
        return consent[groupId] ?: prefs.getInt(groupId, if (country.isEmpty() || country == "US") 1 else 0)
    }

    @Synchronized
    fun getOTConsentJSForWebView(): String? {
        if (params == null) return null
        return "window.OTExternalConsent = " + JSONObject(groups().associateWith(::getConsentStatusForGroupId) as Map<*, *>) + ";"
    }

    /** The domain's groups, then any other the app asked about. */
    private fun groups() = (GROUPS + consent.keys).distinct()

    fun addEventListener(listener: AbstractOTEventListener) {
        listeners.add(listener)
    }

    fun showPreferenceCenterUI(activity: FragmentActivity, configuration: OTConfiguration) {
        val groups = synchronized(this) { groups().toTypedArray() }
        val checked = BooleanArray(groups.size) { getConsentStatusForGroupId(groups[it]) == 1 }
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

    private companion object {
        /** Where the SDK was last started on the device; none before its first start. */
        const val COUNTRY = "started_country"
        /** The category groups of the domain's preference center. */
        val GROUPS = listOf("C0002", "C0004", "C0005")
    }
}
