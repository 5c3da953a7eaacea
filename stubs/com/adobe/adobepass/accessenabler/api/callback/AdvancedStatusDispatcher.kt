// Stand-in for Adobe Pass AccessEnabler's advanced-status dispatcher: hands a status to the app's delegate.
package com.adobe.adobepass.accessenabler.api.callback

import com.adobe.adobepass.accessenabler.api.AccessEnablerContext
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus

object AdvancedStatusDispatcher {
    @JvmStatic
    fun dispatchAdvanceStatus(status: AdvancedStatus) {
        AccessEnablerContext.delegate?.status(status)
    }
}
