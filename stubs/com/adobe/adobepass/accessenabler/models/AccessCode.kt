// Stand-in for Adobe Pass AccessEnabler's OAuth client access token (as the token endpoint returns it).
package com.adobe.adobepass.accessenabler.models

import java.io.Serializable

class AccessCode(var access_token: String? = null, var expires_in: Long = 0) : Serializable {
    private val created = System.currentTimeMillis()

    fun isValid() = access_token != null && System.currentTimeMillis() < created + expires_in * 1000
}
