package com.evtetec.datg.android.androidtv.reboarding;

/**
 * The sign-in prompt at startup: a welcome that invites the viewer to sign in to OneID or go on, the OneID code
 * screen, and a welcome back once signed in.
 */
public interface Reboarding {

    interface View {
        void showWelcome(String header, String primaryMessage, String secondaryMessage, String primaryButton, String secondaryButton);

        void showLicensePlate();

        void showSuccess(String header, String message, String primaryButton);

        void close();
    }

    interface Presenter {
        void initialize();

        void onSignInClick();

        void onSkipClick();

        void onSuccessClick();

        void onDestroy();
    }
}
