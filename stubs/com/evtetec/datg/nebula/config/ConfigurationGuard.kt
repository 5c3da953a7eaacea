// Stand-in for the content/config SDK (nebula): the guard that stops a request to a web service the configuration turns off.
package com.evtetec.datg.nebula.config

import com.evtetec.datg.groot.InstrumentationCode
import com.evtetec.datg.groot.Oops
import io.reactivex.Single
import org.json.JSONObject

/** Null when [guard] lets the service be called; otherwise a Single that fails with an [Oops]. */
fun Guardians.WebService.configurationGuard(
    guard: (Guardians.WebService) -> Boolean,
    component: InstrumentationCode.Component,
    element: InstrumentationCode.Element
): Single<JSONObject>? = if (guard(this)) null else Single.error(
    Oops("Web service is disabled or has no URL", IllegalStateException(), component, element, InstrumentationCode.ErrorCode.DEFAULT)
)
