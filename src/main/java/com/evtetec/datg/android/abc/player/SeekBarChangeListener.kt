/*
 * Drives scrub previews and seeking for the player's seek bar. While the user drags, each progress
 * value is rounded down to a whole second, sent to the presenter, and pushed into a subject. The
 * pipeline built in init turns those values into thumbnail loads shown in previewImage, with
 * progressBar visible while a load is pending. onStartTrackingTouch must run before
 * onStopTrackingTouch: it records whether playback was running, and the stop handler uses that to
 * choose between resuming and staying paused after the seek.
 */
package com.evtetec.datg.android.abc.player

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.toMetaFormat
import com.evtetec.datg.android.abc.common.extensions.visible
import com.evtetec.datg.android.abc.common.ui.player.SeekBarWithMarks
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.PublishSubject

class SeekBarChangeListener (private val presenter: VodPlayer.Presenter,
                             private val requestManager: RequestManager,
                             private var thumbnailTime: TextView,
                             private var previewImage: ImageView,
                             private var progressBar: ProgressBar,
                             private val showThumbAlways: Boolean) : SeekBar.OnSeekBarChangeListener{

    /**
     * Set when a touch starts and read when it stops.
     */
    private var wasPlaying = false
    private val previewImageChangedSubject = PublishSubject.create<Int>()

    init {
        // distinctUntilChanged collapses repeated seconds, for example 12340 and 12999 both round
        // to 12000 and trigger one load. DROP discards values that arrive when downstream has not
        // requested more.
        previewImageChangedSubject.distinctUntilChanged().toFlowable(BackpressureStrategy.DROP)
            .map ( {
                Pair(presenter.getThumbnailUrlForTime(it), it)
            })
            .filter ({
                // An empty URL means there is no thumbnail for that time, so the previous image is
                // left in place.
                it.first.isNotEmpty()
            })
            .subscribe({
                requestManager.load(it.first)
                    .placeholder(R.color.dialogBackgroundDark)
                    .dontAnimate()
                    .into(object : DrawableImageViewTarget(previewImage) {
                        // A spinner replaces the time label while the image is fetched.
                        override fun onLoadStarted(placeholder: Drawable?) {
                            super.onLoadStarted(placeholder)
                            progressBar.visible = true
                            thumbnailTime.visible = false
                        }

                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            super.onResourceReady(resource, transition)
                            progressBar.visible = false
                            // only show the time while the preview image is visible
                            if (previewImage.visible) {
                                thumbnailTime.visible = true
                                // it.second is the rounded time that produced this URL, so the
                                // label matches the image.
                                thumbnailTime.text = it.second.toMetaFormat()
                            }
                        }
                    })
            })
    }

    /**
     * Gets positive millis and rounds down to the previous whole second
     */
    private fun roundMillisToPreviousSecondInMillis(millis: Int): Int {
        // Integer division truncates, so 12345 gives 12 then 12000. A negative input would round
        // toward zero, for example -1500 gives -1000.
        return (millis / 1000 * 1000)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only drags are handled. Progress set by code during playback starts no preview or
        // position update.
        if (fromUser) {
            val roundedMillis = roundMillisToPreviousSecondInMillis(progress)
            presenter.updateSeekBarPosition(roundedMillis)
            previewImageChangedSubject.onNext(roundedMillis)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // This is read before startSeek so it reflects playback before the seek begins.
        wasPlaying = !presenter.isVideoPaused
        presenter.startSeek()

        (seekBar as? SeekBarWithMarks)?.showingThumb = true

        thumbnailTime.visible = true
        previewImage.visible = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // A null seek bar seeks to 0.
        val roundedMillis = roundMillisToPreviousSecondInMillis( seekBar?.progress ?: 0 )
        if (wasPlaying) {
            presenter.seekToAndResume(roundedMillis)
        } else {
            presenter.seekTo(roundedMillis)
        }

        // When showThumbAlways is set, the thumb stays visible after the drag.
        if (!showThumbAlways) (seekBar as? SeekBarWithMarks)?.showingThumb = false

        // All three views are hidden even if a load is still pending. A later onResourceReady then
        // finds previewImage hidden and leaves the time label hidden.
        thumbnailTime.visibility = View.GONE
        previewImage.visibility = View.GONE
        progressBar.visibility = View.GONE
    }
}
