package com.evtetec.datg.novacorps.player.event;

import com.evtetec.datg.novacorps.player.model.Media;

import u9.k_2;

public interface SegmentChangeService {
    /**
     * Yields the Media for a change of playback segment.
     */
    k_2<Media> getSegmentChange();
}
