// Stand-in for Adobe Pass AccessEnabler's user profile service: reports each authentication result to the delegate.
package com.adobe.adobepass.accessenabler.api.profile

import com.adobe.adobepass.accessenabler.api.AccessEnablerContext

class UserProfileService private constructor() {

    fun handleAuthenticationResult(status: Int, errorCode: String?, mvpdId: String?, passive: Boolean) {
        AccessEnablerContext.delegate?.setAuthenticationStatus(status, errorCode)
    }

    companion object {
        private val instance = UserProfileService()

        @JvmStatic
        fun getInstance() = instance
    }
}
