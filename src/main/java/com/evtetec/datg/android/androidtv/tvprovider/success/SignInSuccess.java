package com.evtetec.datg.android.androidtv.tvprovider.success;

import java.util.List;

/**
 * The screen after a TV-provider sign-in: the provider, and which of the app's channels it carries.
 */
public interface SignInSuccess {

    interface View {
        void loadContent(String title, String message, String buttonText, String providerLogoUrl);

        void loadChannels(List<ChannelData> channels);

        void close();
    }

    interface Presenter {
        void initialize();

        void onPrimaryClick();

        void onDestroy();
    }
}
