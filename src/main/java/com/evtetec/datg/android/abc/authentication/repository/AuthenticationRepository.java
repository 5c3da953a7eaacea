/*
 * Declares the persisted Adobe Pass state: the status and the metadata, each with a getter and a
 * setter, and a was-ever-authenticated flag that has only a getter. The authorized resources
 * appear in two forms, as brands through get/set and as PreauthorizedResource lists through
 * write/read, with readAuthorizedResourcesAsBrand and clearAuthorizedResources alongside.
 */
package com.evtetec.datg.android.abc.authentication.repository;

import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.auth.AuthenticationStatus;
import com.evtetec.datg.novacorps.auth.models.Metadata;
import com.evtetec.datg.novacorps.auth.models.PreauthorizedResource;

import java.util.List;

/** Stores the Adobe Pass authentication state between sessions. */
public interface AuthenticationRepository {
    AuthenticationStatus getAuthenticationStatus();

    void setAuthenticationStatus(AuthenticationStatus authenticationStatus);

    Metadata getMetadata();

    void setMetadata(Metadata metadata);

    boolean getWasEverAuthenticated();

    List<Brand> getAuthorizedResources();

    void setAuthorizedResources(List<Brand> authorizedResources);

    void writeAuthorizedResources(List<PreauthorizedResource> ars);

    List<PreauthorizedResource> readAuthorizedResources();

    List<Brand> readAuthorizedResourcesAsBrand();

    void clearAuthorizedResources();
}
