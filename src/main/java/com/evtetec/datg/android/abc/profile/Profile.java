/*
 * Declares three contracts for user profiles and leaves the implementation to other classes.
 * Repository reads and writes local state synchronously and exposes group changes through a
 * PublishSubject. Manager is the widest contract: it mixes plain accessors with RxJava Single and
 * Completable results for profile edits, device binding, favorites and history. Service returns
 * only Rx types for remote calls. Many Manager and Service methods share a name and result type,
 * though their createProfile results differ.
 */
package com.evtetec.datg.android.abc.profile;

import android.content.Context;

import com.evtetec.datg.nebula.pluto.model.module.UserProfile;
import com.evtetec.datg.nebula.profile.model.AnonymousBind;
import com.evtetec.datg.nebula.profile.model.ProfilePreference;
import com.evtetec.datg.nebula.profile.model.User;
import com.evtetec.datg.nebula.profile.model.UserList;
import com.evtetec.datg.rocket.Response;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Set;

public interface Profile {

    /**
     * Each method here returns a plain value or nothing, so results are available at once. The one
     * exception is the group subject.
     */
    interface Repository {
        UserProfile getCurrentProfile();

        User.Group getProfile();

        /**
         * A PublishSubject only delivers items emitted after subscription, so a subscriber misses
         * any group change made before it subscribed.
         */
        PublishSubject<User.Group> getProfileGroupSubject();

        /**
         * The getter and setter at this line and the next form a single boolean flag that any
         * holder of the repository can read or overwrite.
         */
        boolean getRecoveredCurrentProfile();

        void setRecoveredCurrentProfile(boolean recoveredProfile);

        void saveCurrentProfile(UserProfile userProfile);

        UserProfileList getProfiles();

        UserProfileList getProfilesFromStorage();

        void saveCurrentProfiles(UserProfileList profiles);

        void deleteCurrentProfile();

        void saveEditProfile(UserProfile profile);

        void saveProfileToCache(UserProfile profile);

        void deleteProfileFromCache(UserProfile profile);

        /**
         * The first argument is the profile already cached and the second is the profile that
         * replaces it.
         */
        void replaceProfileInCache(UserProfile profile, UserProfile profileWithId);

        void clearProfileCache();

        void saveProfiles(List<UserProfile> userProfiles);
    }

    /**
     * Single results deliver one value or an error, and Completable results signal only success or
     * failure. The remaining methods answer synchronously.
     */
    interface Manager {
        User.Group getCurrentGroup();

        UserProfile getCurrentProfile();

        boolean recoveredCurrentProfile();

        void saveCurrentProfile(UserProfile userProfile);

        void removeCurrentProfile();

        /**
         * This is typed as an Observable, unlike the Repository's PublishSubject, so callers can
         * only listen and cannot push groups into it.
         */
        Observable<User.Group> getProfileGroupObservable();

        Completable bindWithOneId();

        Completable syncVideoHistory();

        /**
         * Results in a UserProfile, while Service.createProfile results in a User.
         */
        Single<UserProfile> createProfile(UserProfile profile);

        Single<Response> editProfile(UserProfile profile);

        Single<Response> deleteProfile(UserProfile profile);

        Single<Response> bindDevice(Context context);

        Single<Response> validate(String code);

        Single<Response> validateDevice(Context context);

        Completable updateLocalVideoProgress();

        List<UserProfile> getProfileCache();

        Completable setNotificationPreference(boolean receivePushNotifications);

        Single<Response> resetParentalPin(String pin);

        Single<UserProfile> postProfile(UserProfile userProfile);

        Completable loadRemoteFavoriteList();

        Single<Response> addFavoriteShow(String showId);

        Single<Response> removeFavoriteShow(String showId);

        Single<Response> updateFavoriteShows(Set<String> showIds);

        Single<Response> clearFavoriteList();

        Single<Response> clearSearchHistory();

        /**
         * Answers asynchronously, whereas isLocalFavoriteShow below returns at once.
         */
        Single<Boolean> isFavoriteShow(String id);

        boolean isLocalFavoriteShow(String id);

        Set<String> getFavoritesList();
    }

    /**
     * Every method returns a Single or Completable, so each result arrives asynchronously and
     * failures come through the Rx error channel rather than as thrown exceptions.
     */
    interface Service {
        Single<UserList> getProfiles();

        Single<User> createProfile(UserProfile profile);

        Single<Response> editProfile(UserProfile profile);

        Single<Response> deleteProfile(UserProfile profile);

        Single<Response> bindMvpd(String apiKey);

        Single<AnonymousBind> anonymousBind();

        Completable setPreference(ProfilePreference preference);

        Single<Response> bindDevice(Context context);

        Single<Response> validate(String code);

        Single<Response> validateDevice(Context context);

        Completable bindWithOneId();

        Single<Response> resetParentalPin(String pin);

        Single<Response> addFavoriteShow(String showId);

        Single<Response> removeFavoriteShow(String showId);

        Single<Response> clearFavoriteList();

        Single<Response> clearSearchHistory();

        /**
         * Favorites come back here as a List of ids, but updateFavoriteShows takes a Set, so
         * duplicates in this list collapse when it is sent back.
         */
        Single<List<String>> requestFavorites();

        Single<Response> updateFavoriteShows(Set<String> showIds);
    }
}
