// Stand-in for the in-house player library (walkman): a player error with the platform's what/extra codes.
package com.evtetec.datg.walkman

import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops

open class WalkmanException(
    message: String?,
    cause: Throwable?,
    val what: Int,
    val extra: Int,
    component: Component,
    element: Element,
    errorCode: ErrorCode
) : Oops(message, cause, component, element, errorCode)
