package com.evtetec.datg.android.androidtv.oneid;

/**
 * An invitation to create an account or sign in to one, or to go on without.
 */
public interface OneIdUpsell {

    interface View {
        void loadContent(String header, String message, String createButton, String signInButton, String cancelButton);

        void showLicensePlate(RequestAuthType requestAuthType);

        void close();
    }

    interface Presenter {
        void initialize();

        void onCreateClick();

        void onSignInClick();

        void onCancelClick();
    }
}
