/*
 * Used in flatMap once the player loads, it passes the VideoPlayer to the navigator's availability
 * checker and returns that Single.
 */
package com.evtetec.datg.android.abc.common

import com.evtetec.datg.nebula.pluto.model.module.VideoPlayer

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class ShowVideoAvailabilityChecker(private val parent: ShowLayoutMapper) :
        Function<VideoPlayer, SingleSource<out ContentAvailability<VideoPlayer>>> {
    override fun apply(it: VideoPlayer) = parent.navigator.contentAvailabilityChecker.check(it)
}
