package com.evtetec.datg.android.concurrencymonitoring;

import com.evtetec.datg.novacorps.player.MediaPlayer;

import u9.w_2;

/**
 * Implementations add concurrency monitoring to a player and report whether its message may be
 * overridden.
 */
public interface ConcurrencyMonitoringManager {
    /**
     * Callers should use the player it yields, which may differ from the one passed in.
     */
    public w_2<MediaPlayer> decorate(MediaPlayer mediaPlayer);

    boolean getCanOverrideConcurrencyMonitoringMessage();
}
