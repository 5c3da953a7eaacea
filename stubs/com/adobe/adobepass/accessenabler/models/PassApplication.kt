// Stand-in for Adobe Pass AccessEnabler's registered OAuth client (as the registration endpoint returns it).
package com.adobe.adobepass.accessenabler.models

import java.io.Serializable

class PassApplication(var client_id: String? = null, var client_secret: String? = null) : Serializable
