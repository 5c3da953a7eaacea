package com.evtetec.datg.android.androidtv.profile;

import android.content.Context;

import com.evtetec.datg.nebula.profile.model.ProfilePreference;
import com.evtetec.datg.rocket.Response;

import java.util.List;

import u9.a_2;
import u9.w_2;

public interface Profile {

    interface Service {

        a_2 bindDevice();

        w_2<Response> validateDevice(Context context);

        w_2<Response> resetParentalPin(String pin);

        a_2 setPreference(ProfilePreference preference);

        a_2 addFavoriteShow(String showId);

        a_2 removeFavoriteShow(String showId);

        w_2<List<String>> requestFavorites();
    }

    /**
     * Manager is narrower than Service: it takes the preference as a plain flag rather than a
     * ProfilePreference, and offers no favorites calls.
     */
    interface Manager {

        w_2<Response> validateDevice(Context context);

        a_2 resetProfile();

        void setPreference(boolean enabled);
    }
}
