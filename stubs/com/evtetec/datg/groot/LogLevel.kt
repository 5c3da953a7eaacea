// Stand-in for the in-house logging SDK (groot): a log level as a bit mask, levels of several bits cover several levels.
package com.evtetec.datg.groot

data class LogLevel(val bitmask: Int) {

    val description: String
        get() = when (bitmask) {
            DEBUG.bitmask -> "debug"
            INFO.bitmask -> "info"
            WARN.bitmask -> "warn"
            ERROR.bitmask -> "error"
            else -> "level_$bitmask"
        }

    companion object {
        val DEBUG = LogLevel(1)
        val INFO = LogLevel(1 shl 1)
        val WARN = LogLevel(1 shl 2)
        val ERROR = LogLevel(1 shl 3)
    }
}
