// Stand-in for the in-house player SDK (novacorps): the media player interface the apps drive.
package com.evtetec.datg.novacorps.player;

import android.view.SurfaceHolder;
import android.view.View;
import com.evtetec.datg.groot.telemetry.AdEvent;
import com.evtetec.datg.groot.telemetry.VideoEvent;
import com.evtetec.datg.nebula.entitlement.model.PlayManifest;
import com.evtetec.datg.novacorps.player.ad.Ads;
import com.evtetec.datg.novacorps.player.model.Media;
import com.evtetec.datg.novacorps.player.model.Restriction;
import com.evtetec.datg.walkman.WalkmanException;
import com.evtetec.datg.walkman.model.AudioTrack;
import com.evtetec.datg.walkman.model.CaptionStyle;
import com.evtetec.datg.walkman.model.Metadata;
import com.evtetec.datg.walkman.model.PlaybackStatus;
import com.evtetec.datg.walkman.model.StallingEvent;
import com.evtetec.datg.walkman.model.TextTrack;
import com.evtetec.datg.walkman.util.BitrateUnit;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Pair;

public interface MediaPlayer {
    Single<MediaPlayer> prepare();
    void start();
    /** Plays from {@code position}, a resume point in seconds; with {@code prerollFirst} the preroll plays before it. */
    void startAt(int position, boolean prerollFirst);
    void pause();
    void stop();
    void reset();
    void release();
    boolean canPause();
    boolean isPlaying();
    boolean isInAd();
    boolean isLooping();
    void setLooping(boolean looping);
    int getDuration();
    int getCurrentPosition(TimeUnit timeUnit);
    default int getCurrentPosition() { return getCurrentPosition(TimeUnit.MILLISECONDS); }
    void seekTo(int position);
    Single<MediaPlayer> seekToSingle(int position);
    int getVideoHeight();
    int getVideoWidth();
    int getStreamQuality();
    void setStreamQuality(int bitrate);
    void setDisplay(SurfaceHolder surfaceHolder);
    void setScreenOnWhilePlaying(boolean screenOn);
    void setVideoScalingMode(int mode);
    void setVolume(float leftVolume, float rightVolume);
    void setCaptionLayout(View view);
    void setCaptionPreviewText(int fontScale, int backgroundOpacity, String text);
    void setCaptionStyle(CaptionStyle style);
    void setCaptionsEnabled(boolean enabled);
    String getThumbnailUrlForTime(int position, Metadata metadata);
    default String getThumbnailUrlForTime(int position) { return getThumbnailUrlForTime(position, null); }
    Ads getAds();
    AdEvent getAdEvent();
    VideoEvent getVideoEvent();
    ConcurrencyMonitoringData getConcurrencyMonitoringData();
    List<Restriction> getRestrictions();
    default VideoInfo getVideoInfo() { throw new UnsupportedOperationException(); }
    Observable<PlayManifest> authorizationUpdatedObservable();
    Observable<Integer> bufferingUpdateObservable();
    Observable<MediaPlayer> completionObservable();
    Observable<Metadata> contentChangedObservable();
    Observable<WalkmanException> errorObservable();
    Observable<Pair<String, String>> infoObservable();
    Observable<Media> mediaChangedObservable();
    Single<Media> mediaStartedSingle();
    Observable<Metadata> metadataObservable();
    Observable<Integer> positionBoundaryCrossedObservable(int[] positions);
    default Observable<Integer> positionBoundaryCrossedObservable(int position) { return positionBoundaryCrossedObservable(new int[]{position}); }
    Observable<Integer> positionUpdatedObservable();
    Observable<MediaPlayer> seekObservable();
    Observable<StallingEvent> stallingObservable();
    Observable<Long> streamQualityObservable(BitrateUnit bitrateUnit);
    Observable<Pair<Integer, Integer>> videoSizeChangedObservable();
    default List<AudioTrack> getAudioTracks() { return Collections.emptyList(); }
    default List<TextTrack> getTextTracks() { return Collections.emptyList(); }
    default int getCurrentAudioTrackPosition() { return -1; }
    default int getCurrentTextTrackPosition() { return -1; }
    default Single<Integer> selectAudioTrackSingle(int position) { return Single.error(new UnsupportedOperationException()); }
    default Single<Integer> selectTextTrackSingle(int position) { return Single.error(new UnsupportedOperationException()); }
    default Observable<Integer> audioTrackChangedObservable() { return Observable.empty(); }
    default Observable<Integer> textTrackChangedObservable() { return Observable.empty(); }
    default Observable<PlaybackStatus> playbackStatusObservable() { return Observable.empty(); }
}
