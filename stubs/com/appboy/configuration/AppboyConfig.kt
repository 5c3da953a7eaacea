// Stand-in for the Appboy/Braze SDK (no registry serves it): the SDK settings the app gives at start.
package com.appboy.configuration

class AppboyConfig private constructor(
    val apiKey: String?,
    val customEndpoint: String?,
    val defaultNotificationChannelName: String?,
    val isLocationCollectionEnabled: Boolean
) {
    override fun toString() = "AppboyConfig(endpoint=$customEndpoint, channel=$defaultNotificationChannelName, " +
        "location=$isLocationCollectionEnabled, apiKey set=${apiKey != null})"

    /**
     * This builder keeps only four settings; the Braze SDK's builder offers many more.
     */
    class Builder {
        private var apiKey: String? = null
        private var customEndpoint: String? = null
        private var channelName: String? = null
        private var locationCollection = false

        fun setApiKey(apiKey: String) = apply { this.apiKey = apiKey }
        fun setCustomEndpoint(endpoint: String) = apply { customEndpoint = endpoint }
        fun setDefaultNotificationChannelName(name: String) = apply { channelName = name }
        fun setIsLocationCollectionEnabled(enabled: Boolean) = apply { locationCollection = enabled }
        fun build() = AppboyConfig(apiKey, customEndpoint, channelName, locationCollection)
    }
}
