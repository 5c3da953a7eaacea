/*
 * Persists per-user settings, counters and one-time flags in a key-value storage file, returning a
 * default for any unset key. The selected channel is kept as four keys (id, brand, logo and
 * affiliate id), which changeChannelConfig writes together; a null value removes its key. Counters
 * are read, incremented and written back. Sound, playback and push settings default to on, and the
 * flags default to off. The brand passed at construction is only a fallback for the selected
 * channel brand.
 */
package com.evtetec.datg.android.abc.common.repository

import android.content.Context

import com.evtetec.datg.android.abc.common.extensions.getImageLogoUrl
import com.evtetec.datg.android.abc.common.extensions.toStreamQuality
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.kyln.KylnStorage
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.novacorps.player.model.StreamQuality

/**
 * storage defaults to an internal file named STORAGE_FILE_KEY, and any other KylnStorage can be
 * passed in its place.
 */
class UserConfigRepositoryKyln(context: Context, private val brand: Brand,
                               private val storage: KylnStorage = KylnInternalStorage(STORAGE_FILE_KEY, context))
    : UserConfigRepository {

    /**
     * Each constant is a storage key. Renaming one leaves values saved under the old name
     * unreadable.
     */
    companion object {
        private const val STORAGE_FILE_KEY = "android_starlord_user_config_file"
        private const val KYLN_CAMPAIGN_ID = "android_starlord_campaign_id"
        private const val KYLN_DOWNLOAD_HAPPENED = "has_first_launch_been_tracked"
        private const val KYLN_AFFILIATE_ID = "android_starlord_affiliate_id"
        private const val KYLN_CHANNEL_ID = "android_starlord_channel_id"
        private const val KYLN_CHANNEL_BRAND = "android_starlord_channel_brand"
        private const val KYLN_CHANNEL_LOGO = "android_starlord_channel_logo"
        private const val KYLN_SOFT_LAUNCH_COUNT = "android_starlord_soft_launch_number"
        private const val KYLN_LAUNCH_COUNT = "android_starlord_launch_number"
        private const val KYLN_FULL_EPISODE_PLAYED_COUNT = "android_starlord_full_episodes_watched_number"
        private const val KYLN_HAS_KYLN_BEEN_RATED = "android_starlord_has_this_app_been_rated"
        private const val KYLN_FORCED_UPDATE_RENDERED = "has_displayed_forcedupdate"
        private const val KYLN_FORCED_UPDATE_ERROR = "android_starlord_forced_update_error"
        private const val KYLN_LOCATION_REQUEST = "android_starlord_location_permission_requested"
        private const val KYLN_OPT_OUT_VERSION = "android_starlord_opt_out_version"
        private const val KYLN_EXPIRED_TOKEN = "has_displayed_expired_token_message"
        private const val KYLN_SOUND_EFFECTS = "android_starlord_sound_effects"
        private const val KYLN_VIDEO_PLAYBACK = "android_starlord_video_playback"
        private const val KYLN_VIDEO_QUALITY = "android_starlord_video_quality"
        private const val KYLN_PUSH_NOTIFICATION = "android_starlord_push_notifications_enabled"
        private const val KYLN_PUSH_AUTO_OPT_IN_FIRED = "android_starlord_push_auto_opt_in_fired"
    }


    /**
     * Stores the brand's legacyId rather than the Brand itself. getSelectedChannelBrand maps that
     * id back with Brand.getBrandFromString, and a null brand deletes the key.
     */
    private fun setSelectedChannelBrand(brand: Brand?) {
        brand?.let {
            storage.put(KYLN_CHANNEL_BRAND, it.legacyId)
        } ?: storage.remove(KYLN_CHANNEL_BRAND)
    }

    private fun setSelectedChannelLogo(logo: String?) {
        logo?.let {
            storage.put(KYLN_CHANNEL_LOGO, it)
        } ?: storage.remove(KYLN_CHANNEL_LOGO)
    }

    /**
     * Passing null clears all four channel keys, since each setter removes its key on null.
     */
    override fun changeChannelConfig(channel: Channel?) {
        setSelectedChannelId(channel?.id)
        setSelectedChannelBrand(channel?.brand)
        setSelectedChannelLogo(channel?.getImageLogoUrl())
        setSelectedAffiliateId(channel?.affiliateId)
    }

    override fun getAppVersionUserOptOutOfRatingThisApp(): String = storage.get(KYLN_OPT_OUT_VERSION) ?: "0.0.0.0"

    override fun getCampaignId(): String = storage.get(KYLN_CAMPAIGN_ID) ?: "none"

    override fun getForcedUpdateError(): Boolean = storage.get(KYLN_FORCED_UPDATE_ERROR) ?: false

    override fun getFullEpisodesWatchedNumber(): Int = storage.get(KYLN_FULL_EPISODE_PLAYED_COUNT) ?: 0

    override fun getLaunchNumber(): Int = storage.get(KYLN_LAUNCH_COUNT) ?: 0

    override fun getPushNotificationSettings(): Boolean = storage.get(KYLN_PUSH_NOTIFICATION) ?: true

    override fun getSelectedAffiliateId(): String? = storage.get(KYLN_AFFILIATE_ID)

    /**
     * Returns whatever getBrandFromString yields for the stored legacy id, including when the key
     * is unset.
     */
    override fun getSelectedChannelBrand(): Brand? = Brand.getBrandFromString(storage.get(KYLN_CHANNEL_BRAND))

    /**
     * Uses the constructor's brand whenever no channel brand can be resolved from storage.
     */
    override fun getSelectedChannelBrandOrDefault(): Brand {
        return getSelectedChannelBrand() ?: brand
    }

    override fun getSelectedChannelId(): String? = storage.get(KYLN_CHANNEL_ID)

    override fun getSelectedChannelLogo(): String? = storage.get(KYLN_CHANNEL_LOGO)

    override fun getSoftLaunchNumber(): Int = storage.get(KYLN_SOFT_LAUNCH_COUNT) ?: 0

    override fun getSoundEffectsSettings(): Boolean = storage.get(KYLN_SOUND_EFFECTS) ?: true

    override fun getVideoPlaybackSettings(): Boolean = storage.get(KYLN_VIDEO_PLAYBACK) ?: true

    /**
     * Quality is stored as the enum ordinal and turned back with toStreamQuality. HIGH is returned
     * when nothing is stored. Reordering the StreamQuality constants changes which quality a saved
     * ordinal maps to.
     */
    override fun getVideoQualitySettings(): StreamQuality {
        val value = storage.get<Int>(KYLN_VIDEO_QUALITY)
        value?.let {
            return it.toStreamQuality()
        }
        return StreamQuality.HIGH
    }

    override fun hasAutomaticPushNotificationOptInFired(): Boolean = storage.get(KYLN_PUSH_AUTO_OPT_IN_FIRED) ?: false

    override fun hasExpiredTokenMessageBeenDisplayed(): Boolean = storage.get(KYLN_EXPIRED_TOKEN) ?: false

    override fun hasFirstLaunchBeenTracked(): Boolean = storage.get(KYLN_DOWNLOAD_HAPPENED) ?: false

    override fun hasForcedUpdateBeenDisplayed(): Boolean = storage.get(KYLN_FORCED_UPDATE_RENDERED) ?: false

    override fun hasThisAppBeenRated(): Boolean = storage.get(KYLN_HAS_KYLN_BEEN_RATED) ?: false

    /**
     * Reads the current count, adds one and writes it back. From an unset key (0), the first call
     * stores 1.
     */
    override fun incrementAndSaveFullEpisodesWatchedNumber() {
        storage.put(KYLN_FULL_EPISODE_PLAYED_COUNT, getFullEpisodesWatchedNumber() + 1)
    }

    override fun incrementAndSaveLaunchNumber() {
        storage.put(KYLN_LAUNCH_COUNT, getLaunchNumber() + 1)
    }

    override fun incrementAndSaveSoftLaunchNumber() {
        storage.put(KYLN_SOFT_LAUNCH_COUNT, getSoftLaunchNumber() + 1)
    }

    override fun isLocationPermissionAlreadyRequested(): Boolean = storage.get(KYLN_LOCATION_REQUEST) ?: false

    override fun saveAppVersionUserOptOutOfRatingThisApp(version: String) {
        storage.put(KYLN_OPT_OUT_VERSION, version)
    }

    /**
     * A null campaign id is ignored and keeps the stored one, unlike the channel setters, which
     * remove their key on null.
     */
    override fun saveCampaignId(campaignId: String?) {
        campaignId?.let { storage.put(KYLN_CAMPAIGN_ID, it) }
    }

    override fun saveExpiredTokenMessageBeenDisplayed(enabled: Boolean) {
        storage.put(KYLN_EXPIRED_TOKEN, enabled)
    }

    override fun saveFirstLaunchHasBeenTracked(enabled: Boolean) {
        storage.put(KYLN_DOWNLOAD_HAPPENED, enabled)
    }

    override fun saveForcedUpdateBeenDisplayed(enabled: Boolean) {
        storage.put(KYLN_FORCED_UPDATE_RENDERED, enabled)
    }

    override fun saveForcedUpdateError(enabled: Boolean) {
        storage.put(KYLN_FORCED_UPDATE_ERROR, enabled)
    }

    override fun saveLocationPermissionRequested(enabled: Boolean) {
        storage.put(KYLN_LOCATION_REQUEST, enabled)
    }

    override fun savePushNotificationSettings(enabled: Boolean) {
        storage.put(KYLN_PUSH_NOTIFICATION, enabled)
    }

    override fun saveSoundEffectsSettings(enabled: Boolean) {
        storage.put(KYLN_SOUND_EFFECTS, enabled)
    }

    override fun saveThisAppBeenRatedState(enabled: Boolean) {
        storage.put(KYLN_HAS_KYLN_BEEN_RATED, enabled)
    }

    override fun saveVideoPlaybackSettings(enabled: Boolean) {
        storage.put(KYLN_VIDEO_PLAYBACK, enabled)
    }

    /**
     * Saves the position of the constant, so the enum's third constant is stored as 2.
     * getVideoQualitySettings reverses this.
     */
    override fun saveVideoQualitySettings(quality: StreamQuality) {
        storage.put(KYLN_VIDEO_QUALITY, quality.ordinal)
    }

    /**
     * Only ever writes true; no method here sets the flag back to false.
     */
    override fun setAutomaticPushNotificationOptInHasFired() {
        storage.put(KYLN_PUSH_AUTO_OPT_IN_FIRED, true)
    }

    /**
     * Public but not an interface override. changeChannelConfig calls it, and a null id removes
     * the stored affiliate id.
     */
    fun setSelectedAffiliateId(affiliateId: String?) {
        affiliateId?.let { storage.put(KYLN_AFFILIATE_ID, it) } ?: storage.remove(KYLN_AFFILIATE_ID)
    }

    /**
     * A null id removes the key, so getSelectedChannelId returns null afterwards.
     */
    override fun setSelectedChannelId(channelId: String?) {
        channelId?.let { storage.put(KYLN_CHANNEL_ID, it) } ?: storage.remove(KYLN_CHANNEL_ID)
    }
}
