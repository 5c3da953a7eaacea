// Stand-in for the in-house logging SDK (groot): an error that carries its instrumentation code (component, element, error code).
package com.evtetec.datg.groot

import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode

open class Oops(
    message: String? = null,
    throwable: Throwable? = null,
    private val component: Component? = null,
    private val element: Element? = null,
    val errorCode: ErrorCode? = null
) : Exception(message, throwable) {

    /**
     * The three parts joined with "-", e.g. "APPLICATION-VIDEO_FAILURE-AUDIO_FOCUS_ERROR"; a missing part reads "NONE".
     */
    fun instrumentationCode(): String = listOf(component, element, errorCode).joinToString("-") { it?.name ?: "NONE" }
}
