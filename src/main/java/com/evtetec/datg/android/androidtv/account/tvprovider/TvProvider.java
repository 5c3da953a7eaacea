package com.evtetec.datg.android.androidtv.account.tvprovider;

import android.app.Activity;

/**
 * The account's TV provider page: the provider the viewer is signed in with, and signing out; or signing in.
 */
public interface TvProvider {

    interface View {
        void showAuthenticated(String header, String message, String subMessage, String providerName, String providerLogoUrl, String signOutButton);

        void showUnauthenticated(String header, String subMessage, String link, String signInButton);

        void showSignOutConfirmation(String header, String message, String confirmButton, String cancelButton);

        void toggleLoading(boolean visible);
    }

    interface Presenter {
        void load();

        void onButtonClick(Activity activity);

        void onSignOutConfirmed();

        void onDestroy();
    }
}
