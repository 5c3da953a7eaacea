package com.evtetec.datg.android.androidtv.analytics.newrelic

import com.evtetec.datg.groot.Oops
import com.newrelic.agent.android.NewRelic

/**
 * The app's launches and handled errors, as New Relic records them once its agent is started.
 */
class NewRelicTracker {

    fun trackAppLaunch() {
        NewRelic.recordBreadcrumb("appLaunch")
    }

    fun trackError(oops: Oops) {
        NewRelic.recordHandledException(oops, mapOf<String, Any>("instrumentationCode" to oops.instrumentationCode()))
    }
}
