// Stand-in for the in-house Omniture wrapper (groot.omniture): the events the trackers build, each handed to Groot as an OmnitureEvent.
package com.evtetec.datg.groot.omniture

import android.content.Context
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.omniture.OmnitureConstants.EventNames
import com.evtetec.datg.groot.omniture.OmnitureConstants.EventTypes as T
import com.evtetec.datg.groot.omniture.OmnitureConstants.EventKeys as K
import java.util.Date

class OmnitureLayout(val layout_title: String?, val layout_type: String?)

class OmnitureModule(val module_title: String, val module_type: String, val module_position: Int)

class OmnitureFromMetadata(val fromTitle: String?, val fromTrackCode: String?, val fromId: String?)

class OmnitureToMetadata(val toTitle: String?, val toTrackCode: String?, val toId: String?)

enum class OmniturePlayType { GENERAL, CONTINUOUS, END_CARD_CLICK, DEEPLINK, AUTO }

enum class OmnitureVideoStartSource { MANUAL, RECOMMENDED }

private typealias Data = Pair<String, Any?>

internal fun video(showLanguage: String?, showGenre: String?, showTitle: String?, showPrefix: String?, authRequired: Boolean?,
                   id: String?, trackCode: String?, digitalOnly: Boolean?, videoType: String?, dayPart: String?, airTime: Any?,
                   availableDate: Any?, duration: Int?, videoTitle: String?): Array<Data> = arrayOf(
    K.CONTENT_LANGUAGE to showLanguage, K.VIDEO_GENRE to showGenre, K.VIDEO_SHOW_NAME to showTitle, K.VIDEO_PREFIX to showPrefix,
    K.CONTENT_LOCK_FLAG to authRequired, K.VIDEO_ID to id, K.VIDEO_TRACK_CODE to trackCode, K.DIGITAL_FLAG to digitalOnly,
    K.VIDEO_CONTENT_TYPE to videoType, K.VIDEO_DAYPART to dayPart, K.VIDEO_AIRDATE to airTime,
    K.EPISODE_RELEASE_DATE to availableDate, K.VIDEO_LENGTH to duration, K.VIDEO_TITLE to videoTitle)

private fun toData(metadata: OmnitureToMetadata?): Array<Data> =
    arrayOf("to_title" to metadata?.toTitle, "to_track_code" to metadata?.toTrackCode, "to_id" to metadata?.toId)

/**
 * Base of the events: fields given at construction go with every event it sends.
 */
abstract class OmnitureMeasurement(private val name: String, private vararg val fields: Data) {
    protected fun send(type: String, layout: OmnitureLayout?, module: OmnitureModule?, vararg data: Data) {
        Groot.log(OmnitureEvent(name, type, mutableMapOf(*fields,
            K.SITE_SECTION to layout?.layout_title, K.SECTION_PAGE to layout?.layout_type,
            "module_title" to module?.module_title, "module_type" to module?.module_type,
            K.MODULE_POSITION_NUMBER to module?.module_position, *data)))
    }
}

class OmniturePageEvent : OmnitureMeasurement(EventNames.PAGE) {
    fun homeAppear() = send(T.HOME_APPEAR, null, null)

    fun simpleAppear(layout: OmnitureLayout, module: OmnitureModule?, videoNetwork: String? = null) =
        send(T.SIMPLE_APPEAR, layout, module, K.VIDEO_NETWORK to videoNetwork)

    fun simpleClick(layout: OmnitureLayout, module: OmnitureModule?, ctaText: String, modulePosition: Int?,
                    showTitle: Boolean = false, videoNetwork: String? = null) =
        send(T.SIMPLE_CLICK, layout, module, K.CTA_TEXT to ctaText, K.POSITION_NUMBER to modulePosition,
            "show_title" to showTitle, K.VIDEO_NETWORK to videoNetwork)

    fun castConnection(layout: OmnitureLayout, module: OmnitureModule?, ctaText: String) =
        send(T.STREAM_SEND, layout, module, K.CTA_TEXT to ctaText)

    fun collectionAppear(layout: OmnitureLayout, module: OmnitureModule?, collectionName: String, collectionTitle: String?,
                         videoStartSource: String? = null) =
        send(T.COLLECTION_APPEAR, layout, module, K.COLLECTION_NAME to collectionName, K.PLAYLIST_NAME to collectionTitle,
            K.VIDEO_START_SOURCE to videoStartSource)

