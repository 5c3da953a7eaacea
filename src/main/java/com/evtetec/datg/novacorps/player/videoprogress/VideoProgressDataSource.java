/*
 * Stores watch progress per video. A single save takes seconds watched, a continue flag, the
 * last-watched date and a parent id. A bulk save takes a map of VideoProgress. Reads and clearing
 * run asynchronously.
 */
package com.evtetec.datg.novacorps.player.videoprogress;

import com.evtetec.datg.nebula.pluto.model.Video;

import java.util.Date;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface VideoProgressDataSource {

    void saveProgress(Video video, int progressInSeconds, boolean allowContinuePlaying, Date lastWatched, String parentId);

    void saveAllProgress(Map<String, VideoProgress> videoProgress);

    Single<VideoProgress> getProgress(Video video);

    Single<Map<String,VideoProgress>> getAllProgress();

    Completable clearAllProgress();
}
