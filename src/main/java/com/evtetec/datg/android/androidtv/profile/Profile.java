/*
 * Declares two contracts for profile work: a Service whose device, parental PIN, preference and
 * favorite-show calls report through RxJava Completable or Single, and a Manager that validates
 * the device, resets the profile and sets one boolean preference.
 */
package com.evtetec.datg.android.androidtv.profile;

import android.content.Context;

import com.evtetec.datg.nebula.profile.model.ProfilePreference;
import com.evtetec.datg.rocket.Response;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface Profile {

    interface Service {

        Completable bindDevice();

        Single<Response> validateDevice(Context context);

        Single<Response> resetParentalPin(String language);

        Completable setPreference(ProfilePreference preference);

        Completable addFavoriteShow(String showId);

        Completable removeFavoriteShow(String showId);

        Single<List<String>> requestFavorites();
    }

    interface Manager {

        Single<Response> validateDevice(Context context);

        Completable resetProfile();

        /**
         * Returns void, so callers get no completion or error signal back.
         */
        void setPreference(boolean enabled);
    }
}
