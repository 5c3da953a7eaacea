/*
 * Pairs a View and a Presenter for a live event screen. The Presenter receives layouts, lifecycle
 * callbacks and button events, and drives the View's countdown, watch button, metadata, related
 * events, error state and playback. The View creates the players as Single requests, one for an
 * event and one for a live layout, which the Presenter subscribes to.
 */
package com.evtetec.datg.android.androidtv.live.liveevent;

import android.content.Context;

import androidx.paging.PagedList;

import com.evtetec.datg.nebula.pluto.model.Layout;
import com.evtetec.datg.nebula.pluto.model.module.EventTile;
import com.evtetec.datg.novacorps.player.MediaPlayer;

import kotlin.Unit;

import io.reactivex.Single;

public interface LiveEvent {

    interface View {

        void showWatchButton();

        void hideWatchButton();

        void showPlayerControls(boolean showAnimation);

        void hidePlayerControls(boolean showAnimation);

        void hideCountdown();

        void startCountdown(long startTime);

        void hideEventEndedMessage();

        void showEventEndedMessage();

        /**
         * Takes six strings in a fixed order, so callers must pass them as sponsor image URL,
         * sponsor text, title, description, event time and subtitle.
         */
        void updateMetadata(String sponsorImageUrl, String sponsorText, String title, String description,
                String eventTime, String subtitle);

        /**
         * Related events arrive as a PagedList, which loads its items in pages instead of all at
         * once.
         */
        void updateRelatedEvents(String parentTitle, PagedList<EventTile> data);

        void hideChannelLogo(boolean silent);

        void showChannelLogo(boolean silent);

        void hideRelatedEvents(boolean silent);

        void showRelatedEvents(boolean silent);

        void hideMetadata(boolean silent);

        void showMetadata(boolean silent);

        Context getContext();

        void close();

        void showErrorMessage(String errorMessage, String buttonText, String currentLayoutSlug);

        void hidePlayback();

        void showPlayback();

        void hideErrorMessage();

        void showPlayerLoadingState();

        void hidePlayerLoadingState();

        /**
         * Both player requests return a Single, so the caller receives the MediaPlayer or an error
         * asynchronously, and nothing is delivered until the caller subscribes.
         */
        Single<MediaPlayer> createEventPlayerRequest();

        Single<MediaPlayer> createLivePlayerRequest(Layout layout);

        boolean focusWatchButton();

        void clearCountdown();

        void goToActivationFlow();
    }

    interface Presenter {

        void loadLayout(Layout layout);

        void destroy();

        void onRetryButtonClicked();

        void onCancelButtonClicked();

        /**
         * Takes the countdown's completion as a Single of Unit instead of a callback.
         */
        void watchCountdownEnd(Single<Unit> countdownEndSingle);

        void onBackButtonClicked();

        void onChannelLogoLoaded(boolean silent);

        void onWatchButtonClicked();

        void onDirectionalButtonClicked();

        void onStopButtonClicked();

        /**
         * onStart and onStop mirror the host's lifecycle, so the Presenter can pause and resume
         * its work to match it.
         */
        void onStart();

        void onStop();

        void onActivationFlowClosed();
    }
}
