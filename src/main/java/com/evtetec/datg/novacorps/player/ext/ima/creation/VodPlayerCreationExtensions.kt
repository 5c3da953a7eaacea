/*
 * Builds VOD media players that play IMA ads, each returned as a Single. Both builders set up the
 * SDK settings, an ad display container with friendly obstructions registered on it, and an ads
 * request whose content progress comes from a Playhead. On subscription they attach loaded and
 * error listeners to the ads loader and then request ads. A loaded AdsManager is wrapped in
 * DefaultImaAds and then mapped into an ImaVodMediaPlayer that gets the same Playhead. One builder
 * uses an SDK-owned ad player; the other plays ads through an ImaAdBreakPlayer, which it hands to
 * the media player.
 */
package com.evtetec.datg.novacorps.player.ext.ima.creation

import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.novacorps.player.MediaPlayer
import com.evtetec.datg.novacorps.player.creation.VodPlayerCreation
import com.evtetec.datg.novacorps.player.ext.ima.ad.DefaultImaAds
import com.evtetec.datg.novacorps.player.ext.ima.ad.DefaultImaReactiveInternalEvents
import com.evtetec.datg.novacorps.player.ext.ima.ad.ImaAds
import com.evtetec.datg.novacorps.player.ext.ima.player.ImaVodMediaPlayer
import com.evtetec.datg.novacorps.player.ext.ima.player.Playhead
import com.evtetec.datg.novacorps.player.ext.ima.player.exo.ImaAdBreakPlayer
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsRequest
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import io.reactivex.Single

fun VodPlayerCreation.imaVodPlayer(
    mediaPlayerParams: MediaPlayerCreationParams,
    imaParams: ImaPlayerCreationParams
): Single<MediaPlayer> {
    // One Playhead is both the request's content progress provider and the resulting player's
    // playhead, so the SDK reads progress from whatever that player reports into it.
    val playhead = Playhead()
    val sdkFactory = ImaSdkFactory.getInstance()

    // Configure the SDK settings.
    val settings = sdkFactory.createImaSdkSettings().apply {
        ppid = imaParams.ppid
        isDebugMode = imaParams.debugMode
    }

    // Create an ad display container.
    val adDisplayContainer: AdDisplayContainer =
        ImaSdkFactory.createAdDisplayContainer(imaParams.adViewContainer, ImaSdkFactory.createSdkOwnedPlayer(mediaPlayerParams.context, imaParams.adViewContainer)).apply {
            adContainer = imaParams.adViewContainer
            // Obstructions are registered before the container is used to create the ads loader
            // below.
            registerObstructions(imaParams, sdkFactory, this)
        }

    // Create an ad request with our ad tag and content progress provider.
    val request: AdsRequest = sdkFactory.createAdsRequest().apply {
        adTagUrl = imaParams.adTagUrl
        contentProgressProvider = playhead
        // Only this builder declares that ads will autoplay; the ExoPlayer builder leaves the SDK
        // default.
        setAdWillAutoPlay(true)
    }

    // The loader is created as soon as this function runs, but no ads are requested until the
    // Single is subscribed.
    val adsLoader = sdkFactory.createAdsLoader(mediaPlayerParams.context, settings, adDisplayContainer)

    // The loader is shared across subscriptions, so each subscription adds another pair of
    // listeners and sends another request.
    return Single.create<ImaAds> { emitter ->
        // Add listeners for when ads are loaded and for errors.
        adsLoader.addAdsLoadedListener { adsManagerLoadedEvent ->
            // Ads were successfully loaded, so get the AdsManager instance. AdsManager has
            // events for ad playback and errors.
            val adsManager: AdsManager = adsManagerLoadedEvent.adsManager

            // Attach event and error event listeners.
            val events = DefaultImaReactiveInternalEvents()

            // A single events object receives both error and ad events from the manager and is
            // then handed to DefaultImaAds.
            adsManager.addAdErrorListener(events)
            adsManager.addAdEventListener(events)

            val ads: ImaAds = DefaultImaAds(
                imaAdsLoader = adsLoader,
                imaAdsManager = adsManager,
                imaInternalEvents = events,
                adDisplayContainer = adDisplayContainer,
                displayImaCountdown = imaParams.displayImaCountdown,
                enablePreload = imaParams.enablePreload,
                playerMimeTypesSupported = listOf(
                    "application/x-mpegURL",
                    "application/dash+xml",
                    "video/mp4",
                    "video/mpeg",
                    "video/webm",
                    "video/3gpp",
                    "video/ogg",
                    "audio/mpeg",
                    "audio/mp4"
                )
            )
            // If the subscriber disposed before ads loaded, the manager is destroyed instead of
            // emitted, so nothing keeps a live AdsManager.
            if (!emitter.isDisposed) emitter.onSuccess(ads) else adsManager.destroy()
        }

        // Loader-level errors become an Oops tagged with the player component and the ads loader
        // element; after disposal the error is dropped.
        adsLoader.addAdErrorListener { adErrorEvent ->
            if (!emitter.isDisposed) {
                emitter.onError(Oops(
                    message = adErrorEvent.error.message,
                    component = Component.NOVA_CORPS_PLAYER,
                    element = Element.IMA_ADS_LOADER
                ))
            }
        }

        // Request the ad. After the ad is loaded, the loaded listener above will be called.
        adsLoader.requestAds(request)
    }.map { imaAdsManager -> ImaVodMediaPlayer(
        assetUrl = mediaPlayerParams.assetUrl,
        headers = mediaPlayerParams.assetProperties?.toMap<Any, Any>(),
        imaAds = imaAdsManager,
        playhead = playhead,
        player = mediaPlayerParams.player,
        media = mediaPlayerParams.media,
        manifest = mediaPlayerParams.playManifest,
        info = mediaPlayerParams.externalSubtitles
    ) as MediaPlayer }
}

