// Stand-in for the content/config SDK (nebula): the query of a distributor (TV provider) request.
package com.evtetec.datg.nebula.presentation.param

class DistributorParams {
    var brandId: String? = null
    var deviceId: String? = null
    var affiliate: String? = null
    var tier: String? = null
    var isp: String? = null
    var language: String? = null
}
