/*
 * Wraps a media player through a Single and reports whether the concurrency-monitoring message may
 * be overridden.
 */
package com.evtetec.datg.android.concurrencymonitoring;

import com.evtetec.datg.novacorps.player.MediaPlayer;

import io.reactivex.Single;

public interface ConcurrencyMonitoringManager {
    public Single<MediaPlayer> decorate(MediaPlayer mediaPlayer);

    boolean getCanOverrideConcurrencyMonitoringMessage();
}
