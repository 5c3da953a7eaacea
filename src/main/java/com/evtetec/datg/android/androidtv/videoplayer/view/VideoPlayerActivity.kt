package com.evtetec.datg.android.androidtv.videoplayer.view

/** The full-screen video player, opened from a tile, the live guide or a deep link. */
class VideoPlayerActivity : BaseVideoPlayerActivity()
