/*
 * Reads VideoProgress entries as Singles, either all of them or one by video id, and inserts one,
 * inserts a list or deletes all through void calls.
 */
package com.evtetec.datg.novacorps.player.videoprogress.database;

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgress;

import java.util.List;

import io.reactivex.Single;

public interface VideoProgressDao {
    Single<List<VideoProgress>> getAll();

    Single<VideoProgress> getProgressByVideoId(String videoId);

    void insert(VideoProgress videoProgress);

    void insertAll(List<VideoProgress> videoProgress);

    void deleteAll();
}