    fun collectionClick(videoNetwork: String?, layout: OmnitureLayout, module: OmnitureModule?, ctaText: String,
                        modulePosition: Int, collectionTitle: String, collectionName: String?, videoStartSource: String?) =
        send(T.COLLECTION_CLICK, layout, module, K.VIDEO_NETWORK to videoNetwork, K.CTA_TEXT to ctaText,
            K.POSITION_NUMBER to modulePosition, K.PLAYLIST_NAME to collectionTitle, K.COLLECTION_NAME to collectionName,
            K.VIDEO_START_SOURCE to videoStartSource)

    fun showAppear(layout: OmnitureLayout, module: OmnitureModule?, collectionTitle: String?, showLanguage: String?,
                   showGenre: String?, showTitle: String?, showPrefix: String?, videoNetwork: String?) =
        send(T.SHOW_APPEAR, layout, module, K.PLAYLIST_NAME to collectionTitle, K.VIDEO_NETWORK to videoNetwork,
            *video(showLanguage, showGenre, showTitle, showPrefix, null, null, null, null, null, null, null, null, null, null))

    fun showClick(layout: OmnitureLayout, module: OmnitureModule?, ctaText: String, modulePosition: Int, collectionTitle: String?,
                  showLanguage: String?, showGenre: String?, showTitle: String, showPrefix: String?, videoNetwork: String?,
                  videoStartSource: String? = null) =
        send(T.SHOW_CLICK, layout, module, K.CTA_TEXT to ctaText, K.POSITION_NUMBER to modulePosition,
            K.PLAYLIST_NAME to collectionTitle, K.VIDEO_NETWORK to videoNetwork, K.VIDEO_START_SOURCE to videoStartSource,
            *video(showLanguage, showGenre, showTitle, showPrefix, null, null, null, null, null, null, null, null, null, null))

    fun videoClick(layout: OmnitureLayout, module: OmnitureModule?, moduleTitle: String?, modulePosition: Int,
                   collectionTitle: String?, showLanguage: String? = null, showGenre: String? = null, showTitle: String? = null,
                   showPrefix: String? = null, authRequired: Boolean? = null, id: String? = null, trackCode: String? = null,
                   digitalOnly: Boolean? = null, videoType: String? = null, dayPart: String? = null, airTime: Date? = null,
                   availableDate: Date? = null, duration: Int? = null, videoTitle: String? = null, videoNetwork: String? = null,
                   autoPlayed: Boolean = false, videoStartSource: String? = null) =
        send(T.VIDEO_CLICK, layout, module, K.CTA_TEXT to moduleTitle, K.POSITION_NUMBER to modulePosition,
            K.PLAYLIST_NAME to collectionTitle, K.VIDEO_NETWORK to videoNetwork, "auto_played" to autoPlayed,
            K.VIDEO_START_SOURCE to videoStartSource, *video(showLanguage, showGenre, showTitle, showPrefix, authRequired, id,
                trackCode, digitalOnly, videoType, dayPart, airTime, availableDate, duration, videoTitle))

    fun searchResultsPageAppears(layout: OmnitureLayout, module: OmnitureModule?, searchWord: String, resultCount: Int,
                                 videoNetwork: String?) =
        send(T.SEARCH_RESULTS_APPEAR, layout, module, K.SEARCH_KEYWORD to searchWord, K.SEARCH_RESULTS_COUNT to resultCount,
            K.VIDEO_NETWORK to videoNetwork)
}

class OmnitureLaunchEvent : OmnitureMeasurement(EventNames.LAUNCH) {
    fun app(context: Context, videoNetwork: String?) = send(T.APP_LAUNCH, null, null, K.VIDEO_NETWORK to videoNetwork)

    fun firstLaunch(context: Context, videoNetwork: String?) =
        send(T.APP_FIRST_LAUNCH, null, null, K.VIDEO_NETWORK to videoNetwork)

    fun deeplinkHome() = send(T.DEEPLINK_BRAZE_HOME, null, null)

    fun deeplinkLive(brazeDeeplink: Boolean) =
        send(if (brazeDeeplink) T.DEEPLINK_BRAZE_LIVE else T.DEEPLINK_LAUNCH_LIVE, null, null)

