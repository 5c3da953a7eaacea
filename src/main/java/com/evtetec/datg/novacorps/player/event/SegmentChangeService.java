/*
 * Emits at most one Media for a segment change, or completes without one.
 */
package com.evtetec.datg.novacorps.player.event;

import com.evtetec.datg.novacorps.player.model.Media;

import io.reactivex.Maybe;

public interface SegmentChangeService {
    Maybe<Media> getSegmentChange();
}
