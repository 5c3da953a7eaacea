package com.evtetec.datg.android.abc.common.repository;

import com.evtetec.datg.android.abc.signin.models.DistributorInfo;
import com.evtetec.datg.nebula.presentation.model.Distributor;

import io.reactivex.Single;

import java.util.List;

/**
 * Interface for managing distributor data.
 */
public interface DistributorRepository {

    /**
     * Save the global distributor information.
     *
     * @param distributorInfo Global distributor information.
     */
    void saveGlobalDistributorInfo(DistributorInfo distributorInfo);

    /**
     * Retrieve the global distributor information.
     */
    Single<DistributorInfo> getGlobalDistributorInfo();

    /**
     * Retrieve the global distributors list.
     */
    List<Distributor> getGlobalDistributorsList();

    /**
     * Save a distributor to the repository.
     *
     * @param distributor Distributor that was signed in.
     */
    void saveSignedInDistributor(String distributor);

    /**
     * Retrieve the distributor that was saved.
     */
    Distributor getSignedInDistributor();

    /**
     * Save a distributor.
     *
     * @param distributor Distributor to save.
     */
    void saveDistributor(Distributor distributor);

    /**
     * Wipe out the cached distributor.
     */
    void clearSignedInDistributor();
}
