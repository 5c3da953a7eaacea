/*
 * Drives ad playback through pause and in-ad checks, start, pause, resume and stop calls, and a
 * seek that emits the player.
 */
package com.evtetec.datg.novacorps.player.ad;

import com.evtetec.datg.novacorps.player.MediaPlayer;

import io.reactivex.Single;

public interface AdControls {
    boolean canPause();

    boolean isInAd();

    void startAt(int positionInMsec, boolean happenedAfterResume);

    void pause();

    void resume();

    Single<MediaPlayer> seekToSingle(int positionInMsec);

    void stop();
}
