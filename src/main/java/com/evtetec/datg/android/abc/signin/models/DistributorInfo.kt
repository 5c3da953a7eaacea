/*
 * Holds optional distributor, country and string-to-string-list mapping data; countries and
 * mapping default to null.
 */
package com.evtetec.datg.android.abc.signin.models

import com.evtetec.datg.nebula.presentation.model.Country
import com.evtetec.datg.nebula.presentation.model.Distributor

class DistributorInfo(
    val distributors: List<Distributor>?,
    val countries: List<Country>? = null,
    val countryMapping: Map<String, List<String>>? = null
)
