// Stand-in for the logging and analytics SDK (groot): the access level its New Relic events report.
package com.evtetec.datg.groot.newrelic.events

enum class AccessLevel(private val value: String) {
    UNAUTHENTICATED("unauthenticated"), AUTHENTICATED("authenticated"), GATED("gated");

    companion object {
        @JvmStatic
        fun fromString(value: String) = values().firstOrNull { it.value.equals(value, true) } ?: UNAUTHENTICATED
    }
}
