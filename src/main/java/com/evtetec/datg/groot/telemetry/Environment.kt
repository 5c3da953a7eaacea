/*
 * Maps each deployment environment to a numeric string code, which `DeviceEvent` reports under
 * `environment`.
 */
package com.evtetec.datg.groot.telemetry

/**
 * Each constant overrides `appEnvironment()`, for example `PROD` gives "1" and `DEV` gives "5".
 */
enum class Environment {
    PROD {
        override fun appEnvironment() = "1"
    },
    STAGING {
        override fun appEnvironment() = "2"
    },
    QA {
        override fun appEnvironment() = "3"
    },
    TEST {
        override fun appEnvironment() = "4"
    },
    DEV {
        override fun appEnvironment() = "5"
    };

    abstract fun appEnvironment(): String
}