/**
 * Same flow as imaVodPlayer, but ads render through an ImaAdBreakPlayer instead of an SDK-owned
 * player, and the request does not declare autoplay.
 */
fun VodPlayerCreation.imaVodPlayerWithExoPlayer(
    mediaPlayerParams: MediaPlayerCreationParams,
    imaParams: ImaPlayerCreationParams
): Single<MediaPlayer> {
    val playhead = Playhead()
    // This player is created eagerly. It is released on a loader error or when ads load after
    // disposal; otherwise the resulting ImaVodMediaPlayer receives it as adsPlayer.
    val exoPlayer = ImaAdBreakPlayer(mediaPlayerParams.context)
    val sdkFactory = ImaSdkFactory.getInstance()

    // Configure the SDK settings.
    val settings = sdkFactory.createImaSdkSettings().apply {
        ppid = imaParams.ppid
        isDebugMode = imaParams.debugMode
    }

    // Create an ad display container.
    val adDisplayContainer: AdDisplayContainer =
        ImaSdkFactory.createAdDisplayContainer(imaParams.adViewContainer, exoPlayer).apply {
            // Unlike the other builder, adContainer is not assigned here; the view is passed only
            // to the factory call.
            registerObstructions(imaParams, sdkFactory, this)
        }

    // Create an ad request with our ad tag and content progress provider.
    val request: AdsRequest = sdkFactory.createAdsRequest().apply {
        adTagUrl = imaParams.adTagUrl
        contentProgressProvider = playhead
    }

    // As above, the loader exists from this point, and listeners plus a request are added per
    // subscription.
    val adsLoader = sdkFactory.createAdsLoader(mediaPlayerParams.context, settings, adDisplayContainer)

    return Single.create<ImaAds> { emitter ->
        // Add listeners for when ads are loaded and for errors.
        adsLoader.addAdsLoadedListener { adsManagerLoadedEvent ->
            // Ads were successfully loaded, so get the AdsManager instance. AdsManager has
            // events for ad playback and errors.
            val adsManager: AdsManager = adsManagerLoadedEvent.adsManager

            // Attach event and error event listeners.
            val events = DefaultImaReactiveInternalEvents()

            adsManager.addAdErrorListener(events)
            adsManager.addAdEventListener(events)

            // Supported MIME types come from the ExoPlayer-based ad player rather than from a
            // fixed list.
            val ads: ImaAds = DefaultImaAds(
                imaAdsLoader = adsLoader,
                imaAdsManager = adsManager,
                imaInternalEvents = events,
                adDisplayContainer = adDisplayContainer,
                displayImaCountdown = imaParams.displayImaCountdown,
                enablePreload = imaParams.enablePreload,
                playerMimeTypesSupported = exoPlayer.supportedMimeTypes
            )
            // On disposal, both the manager and the ad break player are freed, because neither
            // reaches a subscriber.
            if (!emitter.isDisposed) emitter.onSuccess(ads) else { adsManager.destroy(); exoPlayer.release() }
        }

        adsLoader.addAdErrorListener { adErrorEvent ->
            exoPlayer.release()
            if (!emitter.isDisposed) {
                emitter.onError(Oops(
                    message = adErrorEvent.error.message,
                    component = Component.NOVA_CORPS_PLAYER,
                    element = Element.IMA_ADS_LOADER
                ))
            }
        }

        // Request the ad. After the ad is loaded, the loaded listener above will be called.
        adsLoader.requestAds(request)
    }.map { imaAdsManager -> ImaVodMediaPlayer(
        assetUrl = mediaPlayerParams.assetUrl,
        headers = mediaPlayerParams.assetProperties?.toMap<Any, Any>(),
        imaAds = imaAdsManager,
        playhead = playhead,
        player = mediaPlayerParams.player,
        media = mediaPlayerParams.media,
        manifest = mediaPlayerParams.playManifest,
        info = mediaPlayerParams.externalSubtitles,
        adsPlayer = exoPlayer
    ) as MediaPlayer }
}

/**
 * Converts each configured obstruction into an IMA friendly obstruction and registers it on the
 * container; an empty list registers nothing.
 */
private fun registerObstructions(
    params: ImaPlayerCreationParams,
    factory: ImaSdkFactory,
    container: AdDisplayContainer
) {
    val friendlyObstructions = params.adPlayerObstructions.map {
        // This when is an expression with no else branch, so any new ObstructionPurpose value will
        // not compile until it is given a mapping here.
        val purpose = when (it.purpose) {
            ObstructionPurpose.CLOSE_AD -> FriendlyObstructionPurpose.CLOSE_AD
            ObstructionPurpose.OTHER -> FriendlyObstructionPurpose.OTHER
            ObstructionPurpose.NOT_VISIBLE -> FriendlyObstructionPurpose.NOT_VISIBLE
            // PLAYER_CONTROLS is the one purpose whose IMA name differs: it maps to
            // VIDEO_CONTROLS.
            ObstructionPurpose.PLAYER_CONTROLS -> FriendlyObstructionPurpose.VIDEO_CONTROLS
        }
        factory.createFriendlyObstruction(it.view, purpose, it.reason)
    }
    // All obstructions are created first, then registered in the same order as in
    // params.adPlayerObstructions.
    friendlyObstructions.forEach(container::registerFriendlyObstruction)
}
