// Stand-in for the content/config SDK (nebula): the guard that answers in place of a web service the configuration turns off.
package com.evtetec.datg.nebula.config

import com.evtetec.datg.groot.InstrumentationCode
import com.evtetec.datg.groot.Oops
import io.reactivex.Single

/** Null when [guard] lets the service be called; otherwise the guard's answer, its errors as an [Oops] of this component and element. */
fun <T> Guardians.WebService.configurationGuard(
    guard: (Guardians.WebService) -> Single<T>?,
    component: InstrumentationCode.Component,
    element: InstrumentationCode.Element
): Single<T>? = guard(this)?.onErrorResumeNext { e: Throwable ->
    Single.error(Oops(e.message, e, component, element, InstrumentationCode.ErrorCode.DEFAULT))
}
