/*
 * Declares the contract for an IMA-backed ad controller built on Ads: streams for errors, stalls,
 * remaining ad seconds, clicks and whether content should play, plus playback commands and state
 * flags.
 */
package com.evtetec.datg.novacorps.player.ext.ima.ad

import com.evtetec.datg.groot.Oops
import com.evtetec.datg.novacorps.player.ad.Ads
import com.evtetec.datg.novacorps.player.ad.model.AdInfo
import com.evtetec.datg.walkman.model.StallingEvent

import io.reactivex.Observable

interface ImaAds : Ads {

    val errors: Observable<Oops>
    val stalls: Observable<StallingEvent>
    val adRemainingSeconds: Observable<Int>
    val adClicked: Observable<AdInfo>
    val shouldPlayContent: Observable<Boolean>

    fun discard()
    fun onPlaybackStarted()
    fun start()
    fun skip()
    fun pause()
    fun resume()
    fun contentCompleted()
    val isInAd: Boolean
    val isPlaying: Boolean

    val shouldWaitForPreroll: Boolean

}
