/*
 * Contract between a live-event screen's presenter and its view. The presenter owns the access
 * checks, the lifecycle hooks and the layout data. The view offers one setup method per event
 * phase, plus calls that render the metadata, the player and the event row.
 */
package com.evtetec.datg.android.abc.live.liveevent;

import com.evtetec.datg.android.abc.common.ui.player.PlayType;
import com.evtetec.datg.nebula.config.model.State;
import com.evtetec.datg.nebula.pluto.model.Layout;
import com.evtetec.datg.nebula.pluto.model.module.TileGroup;

import io.reactivex.Single;

import kotlin.Unit;

public interface LiveEvent {

    interface Presenter {
        String getBackgroundImageUrl();

        Layout getLayout();

        void checkAuthenticationAndPlay();

        void init();

        void onStart();

        void onStop();

        void onDestroy();

        /**
         * The argument is an RxJava Single, so it signals at most once, with either a Unit or an
         * error, and the presenter chooses how to react to each.
         */
        void watchCountdownEnd(Single<Unit> countdownEndObserver);

        boolean getHasAccessAuthN();
    }

    interface View {
        void setupPreCountdown(long secondsLeft);

        void setupPreWithoutCountdown();

        void setupAuthenticatedLiveState();

        void setupUnauthorizedLiveState();

        void setupPostState();

        void showEventMetadata(String liveNow, String airTimeRange, String networkLogo, String eventTitle, String timeRemaining);

        void showLivePlayer(PlayType playType, State state, Layout layout);

        void showEventRow(Layout layout);

        void updateEventRow(TileGroup tileGroup);

        void handleEventState(boolean isLive, boolean isAuthenticated, boolean hasAccessAuthN);
    }
}
