// Stand-in for Adobe Pass AccessEnabler's registration code (as the regcode endpoint returns it).
package com.adobe.adobepass.accessenabler.models

class RegistrationCode(var code: String? = null)
