/*
 * Adapts the presentation layer's distributor request to the DistributorProvider contract by
 * wrapping each emitted result in a DistributorInfo.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.signin.models.DistributorInfo
import com.evtetec.datg.nebula.presentation.Presentation
import com.evtetec.datg.nebula.presentation.param.DistributorParams
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccessEnablerDistributorProvider @Inject constructor() : DistributorProvider {

    override fun requestDistributors(params: DistributorParams): Single<DistributorInfo> =
        Presentation.requestDistributors(params).map {
            // Errors from the request pass through unchanged.
            DistributorInfo(it)
        }
}
