// Stand-in for OneID's holder of the configuration the SDK was initialized with.
package com.evtetec.id.android

class ConfigHandler {
    private var config: Config? = null

    fun get(): Config = config ?: throw NotInitialized()

    fun set(config: Config) {
        this.config = config
    }
}