    fun deeplinkShow(showLanguage: String?, showGenre: String?, showTitle: String?, showPrefix: String?, videoNetwork: String?,
                     brazeDeeplink: Boolean) =
        send(if (brazeDeeplink) T.DEEPLINK_BRAZE_SHOW else T.DEEPLINK_LAUNCH_SHOW, null, null, K.VIDEO_NETWORK to videoNetwork,
            *video(showLanguage, showGenre, showTitle, showPrefix, null, null, null, null, null, null, null, null, null, null))

    fun deeplinkVod(showLanguage: String?, showTitle: String?, showGenre: String?, showPrefix: String?, authRequired: Boolean,
                    id: String?, trackCode: String?, digitalOnly: Boolean, videoType: String?, dayPart: String?, airTime: Date?,
                    availableDate: Date?, duration: Int?, videoTitle: String?, elapsedTime: Int, videoNetwork: String?,
                    brazeDeeplink: Boolean) =
        send(if (brazeDeeplink) T.DEEPLINK_BRAZE_VOD else T.DEEPLINK_LAUNCH_VOD, null, null, K.EPISODE_TIMING to elapsedTime,
            K.VIDEO_NETWORK to videoNetwork, *video(showLanguage, showGenre, showTitle, showPrefix, authRequired, id, trackCode,
                digitalOnly, videoType, dayPart, airTime, availableDate, duration, videoTitle))
}

class OmnitureOneIdEvent : OmnitureMeasurement(EventNames.ONE_ID) {
    private fun oneId(type: String, layout: OmnitureLayout, module: OmnitureModule?, videoNetwork: String?) =
        send(type, layout, module, K.VIDEO_NETWORK to videoNetwork)

    fun loginConfirmation(layout: OmnitureLayout, module: OmnitureModule?, videoNetwork: String?) =
        oneId(T.ONE_ID_LOGIN_CONFIRMATION, layout, module, videoNetwork)

    fun loginSuccess(layout: OmnitureLayout, module: OmnitureModule?, videoNetwork: String?) =
        oneId(T.ONE_ID_LOGIN_SUCCESS, layout, module, videoNetwork)

    fun partialProfileUpdatePageView(layout: OmnitureLayout, module: OmnitureModule?, videoNetwork: String?) =
        oneId(T.ONE_ID_PARTIAL_PROFILE_UPDATE_PAGE_VIEW, layout, module, videoNetwork)

    fun profileUpdate(layout: OmnitureLayout, module: OmnitureModule?, videoNetwork: String?) =
        oneId(T.ONE_ID_PROFILE_UPDATE, layout, module, videoNetwork)

    fun registrationInitiation(layout: OmnitureLayout, module: OmnitureModule?, videoNetwork: String?) =
        oneId(T.ONE_ID_REGISTRATION_INITIATION, layout, module, videoNetwork)

    fun registrationSuccess(layout: OmnitureLayout, module: OmnitureModule?, videoNetwork: String?) =
        oneId(T.ONE_ID_REGISTRATION_SUCCESS, layout, module, videoNetwork)

    fun signInInitiation(layout: OmnitureLayout, module: OmnitureModule?, videoNetwork: String?) =
        oneId(T.ONE_ID_SIGN_IN_INITIATION, layout, module, videoNetwork)

    fun signOut(layout: OmnitureLayout, module: OmnitureModule?, videoNetwork: String?) =
        oneId(T.ONE_ID_SIGN_OUT, layout, module, videoNetwork)
}

class OmnitureUserInteractionEvent : OmnitureMeasurement(EventNames.USER_INTERACTION) {
    fun dictationInput(input: String, layout: OmnitureLayout, module: OmnitureModule) =
        send(T.DICTATION_INPUT, layout, module, K.SEARCH_KEYWORD to input)

    fun notificationsToggledOn(ctaText: String, module: OmnitureModule?) =
        send(T.NOTIFICATIONS_TOGGLED_ON, null, module, K.CTA_TEXT to ctaText)

    fun notificationsToggledOff(ctaText: String, module: OmnitureModule?) =
        send(T.NOTIFICATIONS_TOGGLED_OFF, null, module, K.CTA_TEXT to ctaText)
}

