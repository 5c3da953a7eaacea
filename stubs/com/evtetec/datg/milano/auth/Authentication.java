// Stand-in for the milano authentication contracts the TV app's authentication manager and repository implement.
package com.evtetec.datg.milano.auth;

import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.nebula.presentation.model.Distributor;
import com.evtetec.datg.novacorps.auth.AuthenticationStatus;
import com.evtetec.datg.novacorps.auth.models.Metadata;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface Authentication {
    interface Manager {
        boolean isAuthenticated();

        AuthenticationStatus getLastKnownAuthenticationStatus();

        List<Brand> getPreauthorizedResources();

        Distributor getSignedInDistributor();

        Single<AuthenticationStatus> checkAuthenticationStatus();

        Completable checkPreauthorizedResources();

        Single<Metadata> fetchMetadata();

        Single<Boolean> signOut();
    }

    interface Repository {
        void saveGlobalDistributors(List<Distributor> distributors);

        Distributor getSignedInDistributor();

        void saveSignedInDistributor(String mvpd);
    }
}
