// Stand-in for the content/config SDK (nebula): the entitlement service: the play manifest of a video or channel.
package com.evtetec.datg.nebula.entitlement

import android.content.Context
import com.evtetec.datg.nebula.Http
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.entitlement.model.PlayManifest
import com.evtetec.datg.nebula.entitlement.param.EntitlementParams
import com.evtetec.datg.rocket.json
import io.reactivex.Single
import org.json.JSONObject

object Entitlement {
    /** The manifest lists errors instead of a stream where the request is not entitled. */
    fun requestPlayManifest(params: EntitlementParams, brand: Brand?, deviceType: String, context: Context): Single<PlayManifest> =
        Http.post(Http.url(Guardians.endpoint("entitlement"), "/playmanifest"), JSONObject().put("id", params.id)
                .put("live", params.isLive).put("token", params.token).put("mvpd", params.mvpd).put("affiliate", params.affiliate)
                .put("parentalPin", params.parentalPin).put("locale", params.locale?.value).put("brand", brand?.id)
                .put("deviceType", deviceType).put("deviceId", Guardians.device).put("package", context.packageName)).json().map(::PlayManifest)
}
