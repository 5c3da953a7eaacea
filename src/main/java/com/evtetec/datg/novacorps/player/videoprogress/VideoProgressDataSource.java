package com.evtetec.datg.novacorps.player.videoprogress;

import com.evtetec.datg.nebula.pluto.model.Video;

import java.util.Date;
import java.util.Map;

import u9.a_2;
import u9.w_2;

public interface VideoProgressDataSource {

    /**
     * Progress is in whole seconds; lastWatched becomes the stored watch time.
     */
    void saveProgress(Video video, int progressInSeconds, boolean allowContinuePlaying, Date lastWatched, String parentId);

    void saveAllProgress(Map<String, VideoProgress> videoProgress);

    w_2<VideoProgress> getProgress(Video video);

    w_2<Map<String,VideoProgress>> getAllProgress();

    a_2 clearAllProgress();
}