class OmnitureProfileEvent : OmnitureMeasurement(EventNames.PROFILE) {
    fun createProfileStart(layout: OmnitureLayout, module: OmnitureModule?) = send(T.CREATE_PROFILE_START, layout, module)
}

class OmnitureErrorEvent(errorCode: String) : OmnitureMeasurement(EventNames.ERROR, K.ERROR_CODE to errorCode) {
    fun otherError() = send(T.OTHER_ERROR, null, null)

    fun adError(adBreakNumber: Int, adInstanceNumber: Int, adBreakId: String, adId: String, showLanguage: String?,
                showGenre: String?, showTitle: String?, authRequired: Boolean, id: String?, trackCode: String?,
                digitalOnly: Boolean, videoType: String?, dayPart: String?, airTime: Date?, availableDate: Date?, duration: Int?,
                videoTitle: String?, playType: OmniturePlayType, videoStartSource: OmnitureVideoStartSource, errorPosition: Int,
                elapsedTime: Int, totalBingeCount: Int, videoNetwork: String?) =
        send(T.AD_ERROR, null, null, K.AD_BREAK_NUMBER to adBreakNumber, K.AD_INSTANCE_NUMBER to adInstanceNumber,
            "ad_break_id" to adBreakId, K.AD_ID to adId, K.VIDEO_PLAY_TYPE to playType, K.VIDEO_START_SOURCE to videoStartSource,
            K.CPOSITION to errorPosition, K.EPISODE_TIMING to elapsedTime, K.VIDEO_BINGE_COUNT to totalBingeCount,
            K.VIDEO_NETWORK to videoNetwork, *video(showLanguage, showGenre, showTitle, null, authRequired, id, trackCode,
                digitalOnly, videoType, dayPart, airTime, availableDate, duration, videoTitle))

    fun videoError(showLanguage: String?, showGenre: String?, showTitle: String?, authRequired: Boolean, id: String?,
                   trackCode: String?, digitalOnly: Boolean, videoType: String?, dayPart: String?, airTime: Date?,
                   availableDate: Date?, duration: Int?, videoTitle: String, playType: OmniturePlayType,
                   videoStartSource: OmnitureVideoStartSource, errorPosition: Int, elapsedTime: Int, totalBingeCount: Int,
                   videoNetwork: String?) =
        send(T.VIDEO_ERROR, null, null, K.VIDEO_PLAY_TYPE to playType, K.VIDEO_START_SOURCE to videoStartSource,
            K.CPOSITION to errorPosition, K.EPISODE_TIMING to elapsedTime, K.VIDEO_BINGE_COUNT to totalBingeCount,
            K.VIDEO_NETWORK to videoNetwork, *video(showLanguage, showGenre, showTitle, null, authRequired, id, trackCode,
                digitalOnly, videoType, dayPart, airTime, availableDate, duration, videoTitle))
}

/**
 * With video metadata (an id) the MVPD steps go out as the metadata flow, otherwise as the simple flow.
 */
class OmnitureMvpdEvent(showLanguage: String? = null, showGenre: String? = null, showTitle: String? = null,
                        showPrefix: String? = null, authRequired: Boolean? = null, private val id: String? = null,
                        trackCode: String? = null, digitalOnly: Boolean? = null, videoType: String? = null,
                        dayPart: String? = null, airTime: Date? = null, availableDate: Date? = null, duration: Int? = null,
                        videoTitle: String? = null) : OmnitureMeasurement(EventNames.MVPD, *video(showLanguage, showGenre,
    showTitle, showPrefix, authRequired, id, trackCode, digitalOnly, videoType, dayPart, airTime, availableDate, duration, videoTitle)) {

    private fun step(simple: String, metadata: String) = if (id == null) simple else metadata

    fun appear(layout: OmnitureLayout?, module: OmnitureModule?) =
        send(step(T.MVPD_SIMPLE_APPEAR, T.MVPD_METADATA_APPEAR), layout, module)

    fun click(layout: OmnitureLayout, module: OmnitureModule?, providerName: String, position: Int, providerId: String) =
        send(step(T.MVPD_SIMPLE_CLICK, T.MVPD_METADATA_CLICK), layout, module, K.CTA_TEXT to providerName,
            K.POSITION_NUMBER to position, K.SELECTED_MVPD_ID to providerId)

    fun homeAuth(layout: OmnitureLayout, module: OmnitureModule?) =
        send(step(T.MVPD_SIMPLE_HOME, T.MVPD_METADATA_HOME), layout, module)

    fun success(layout: OmnitureLayout?, module: OmnitureModule?) =
        send(step(T.MVPD_SIMPLE_SUCCESS, T.MVPD_METADATA_SUCCESS), layout, module)
}

