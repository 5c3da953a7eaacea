// Stand-in for OneID's holder of its Dagger component, set up when OneID is initialized.
package com.evtetec.id.android.dagger

import com.evtetec.id.android.InitializationCallbackHolder
import com.evtetec.id.android.NotInitialized

object OneIDDagger {
    private var component: OneIDComponent? = null

    fun initialize(module: OneIDModule, initializationCallbackHolder: InitializationCallbackHolder) {
        component = DaggerOneIDComponent(module, initializationCallbackHolder)
    }

    @JvmStatic
    fun getComponent(): OneIDComponent = component ?: throw NotInitialized()
}
