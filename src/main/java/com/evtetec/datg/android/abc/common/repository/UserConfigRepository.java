package com.evtetec.datg.android.abc.common.repository;

import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.nebula.pluto.model.Channel;
import com.evtetec.datg.novacorps.player.model.StreamQuality;

/**
 * Interface for managing user configuration data.
 */
public interface UserConfigRepository {

    /**
     * Retrieve the user selected channel id or default.
     *
     * @return The user selected channel id.
     */
    String getSelectedChannelId();

    /**
     * Set's the user selected channel id.
     *
     * @param channelId The channel id to save
     */
    void setSelectedChannelId(String channelId);

    /**
     * Retrieve the user selected affiliate id or default.
     *
     * @return The user selected affiliate id.
     */
    String getSelectedAffiliateId();

    /**
     * Retrieve the user selected channel logo or default.
     *
     * @return The user selected channel logo.
     */
    String getSelectedChannelLogo();

    /**
     * Retrieve the user selected channel brand or default.
     *
     * @return The user selected channel brand.
     */
    Brand getSelectedChannelBrandOrDefault();

    /**
     * Retrieve the user selected channel brand.
     *
     * @return The user selected channel brand.
     */
    Brand getSelectedChannelBrand();

    /**
     * Set's the user selected channel config.
     *
     * @param channel The selected channel
     */
    void changeChannelConfig(Channel channel);

    /**
     * Set's the saved campaign id.
     *
     * @param campaignId The campaign id to save
     */
    void saveCampaignId(String campaignId);

    /**
     * Retrieve the saved campaign id or default.
     *
     * @return The saved Campaign Id if available
     */
    String getCampaignId();

    /**
     * Saves the video playback settings for the user.
     *
     * @param videoPlaybackSettings true for auto play; false for manual play
     */
    void saveVideoPlaybackSettings(boolean videoPlaybackSettings);

    /**
     * Retrieve the user selected video playback settings or default.
     *
     * @return The saved VideoPlaybackSettings or default if not available.
     */
    boolean getVideoPlaybackSettings();

    /**
     * Saves the video quality settings for the user.
     *
     * @param streamQuality The quality of video selected by the user.
     */
    void saveVideoQualitySettings(StreamQuality streamQuality);

    /**
     * Retrieve the user selected video quality settings or default.
     *
     * @return The saved VideoQualitySettings or default if not available.
     */
    StreamQuality getVideoQualitySettings();

    /**
     * Saves the push notification settings for the user.
     *
     * @param pushNotificationSettings enabled if true
     */
    void savePushNotificationSettings(boolean pushNotificationSettings);

    /**
     * Retrieve the user selected push notification settings or default.
     *
     * @return The saved PushNotificationSettings or default if not available.
     */
    boolean getPushNotificationSettings();

    /**
     * Saves the sound effects settings for the user.
     *
     * @param soundEffectsSettings enabled if true
     */
    void saveSoundEffectsSettings(boolean soundEffectsSettings);

    /**
     * Retrieve the user selected sound effects settings or default.
     *
     * @return The saved SoundEffectsSettings or default if not available.
     */
    boolean getSoundEffectsSettings();

    /**
     * Retrieve whether or not first launch has been tracked.
     *
     * @return true if a user has launched the application else false
     */
    boolean hasFirstLaunchBeenTracked();

    /**
     * Save whether or not first launch has been tracked.
     *
     * @param hasBeenTracked true if first launch has already been tracked
     */
    void saveFirstLaunchHasBeenTracked(boolean hasBeenTracked);

    /**
     * Retrieve whether of not location permission has already been asked for
     *
     * @return true if the location permission has already been requested
     */
    boolean isLocationPermissionAlreadyRequested();

    /**
     * Save whether of not location permission has already been asked for
     *
     * @param hasBeenRequested saves to whether or not the location permission has been requested
     */
    void saveLocationPermissionRequested(boolean hasBeenRequested);

    /**
     * Increment and save the number of shows watched.
     */
    void incrementAndSaveFullEpisodesWatchedNumber();

    /**
     * Retrieve the number of shows watched.
     *
     * @return The number of fullepisodes watched.
     */
    int getFullEpisodesWatchedNumber();

    /**
     * Increment and save the number of times a user has opened the application.
     */
    void incrementAndSaveLaunchNumber();

    /**
     * Increment and save the number of times a user has opened the "soft launch" feature prompt
     */
    void incrementAndSaveSoftLaunchNumber();

    /**
     * Retrieve the number of times the application has been opened
     *
     * @return The number of times the application has been opened
     */
    int getLaunchNumber();


    /**
     * Retrieve the amount of times that a user has opened the soft launch feature prompt
     *
     * @return The number of times a user has opened soft launch
     */
    int getSoftLaunchNumber();

    /**
     * Retrieve whether or not the user has rated the app.
     *
     * @return true if the user has rated the app.
     */
    boolean hasThisAppBeenRated();

    /**
     * Save to whether or not the user has rated the app.
     *
     * @param state true if the user has rated the app.
     */
    void saveThisAppBeenRatedState(boolean state);

    /**
     * Retrieve the app version if the user has clicked never when asked to rate the app.
     *
     * @return null if the user has not selected never or the user has selected never then app version.
     */
    String getAppVersionUserOptOutOfRatingThisApp();

    /**
     * Save when the user selects 'never' the app version so that over time if the app gets updated it will ask again in the future.
     *
     * @param versionName the current version of the app.
     */
    void saveAppVersionUserOptOutOfRatingThisApp(String versionName);

    /**
     * Retrieve whether or not the automatic push notification opt-in has fired.
     *
     * @return true if the automatic push notification opt-in has fired.
     */
    boolean hasAutomaticPushNotificationOptInFired();

    /**
     * Record that the automatic push notification opt-in has been fired.
     */
    void setAutomaticPushNotificationOptInHasFired();

    /**
     * Records whether or not the expired token message has been displayed.
     */
    void saveExpiredTokenMessageBeenDisplayed(boolean hasBeenDisplayed);

    /**
     * Returns whether or not we've displayed the expired token message or not.
     *
     * @return true if the token message has been displayed otherwise it's false.
     */
    boolean hasExpiredTokenMessageBeenDisplayed();

    /**
     * Save forced update error state
     *
     * @param didFail true if the forced update failed
     */
    void saveForcedUpdateError(boolean didFail);

    /**
     * Get forced update error state
     *
     * @return forced update error state
     */
    boolean getForcedUpdateError();

    /**
     * Saves whether or not a forced update has been displayed.
     *
     * @param hasBeenDisplayed Save's whether or not the forced update has been displayed.
     */
    void saveForcedUpdateBeenDisplayed(boolean hasBeenDisplayed);

    /**
     * Retrieves whether or not the forced update has been displayed.
     */
    boolean hasForcedUpdateBeenDisplayed();
}
