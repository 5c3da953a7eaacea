// Stand-in for OneID's optional configuration of a launch (the reporting values sent with its events) and its builder.
package com.evtetec.id.android

import com.evtetec.id.android.logging.Logger

class OptionalConfigs private constructor(val reportingValues: Map<String, String>) {
    internal lateinit var logger: Logger

    class OptionalConfigsBuilder {
        internal lateinit var logger: Logger
        private var reportingValues = emptyMap<String, String>()

        fun reportingValues(values: Map<String, String>) = apply { reportingValues = values }

        fun build() = OptionalConfigs(reportingValues)
    }
}