class OmnitureMyListEvent(showLanguage: String?, showGenre: String?, showTitle: String?, showPrefix: String?) :
    OmnitureMeasurement(EventNames.MY_LIST, *video(showLanguage, showGenre, showTitle, showPrefix, null, null, null, null, null,
        null, null, null, null, null)) {

    enum class Type { MANUAL, AUTO }

    fun addedToMyList(type: Type, layout: OmnitureLayout, module: OmnitureModule?) =
        send(if (type == Type.MANUAL) T.MY_LIST_MANUAL_ADD else T.MY_LIST_AUTO_ADD, layout, module)

    fun removedFromMyList(type: Type, layout: OmnitureLayout, module: OmnitureModule?) =
        send(if (type == Type.MANUAL) T.MY_LIST_MANUAL_REMOVE else T.MY_LIST_AUTO_REMOVE, layout, module)
}

class OmnitureSearchEvent(searchWord: String?) : OmnitureMeasurement(EventNames.SEARCH, K.SEARCH_KEYWORD to searchWord) {
    fun searchInteractionShow(layout: OmnitureLayout, module: OmnitureModule?, showLanguage: String?, showGenre: String?,
                              showTitle: String, showPrefix: String?, moduleTitle: String, modulePosition: Int,
                              videoNetwork: String?) =
        send(T.SEARCH_INTERACTION_SHOW, layout, module, K.CTA_TEXT to moduleTitle, K.POSITION_NUMBER to modulePosition,
            K.VIDEO_NETWORK to videoNetwork,
            *video(showLanguage, showGenre, showTitle, showPrefix, null, null, null, null, null, null, null, null, null, null))

    fun searchInteractionCollection(layout: OmnitureLayout, module: OmnitureModule?, showLanguage: String?, showGenre: String?,
                                    collectionTitle: String, showPrefix: String?, moduleTitle: String, modulePosition: Int,
                                    videoNetwork: String?) =
        send(T.SEARCH_INTERACTION_COLLECTION, layout, module, K.PLAYLIST_NAME to collectionTitle, K.CTA_TEXT to moduleTitle,
            K.POSITION_NUMBER to modulePosition, K.VIDEO_NETWORK to videoNetwork,
            *video(showLanguage, showGenre, null, showPrefix, null, null, null, null, null, null, null, null, null, null))

    fun searchInteractionVideo(layout: OmnitureLayout, module: OmnitureModule?, showLanguage: String?, showGenre: String?,
                               showTitle: String, showPrefix: String?, authRequired: Boolean, id: String?, trackCode: String?,
                               videoType: String?, digitalOnly: Boolean, dayPart: String?, airTime: String?,
                               availableDate: String?, duration: Int?, moduleTitle: String?, videoTitle: String,
                               searchCategory: String?, videoNetwork: String?) =
        send(T.SEARCH_INTERACTION_VIDEO, layout, module, K.CTA_TEXT to moduleTitle, "search_category" to searchCategory,
            K.VIDEO_NETWORK to videoNetwork, *video(showLanguage, showGenre, showTitle, showPrefix, authRequired, id, trackCode,
                digitalOnly, videoType, dayPart, airTime, availableDate, duration, videoTitle))
}

