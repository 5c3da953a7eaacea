// Stand-in for Adobe Pass AccessEnabler's advanced status (a coded warning or error with its level and message).
package com.adobe.adobepass.accessenabler.api.callback.model

class AdvancedStatus(val id: String, val level: String, val message: String, val resource: String? = null) {
    companion object {
        @JvmField val R400 = AdvancedStatus("R400", "error", "Client registration failed")
        @JvmField val R401 = AdvancedStatus("R401", "error", "Client access token could not be obtained")
        @JvmField val REG500 = AdvancedStatus("REG500", "error", "Registration code could not be obtained")
    }
}
