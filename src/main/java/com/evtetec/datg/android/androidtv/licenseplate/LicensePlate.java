package com.evtetec.datg.android.androidtv.licenseplate;

import android.content.Context;

import u9.a_2;

/**
 * Screen contract split into View and Presenter. The View exposes a_2 through
 * getActivationCompletable and renders the code as separate chars.
 */
public interface LicensePlate {

    interface View {

        a_2 getActivationCompletable();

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
