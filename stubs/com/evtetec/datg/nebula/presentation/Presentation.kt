// Stand-in for the content/config SDK (nebula): the presentation service: the TV providers (distributors) of a brand.
package com.evtetec.datg.nebula.presentation

import com.evtetec.datg.nebula.Http
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.objects
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.nebula.presentation.param.DistributorParams
import io.reactivex.Single

object Presentation {
    fun requestDistributors(params: DistributorParams): Single<List<Distributor>> = Http.getJson(
        Http.url(Guardians.endpoint("presentation"), "/distributors", mapOf("brand" to params.brandId, "device" to params.deviceId,
            "affiliate" to params.affiliate, "tier" to params.tier, "isp" to params.isp, "language" to params.language))
    ).map { it.getJSONArray("distributors").objects(::Distributor) }
}
