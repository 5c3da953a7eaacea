/*
 * The fragment implements View and the presenter calls it; the presenter fills the page, runs the
 * clear on click and releases its work in onDestroy.
 */
package com.evtetec.datg.android.androidtv.account.settings;

/**
 * The account's settings page: clearing the viewing history.
 */
public interface Settings {

    interface View {
        void loadClearHistory(String header, String message, String buttonText);

        void showHistoryCleared(String buttonText);

        void showError(String message);

        void toggleLoading(boolean visible);
    }

    interface Presenter {
        void loadContent();

        void onClearHistoryClick();

        void onDestroy();
    }
}
