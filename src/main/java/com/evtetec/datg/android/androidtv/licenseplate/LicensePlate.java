package com.evtetec.datg.android.androidtv.licenseplate;

import android.content.Context;

import io.reactivex.Completable;

/**
 * Screen contract split into View and Presenter. The View exposes Completable through
 * getActivationCompletable and renders the code as separate chars.
 */
public interface LicensePlate {

    interface View {

        Completable getActivationCompletable();

        void close();

        void loadHeader(String title);

        void loadFooter(String footer);

        /**
         * Link and bold parts come apart from the full text, each with its own color.
         */
        void loadSteps(String text, String link, String bold, int linkColor, int boldColor);

        void loadButton(String text);

        void setButtonVisible(boolean visible);

        void loadExpirationMessage(String expiration);

        void loadCode(char[] chars);

        void toggleLoading(boolean visible);

        void toggleCodeLoading(boolean visible);

        void showError(String error);
    }

    interface Presenter {

        void initialize(Context context);

        void refreshCode();

        void onSignIn();

        void destroy();

        void onRefreshClick();

    }
}
