// Stand-in for OneID's Gson exclusion strategy: leaves injected fields out of serialized objects (with the lightbox
// pieces named only by the Dagger component).
package com.evtetec.id.android.lightbox

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import javax.inject.Inject

class InjectedExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(field: FieldAttributes) = field.getAnnotation(Inject::class.java) != null

    override fun shouldSkipClass(clazz: Class<*>) = false
}

class BrowserPromptDialog

class LightboxConfig

open class WebToNativeBridgeBase

class WebViewBridgeV2 : WebToNativeBridgeBase()

class WebViewBridgeV4 : WebToNativeBridgeBase()
