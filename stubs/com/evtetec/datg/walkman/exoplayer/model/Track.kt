// Stand-in for the in-house player library (walkman): a track's place in ExoPlayer's mapped track info.
package com.evtetec.datg.walkman.exoplayer.model

data class Track(val groupsIndex: Int = 0, val groupIndex: Int = 0, val trackIndex: Int = 0)
