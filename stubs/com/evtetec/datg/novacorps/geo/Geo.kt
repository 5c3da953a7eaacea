// Stand-in for the in-house geo SDK (novacorps geo): the geo status from the geo service, asked with or without the device location.
package com.evtetec.datg.novacorps.geo

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.geo.model.Affiliate
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.json
import io.reactivex.Single
import org.json.JSONObject
import java.util.Date

/** Where the viewer is, as the geo service sees it, with the affiliates that serve that place. */
class Geo(val json: JSONObject) {
    private fun s(key: String) = json.optString(key).takeIf { it.isNotEmpty() }
    private fun d(key: String) = if (json.has(key)) json.optDouble(key) else null

    val ipAddress = s("ipAddress")
    val country = s("country")
    val zipCode = s("zipCode")
    val state = s("state")
    val city = s("city")
    val xff = s("xff")
    val dma = s("dma")
    val isp = s("isp")
    val swId = s("swId")
    val defaultLanguage: String = json.optString("defaultLanguage")
    val audioLanguage = s("audioLanguage")
    val distributionChannel = s("distributionChannel")
    val displayProfile = s("displayProfile")
    val latitude = d("latitude")
    val longitude = d("longitude")
    val serverTime: Date? = json.optLong("serverTime").takeIf { it > 0 }?.let { Date(it) }
    val affiliates: Map<String, Affiliate>? = json.optJSONArray("affiliates")?.let { array ->
        (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let(::Affiliate) }.associateBy { it.id.orEmpty() }
    }
    val currentAffiliate: Affiliate? = json.optJSONObject("currentAffiliate")?.let(::Affiliate) ?: affiliates?.values?.firstOrNull()
    /** False when the service refuses playback where the viewer is (out of the country, or behind a proxy); an answer without it allows nothing. */
    val isUserAllowed = json.optBoolean("isUserAllowed", false)
    /** An answer that does not say is taken as behind a proxy. */
    val isProxy = json.optBoolean("isProxy", true)
}

class GeoStatus(val geo: Geo)

/** Asks the geo service (the "geo" web service or endpoint of the app config) where the viewer is. */
object NonLbsGeoWorkflow : GeoWorkflow {
    override fun start(context: Context): Single<GeoStatus> = request(emptyMap())

    internal fun request(query: Map<String, String>): Single<GeoStatus> = Single.defer {
        // The "geo" web service of the app config, else the config's "geo" endpoint (which fails when there is none).
        val service = Guardians.getWebService(GEO_SERVICE)?.url ?: Guardians.endpoint(GEO_SERVICE)
        val url = Uri.parse(service).buildUpon().apply { query.forEach { (key, value) -> appendQueryParameter(key, value) } }.build().toString()
        Rocket.get(url).create().json().map { GeoStatus(Geo(it)) }
    }

    private const val GEO_SERVICE = "geo"
}

/** Like [NonLbsGeoWorkflow], and sends the device's last known location when the app may read it. */
object LbsGeoWorkflow : GeoWorkflow {
    @SuppressLint("MissingPermission")
    override fun start(context: Context): Single<GeoStatus> = Single.defer {
        val permitted = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val location = if (permitted) manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time } else null
        NonLbsGeoWorkflow.request(location?.let { mapOf("lat" to it.latitude.toString(), "long" to it.longitude.toString()) } ?: emptyMap())
    }
}
