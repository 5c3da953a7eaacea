// Stand-in for the OneTrust headless SDK's UI configuration and its builder.
package com.onetrust.otpublishers.headless.Public.DataModel

class OTConfiguration private constructor(val darkMode: Boolean) {
    class OTConfigurationBuilder private constructor() {
        private var darkMode = false

        fun shouldEnableDarkMode(enable: String) = apply { darkMode = enable.toBoolean() }

        fun build() = OTConfiguration(darkMode)

        companion object {
            fun newInstance() = OTConfigurationBuilder()
        }
    }
}