class OmnitureCardEvent(layout: OmnitureLayout, collectionName: String?, fromMetadata: OmnitureFromMetadata,
                        playType: OmniturePlayType, videoStartSource: OmnitureVideoStartSource, elapsedTime: Int,
                        videoProgress: Int, bingePlayCount: Int, fromLayout: OmnitureLayout, fromModule: OmnitureModule) :
    OmnitureMeasurement(EventNames.CARD, K.COLLECTION_NAME to collectionName, "from_title" to fromMetadata.fromTitle,
        "from_track_code" to fromMetadata.fromTrackCode, "from_id" to fromMetadata.fromId, K.VIDEO_PLAY_TYPE to playType,
        K.VIDEO_START_SOURCE to videoStartSource, K.EPISODE_TIMING to elapsedTime, K.CONTENT_DURATION to videoProgress,
        K.VIDEO_BINGE_COUNT to bingePlayCount, "card_layout" to layout.layout_title, "from_layout" to fromLayout.layout_title,
        "from_module" to fromModule.module_title) {

    fun appear(layout: OmnitureLayout, module: OmnitureModule?, showLanguage: String?, showGenre: String?, showPrefix: String?,
               toMetadata: OmnitureToMetadata, authRequired: Boolean, digitalOnly: Boolean, videoType: String?,
               dayPart: String?, airTime: Date?, availableDate: Date?, duration: Int?, videoTitle: String?,
               videoNetwork: String?) =
        send(T.CARD_APPEAR, layout, module, K.VIDEO_NETWORK to videoNetwork, *toData(toMetadata), *video(showLanguage, showGenre,
            null, showPrefix, authRequired, null, null, digitalOnly, videoType, dayPart, airTime, availableDate, duration, videoTitle))

    fun countdown(layout: OmnitureLayout, module: OmnitureModule?, showLanguage: String?, showGenre: String?,
                  showPrefix: String?, toMetadata: OmnitureToMetadata, authRequired: Boolean, digitalOnly: Boolean,
                  videoType: String?, dayPart: String?, airTime: Date?, availableDate: Date?, duration: Int?,
                  videoTitle: String?, videoNetwork: String?) =
        send(T.CARD_COUNTDOWN, layout, module, K.VIDEO_NETWORK to videoNetwork, *toData(toMetadata), *video(showLanguage, showGenre,
            null, showPrefix, authRequired, null, null, digitalOnly, videoType, dayPart, airTime, availableDate, duration, videoTitle))

    fun videoClick(layout: OmnitureLayout, module: OmnitureModule?, moduleTitle: String?, modulePosition: Int,
                   showLanguage: String?, showGenre: String?, showPrefix: String?, toMetadata: OmnitureToMetadata,
                   authRequired: Boolean, digitalOnly: Boolean, videoType: String?, dayPart: String?, airTime: Date?,
                   availableDate: Date?, duration: Int?, videoTitle: String?, videoNetwork: String?) =
        send(T.CARD_VIDEO_CLICK, layout, module, K.CTA_TEXT to moduleTitle, K.POSITION_NUMBER to modulePosition,
            K.VIDEO_NETWORK to videoNetwork, *toData(toMetadata), *video(showLanguage, showGenre, null, showPrefix, authRequired,
                null, null, digitalOnly, videoType, dayPart, airTime, availableDate, duration, videoTitle))

    fun showClick(layout: OmnitureLayout, module: OmnitureModule?, moduleTitle: String?, modulePosition: Int,
                  showLanguage: String?, showGenre: String?, showPrefix: String?, toMetadata: OmnitureToMetadata,
                  videoNetwork: String?) =
        send(T.CARD_SHOW_CLICK, layout, module, K.CTA_TEXT to moduleTitle, K.POSITION_NUMBER to modulePosition,
            K.VIDEO_NETWORK to videoNetwork, *toData(toMetadata),
            *video(showLanguage, showGenre, null, showPrefix, null, null, null, null, null, null, null, null, null, null))

    fun simpleClick(layout: OmnitureLayout, module: OmnitureModule?, ctaText: String, modulePosition: Int?,
                    toMetadata: OmnitureToMetadata) =
        send(T.CARD_SIMPLE_CLICK, layout, module, K.CTA_TEXT to ctaText, K.POSITION_NUMBER to modulePosition, *toData(toMetadata))
}

