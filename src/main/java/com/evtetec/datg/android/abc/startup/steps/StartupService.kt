package com.evtetec.datg.android.abc.startup.steps

import android.content.Context
import com.evtetec.datg.android.abc.common.extensions.preauthorizedResources
import com.evtetec.datg.android.abc.signin.models.DistributorInfo
import com.evtetec.datg.groot.InstrumentationCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.configurationGuard
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.geo.model.Affiliate
import com.evtetec.datg.nebula.presentation.param.DistributorParams
import com.evtetec.datg.nebula.profile.Profile
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.auth.models.PreauthorizedResource
import com.evtetec.datg.novacorps.geo.GeoStatus
import com.evtetec.datg.novacorps.geo.GeoWorkflow
import com.evtetec.datg.rocket.Response
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.json
import io.reactivex.Single
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The startup operations over the content/config SDK: the configuration of [brand] loaded from
 * [configUrl], and the messages, TV providers, profile, app version, geo and clock checks it leads
 * to.
 */
class StartupService(
    private val context: Context,
    private val configUrl: String,
    private val brand: Brand,
    private val deviceId: String,
    private val versionName: String,
    private val distributorProvider: DistributorProvider
) : Startup.Service {

    private companion object {
        const val MESSAGES_WEB_SERVICE = "messages"
        /** How far the device clock may be from the server's before the user is warned. */
        val CLOCK_TOLERANCE = TimeUnit.HOURS.toMillis(1)
    }

    override fun initializeConfig(): Single<Response> =
        Guardians.initialize(context, configUrl, brand, deviceId, versionName)

    /** Without a messages service, startup goes on with no messages; %LOCALE% takes [applicationKey]. */
    override fun retrieveMessages(applicationKey: String): Single<JSONObject> {
        val webService = Guardians.getWebService(MESSAGES_WEB_SERVICE) ?: return Single.just(JSONObject())
        webService.configurationGuard(
            Guardians::retrieveMessagesGuard,
            InstrumentationCode.Component.NOVA_CORPS_STARTUP,
            InstrumentationCode.Element.STARTUP_MESSAGES
        )?.let { return it }
        return Rocket.get(webService.url!!.replace("%LOCALE%", applicationKey))
            .header("appversion", versionName)
            .create()
            .json()
            .onErrorResumeNext {
                Single.error(Oops(it.message, it, InstrumentationCode.Component.NOVA_CORPS_STARTUP,
                    InstrumentationCode.Element.STARTUP_MESSAGES, InstrumentationCode.ErrorCode.DEFAULT))
            }
    }

    override fun requestGlobalDistributors(affiliates: List<Affiliate>, isp: String?): Single<DistributorInfo> =
        distributorProvider.requestDistributors(DistributorParams().apply {
            brandId = brand.id
            deviceId = this@StartupService.deviceId
            affiliate = affiliates.map { it.id }.filter { it.isNotEmpty() }.joinToString(",").ifEmpty { null }
            this.isp = isp
        })

    override fun requestPreAuthorizedResources(authWorkflow: AuthorizationWorkflow): Single<List<PreauthorizedResource>> =
        authWorkflow.checkPreauthorizedResources(context, Guardians.preauthorizedResources, null, true)

    override fun checkProfile(): Single<String> = Profile.checkProfile()

    override fun checkUpdateStatus(context: Context): Single<UpdateStatus> =
        Single.fromCallable { VersionUpdateChecker.checkUpdateStatusFromConfig(context) }

    override fun checkGeo(getGeoWorkflow: GeoWorkflow): Single<GeoStatus> = getGeoWorkflow.start(context)

    /** True when there is no server time to go by, or the device clock is within the tolerance of it. */
    override fun checkTime(serverDate: Date?): Single<Boolean> = Single.fromCallable {
        serverDate == null || Math.abs(System.currentTimeMillis() - serverDate.time) <= CLOCK_TOLERANCE
    }
}
