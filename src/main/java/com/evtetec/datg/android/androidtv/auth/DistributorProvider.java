/*
 * Asks the authentication repository on every call and caches nothing, so a sign-in or sign-out
 * shows up immediately. It also answers the geo package's CurrentDistributorProvider with that
 * same distributor.
 */
package com.evtetec.datg.android.androidtv.auth;

import com.evtetec.datg.android.geo.CurrentDistributorProvider;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.nebula.pluto.model.Image;
import com.evtetec.datg.nebula.presentation.model.Distributor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The TV provider the viewer is signed in with, its name and logo.
 */
@Singleton
public class DistributorProvider implements CurrentDistributorProvider {
    private final Authentication.Repository repository;

    @Inject
    public DistributorProvider(Authentication.Repository repository) {
        this.repository = repository;
    }

    public Distributor getSignedInDistributor() {
        return repository.getSignedInDistributor();
    }

    @Override
    public Distributor getCurrentDistributor() {
        return getSignedInDistributor();
    }

    public String getSignedInDistributorName() {
        Distributor distributor = getSignedInDistributor();
        return distributor == null ? null : distributor.getName();
    }

    public String getSignedInDistributorLogo() {
        Distributor distributor = getSignedInDistributor();
        // A distributor with no image bundle, or a bundle with no list, gives null rather than
        // throwing.
        List<Image> images = distributor == null || distributor.getImages() == null ? null : distributor.getImages().getImages();
        // Only the first image's URL is used, and an empty list also gives null.
        return images == null || images.isEmpty() ? null : images.get(0).getAssetUrl();
    }
}