class OmnitureAdEvent(showLanguage: String?, showGenre: String?, showTitle: String?, showPrefix: String?, authRequired: Boolean,
                      id: String?, trackCode: String?, digitalOnly: Boolean, videoType: String?, dayPart: String?,
                      airTime: Date?, availableDate: Date?, duration: Int?, videoTitle: String?, playType: OmniturePlayType,
                      videoStartSource: OmnitureVideoStartSource, advertiserId: String, private val layout: OmnitureLayout,
                      private val module: OmnitureModule?) :
    OmnitureMeasurement(EventNames.AD, K.VIDEO_PLAY_TYPE to playType, K.VIDEO_START_SOURCE to videoStartSource,
        K.DEVICE_AD_ID to advertiserId, *video(showLanguage, showGenre, showTitle, showPrefix, authRequired, id, trackCode,
            digitalOnly, videoType, dayPart, airTime, availableDate, duration, videoTitle)) {

    private fun ad(type: String, renditionId: String?, adPosition: Int, adId: String?, adBreakNumber: Int, videoNetwork: String?) =
        send(type, layout, module, K.AD_RENDITION_ID to renditionId, K.AD_INSTANCE_NUMBER to adPosition, K.AD_ID to adId,
            K.AD_BREAK_NUMBER to adBreakNumber, K.VIDEO_NETWORK to videoNetwork)

    fun interactiveAdFreePodEarned(renditionId: String?, adPosition: Int, adId: String?, adBreakNumber: Int, videoNetwork: String?) =
        ad(T.INT_AD_FREE_POD_EARNED, renditionId, adPosition, adId, adBreakNumber, videoNetwork)

    fun interactiveAdFreePodRedeemed(renditionId: String?, adPosition: Int, adId: String?, adBreakNumber: Int, videoNetwork: String?) =
        ad(T.INT_AD_FREE_POD_REDEEMED, renditionId, adPosition, adId, adBreakNumber, videoNetwork)

    fun interactiveAdFreeStreamEarned(renditionId: String?, adPosition: Int, adId: String?, adBreakNumber: Int, videoNetwork: String?) =
        ad(T.INT_AD_FREE_STREAM_EARNED, renditionId, adPosition, adId, adBreakNumber, videoNetwork)

    fun interactiveAdImpression(renditionId: String?, adPosition: Int, adId: String?, adBreakNumber: Int, videoNetwork: String?) =
        ad(T.INT_AD_IMPRESSION, renditionId, adPosition, adId, adBreakNumber, videoNetwork)

    fun interactiveAdInteraction(renditionId: String?, adPosition: Int, adId: String?, adBreakNumber: Int, videoNetwork: String?) =
        ad(T.INT_AD_INTERACTION, renditionId, adPosition, adId, adBreakNumber, videoNetwork)

    fun interactiveAdOptOut(renditionId: String?, adPosition: Int, adId: String?, adBreakNumber: Int, videoNetwork: String?) =
        ad(T.INT_AD_OPT_OUT, renditionId, adPosition, adId, adBreakNumber, videoNetwork)

    fun interactiveAdTimedOut(renditionId: String?, adPosition: Int, adId: String?, adBreakNumber: Int, videoNetwork: String?) =
        ad(T.INT_AD_TIMED_OUT, renditionId, adPosition, adId, adBreakNumber, videoNetwork)
}

class OmnitureConcurrencyMonitoringEvent(isLive: Boolean, showLanguage: String?, showGenre: String?, showTitle: String?,
                                         showPrefix: String?, authRequired: Boolean, id: String?, trackCode: String?,
                                         digitalOnly: Boolean, videoType: String?, dayPart: String?, airTime: Date?,
                                         availableDate: Date?, duration: Int?, videoTitle: String?, videoNetwork: String?,
                                         bingePlayCount: Int, videoStartSource: OmnitureVideoStartSource) :
    OmnitureMeasurement(EventNames.CONCURRENCY_MONITORING, K.LIVE_FLAG to isLive, K.VIDEO_NETWORK to videoNetwork,
        K.VIDEO_BINGE_COUNT to bingePlayCount, K.VIDEO_START_SOURCE to videoStartSource, *video(showLanguage, showGenre,
            showTitle, showPrefix, authRequired, id, trackCode, digitalOnly, videoType, dayPart, airTime, availableDate,
            duration, videoTitle)) {

    fun sessionStart(layout: OmnitureLayout, module: OmnitureModule?) =
        send(T.CONCURRENCY_MONITORING_SESSION_START, layout, module)
}

/**
 * Holds a video's play context; the trackers send nothing through it.
 */
class OmnitureVideoEvent(videoType: String?, playType: OmniturePlayType, collectionName: String?, collectionTitle: String?,
                         bingePlayIndex: Int, videoStartSource: OmnitureVideoStartSource, layout: OmnitureLayout,
                         module: OmnitureModule?, videoStartSourceId: String? = null)
