package com.evtetec.datg.android.abc.startup.steps

import android.content.Context
import com.evtetec.datg.android.abc.signin.models.DistributorInfo
import com.evtetec.datg.nebula.geo.model.Affiliate
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.auth.models.PreauthorizedResource
import com.evtetec.datg.novacorps.geo.GeoStatus
import com.evtetec.datg.novacorps.geo.GeoWorkflow
import com.evtetec.datg.novacorps.geo.NonLbsGeoWorkflow
import com.evtetec.datg.rocket.Response
import io.reactivex.Single
import org.json.JSONObject
import java.util.Date

/**
 * Service for performing application startup operations.
 *
 */
interface Startup {

    interface Service {
        fun initializeConfig(): Single<Response>
        fun retrieveMessages(applicationKey: String): Single<JSONObject>
        /**
         * By default no affiliates and a null isp are sent.
         */
        fun requestGlobalDistributors(
            affiliates: List<Affiliate> = emptyList(),
            isp: String? = null
        ): Single<DistributorInfo>

        fun requestPreAuthorizedResources(authWorkflow: AuthorizationWorkflow): Single<List<PreauthorizedResource>>
        fun checkProfile(): Single<String>
        fun checkUpdateStatus(context: Context): Single<UpdateStatus>
        /**
         * When the caller gives no workflow, the geo check uses NonLbsGeoWorkflow.
         */
        fun checkGeo(getGeoWorkflow: GeoWorkflow = NonLbsGeoWorkflow): Single<GeoStatus>
        /**
         * The caller supplies the server date that is compared against the device clock.
         */
        fun checkTime(serverDate: Date?): Single<Boolean>
    }
}
