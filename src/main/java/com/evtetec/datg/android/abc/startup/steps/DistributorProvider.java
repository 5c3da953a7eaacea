package com.evtetec.datg.android.abc.startup.steps;

import com.evtetec.datg.android.abc.signin.models.DistributorInfo;
import com.evtetec.datg.nebula.presentation.param.DistributorParams;

import io.reactivex.Single;

/**
 * Distributor provider describes the contract to request distributors.
 */
public interface DistributorProvider {

    /**
     * Provides the distributors for the given params, wrapped by {@link DistributorInfo}.
     */
    Single<DistributorInfo> requestDistributors(DistributorParams distributorParams);
}
