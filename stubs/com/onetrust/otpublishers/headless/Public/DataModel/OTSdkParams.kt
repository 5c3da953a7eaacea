// Stand-in for the OneTrust headless SDK's start parameters and their builder.
package com.onetrust.otpublishers.headless.Public.DataModel

class OTSdkParams private constructor(val countryCode: String?, val createProfile: Boolean) {
    class SdkParamsBuilder private constructor() {
        private var countryCode: String? = null
        private var createProfile = false

        fun setOTCountryCode(code: String) = apply { countryCode = code }

        fun shouldCreateProfile(create: String) = apply { createProfile = create.toBoolean() }

        fun build() = OTSdkParams(countryCode, createProfile)

        companion object {
            fun newInstance() = SdkParamsBuilder()
        }
    }
}
