// Stand-in for the milano clientless (registration code) authentication contracts.
package com.evtetec.datg.milano.auth.clientless;

import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.auth.AuthenticationStatus;
import com.evtetec.datg.novacorps.auth.models.Authentication;
import com.evtetec.datg.novacorps.auth.models.Metadata;
import com.evtetec.datg.novacorps.auth.models.PreauthorizedResource;
import com.evtetec.datg.novacorps.auth.models.RegistrationCode;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface ClientlessAuthentication {
    interface Manager {
        Single<RegistrationCode> requestCode();

        Observable<Authentication> pollAuthentication();

        Single<AuthenticationStatus> checkAuthenticationStatus();

        Single<Boolean> signOut();

        Single<List<PreauthorizedResource>> checkPreauthorizedResources(List<Brand> resources);

        Single<Metadata> fetchMetadata();
    }

    interface Service {
        Single<RegistrationCode> registrationCode();

        Single<AuthenticationStatus> authenticationStatus();

        Completable logout();

        Single<List<String>> preauthorize(List<String> resourceIds);

        Single<Metadata> metadata();
    }
}
