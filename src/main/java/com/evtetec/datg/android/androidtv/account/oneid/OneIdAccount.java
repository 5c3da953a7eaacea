package com.evtetec.datg.android.androidtv.account.oneid;

import com.evtetec.datg.android.androidtv.oneid.RequestAuthType;

/**
 * The account's OneID page: the account the viewer is signed in to, with its TV provider, and signing out; or
 * creating an account and signing in.
 */
public interface OneIdAccount {

    interface View {
        void showAuthenticated(String header, String message, String providerStatus, String signOutButton);

        void showUnauthenticated(String header, String message, String createButton, String signInButton);

        void showSignOutConfirmation(String header, String message, String confirmButton, String cancelButton);

        void showLicensePlate(RequestAuthType requestAuthType);

        void toggleLoading(boolean visible);
    }

    interface Presenter {
        void initialize();

        void onPrimaryClick();

        void onSecondaryClick();

        void onSignOutConfirmed();

        void onDestroy();
    }
}
