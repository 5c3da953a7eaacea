// Stand-in for Adobe Pass AccessEnabler's OAuth error body.
package com.adobe.adobepass.accessenabler.models

import com.google.gson.Gson

class OauthError(var error: String? = null) {
    companion object {
        @JvmStatic
        fun getContent(json: String): OauthError? = try {
            Gson().fromJson(json, OauthError::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }
}
