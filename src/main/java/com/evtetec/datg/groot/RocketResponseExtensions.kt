/*
 * Logs each response's request URL through Groot.debug when it is present and passes the response
 * through unchanged.
 */
package com.evtetec.datg.groot

import com.evtetec.datg.rocket.Response
import io.reactivex.Single

fun Single<Response>.track(): Single<Response> = map { response ->
    response.requestUrl?.let { Groot.debug(it) }

    response
}
