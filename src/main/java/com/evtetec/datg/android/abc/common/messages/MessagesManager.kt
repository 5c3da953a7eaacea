/*
 * Resolves user-facing strings for the app, preferring text held by the messages repository under
 * a dotted key and falling back to a bundled Android string resource when the repository returns
 * null. The repository returns null for an empty key, a missing path segment or a blank value, so
 * any of these shows the bundled text. Many getters skip the repository and read resources only,
 * and those taking a parameter substitute it into the resource template. The only mutable state is
 * the resources field, replaced by updateConfiguration, so every getter called afterwards reads
 * from the new Resources.
 */
package com.evtetec.datg.android.abc.common.messages

import android.content.Context
import android.content.res.Resources

import com.evtetec.datg.android.abc.R

/**
 * Class to manage messages. Supports dynamic locale changing exposing Getters for each string
 */
class MessagesManager(
    private var resources: Resources,
    private val repository: Messages.Repository
) : Messages.Manager {

    /**
     * Takes resources from the passed context, so getters called later resolve against that
     * context's configuration, such as its locale; strings returned earlier are not refreshed.
     */
    override fun updateConfiguration(context: Context) {
        context.createConfigurationContext(context.resources.configuration)
        resources = context.resources
    }

    /**
     * The repository splits the key on dots, so "global.ShowsPageUnavailableHeader" opens the
     * "global" object and reads "ShowsPageUnavailableHeader" from it. If that value is absent or
     * only whitespace, the bundled header is returned instead.
     */
    override fun getShowsFallbackHeader(): String {
        return repository.getMessage("global.ShowsPageUnavailableHeader")
                ?: resources.getString(R.string.shows_fallback_header)
    }
    override fun getShowsFallbackCopy(): String {
        return repository.getMessage("global.ShowsPageUnavailableCopy")
                ?: resources.getString(R.string.shows_fallback_copy)
    }
    override fun getHomeFallbackHeader(): String {
        return repository.getMessage("global.HomeCollectionsUnavailableHeader")
                ?: resources.getString(R.string.home_fallback_header)
    }
    override fun getHomeFallbackCopy(): String {
        return repository.getMessage("global.HomeCollectionsUnavailableCopy")
                ?: resources.getString(R.string.home_fallback_copy)
    }

    /**
     * This key has four segments, so the repository walks global, then PlaybackLive, then
     * userAccessMessage, and reads "begin". A missing object at any level yields null and the
     * bundled message.
     */
    override fun getLiveNrfUserAccessMessaging(): String {
        return repository.getMessage("global.PlaybackLive.userAccessMessage.begin")
                ?: resources.getString(R.string.live_national_replacement_feed_message)
    }

    /**
     * The link text can come from the repository, so the value returned is whatever string is
     * stored there; only an absent or blank entry falls back to the bundled link.
     */
    override fun getCcpaPrivacyPolicyLink(): String {
        return repository.getMessage("about.ccpaPrivacyPolicy.link")
                ?: resources.getString(R.string.ccpa_privacy_policy_link)
    }

    /**
     * Resource-only: repository content cannot change this text, and it follows only the current
     * resources' configuration.
     */
    override fun getAuthenticationPromptButton(): String {
        return resources.getString(R.string.live_sign_in_button_text)
    }

    override fun getAuthenticationPromptMessage(): String {
        return resources.getString(R.string.live_authentication_prompt_message)
    }

    override fun getCcpaPrivacyPolicyTitle(): String {
        return repository.getMessage("about.ccpaPrivacyPolicy.title")
                ?: resources.getString(R.string.ccpa_privacy_policy)
    }

    /**
     * The dma argument is passed as a format argument, so where it appears depends on the
     * placeholders in the resource template; a template without a placeholder ignores it.
     */
    override fun liveNotAvailableForDmaMessage(dma: String): String {
        return resources.getString(R.string.live_not_available_for_dma_error_message, dma)
    }

    /**
     * Resource-only text, usable when no dma value is available for the formatted message.
     */
    override fun getLiveNotAvailableForDmaMessageFallback(): String {
        return resources.getString(R.string.live_player_not_supported_affiliate_area)
    }

    override fun getLiveNotAvailableForMvpdFallback(): String {
        return resources.getString(R.string.live_not_available_for_mvpd_fallback)
    }

    override fun getLiveNotAvailableForMvpdTitle(): String {
        return resources.getString(R.string.live_not_available_for_mvpd_title)
    }

    override fun getLiveNotAvailableForDmaHeader(): String {
        return resources.getString(R.string.live_geo_error_header)
    }

    /**
     * The key walks four nested objects (live, schedule, expanded, button) before reading "more";
     * the restart and watch getters below follow the same path and differ only in the last
     * segment.
     */
    override fun getLiveMoreButton(): String = repository.getMessage("live.schedule.expanded.button.more") ?: resources.getString(R.string.more_schedule_live_button)

    override fun getLiveRestartButton(): String = repository.getMessage("live.schedule.expanded.button.restart") ?: resources.getString(R.string.restart_schedule_live_button)

    override fun getLiveWatchButton(): String = repository.getMessage("live.schedule.expanded.button.watch") ?: resources.getString(R.string.watch_schedule_live_button)

    /**
     * The live, VOD and out-of-US location messages share one fallback resource, so when the
     * repository lacks their keys all three show the same generic text.
     */
    override fun getLiveUnsupportedLocationMessage(): String = repository.getMessage("global.PlaybackLiveUnsupportedLocation")
            ?:  resources.getString(R.string.vod_generic_error_message)

    override fun getVodUnsupportedLocationMessage(): String = repository.getMessage("global.PlaybackVODUnsupportedLocation")
            ?:  resources.getString(R.string.vod_generic_error_message)

    override fun getOutOfUSLocationMessage(): String = repository.getMessage("global.PlaybackVODOutOfUSLocation")
            ?:  resources.getString(R.string.vod_generic_error_message)

    /**
     * The network name is substituted into the resource template; no repository lookup is made.
     */
    override fun notInSubscriptionInformativeFlag(network: String): String {
        return resources.getString(R.string.not_in_subscription_informative_flag, network)
    }

    /**
     * channelName fills the template's placeholder, e.g. a value of "News" lands wherever the
     * schedule title template puts its argument.
     */
    override fun genericProgrammingTitle(channelName: String): String {
        return resources.getString(R.string.schedule_generic_programming_title, channelName)
    }

    /**
     * The mvpd name is a format argument to a resource-only template; the title and fallback
     * getters above read plain resources.
     */
    override fun liveNotAvailableForMvpdBody(mvpd: String): String {
        return resources.getString(R.string.live_not_available_for_mvpd_body, mvpd)
    }

    /**
     * The reboarding getters read resources only, so their text follows the current configuration
     * alone.
     */
    override fun getReboardingWelcomeHeader(): String {
        return resources.getString(R.string.reboarding_welcome_header)
    }

    override fun getReboardingWelcomePrimaryButton(): String {
        return resources.getString(R.string.reboarding_welcome_primary_button)
    }

    /**
     * The three search strings are single-level under "global"; a blank repository value counts as
     * absent and gives the bundled hint.
     */
    override fun getSearchPlaceholder(): String = repository.getMessage("global.SearchPlaceholder") ?: resources.getString(R.string.search_hint)

    override fun getSearchNoResults(): String = repository.getMessage("global.SearchNoResults") ?: resources.getString(R.string.no_search_result_found)

    override fun getSearchBackground(): String = repository.getMessage("global.SearchBackground") ?: resources.getString(R.string.type_to_search)

    override fun getReboardingWelcomePrimaryMessage(): String {
        return resources.getString(R.string.reboarding_welcome_primary_message)
    }

    override fun getReboardingWelcomeSecondaryButton(): String {
        return resources.getString(R.string.reboarding_welcome_secondary_button)
    }

    override fun getReboardingWelcomeSecondaryMessage(): String {
        return resources.getString(R.string.reboarding_welcome_secondary_message)
    }

    override fun getReboardingWelcomeTertiaryMessage(): String {
        return resources.getString(R.string.reboarding_welcome_tertiary_message)
    }

    override fun getReboardingSuccessHeader(): String {
        return resources.getString(R.string.reboarding_success_header)
    }

    override fun getReboardingSuccessMessage(): String {
        return resources.getString(R.string.reboarding_success_message)
    }

    override fun getReboardingSuccessPrimaryButton(): String {
        return resources.getString(R.string.reboarding_success_primary_button)
    }

    /**
     * The location prompt message and its button text come from resources only.
     */
    override fun getLocationPromptMessage(): String {
        return resources.getString(R.string.live_location_prompt_message)
    }

    override fun getLocationPromptButton(): String {
        return resources.getString(R.string.enable_location_button_text)
    }

    override fun getReboardingErrorMessage(): String {
        return resources.getString(R.string.reboarding_error_message)
    }

    override fun getReboardingErrorPrimaryButton(): String {
        return resources.getString(R.string.reboarding_error_primary_button)
    }

    /**
     * The generic auth header and message are resource-only and take no arguments.
     */
    override fun getGenericAuthErrorHeader(): String {
        return resources.getString(R.string.auth_generic_error_header)
    }

    override fun getGenericAuthErrorMessage(): String {
        return resources.getString(R.string.auth_generic_error_message)
    }

    /**
     * Resource-only error text with no format arguments.
     */
    override fun getContentDetailErrorMessage(): String {
        return resources.getString(R.string.content_detail_error_message)
    }

    override fun getToolboxErrorMessageAuthZ(): String {
        return resources.getString(R.string.toolbox_error_message_auth_z)
    }

    /**
     * The preauthorized-resources getters read resources only; none consult the repository.
     */
    override fun getPreauthorizedResourcesButtonText(): String {
        return resources.getString(R.string.preauthorized_resources_button)
    }

    override fun getPreauthorizedResourcesAuthFailedMessage(): String {
        return resources.getString(R.string.preauthorized_resources_auth_failed_message)
    }

    override fun getPreauthorizedResourcesAuthFailedSubmessage(): String {
        return resources.getString(R.string.preauthorized_resources_auth_failed_sub_message)
    }

    override fun getPreauthorizedResourcesAuthSuccessTitle(): String {
        return resources.getString(R.string.preauthorized_resources_auth_success_title)
    }

    override fun getPreauthorizedResourcesAuthSuccessMessage(): String {
        return resources.getString(R.string.preauthorized_resources_auth_success_message)
    }

    override fun getPreauthorizedResourcesShowInaccessibleTitle(): String {
        return resources.getString(R.string.preauthorized_resources_show_inaccessible_title)
    }

    override fun getPreauthorizedResourcesShowInaccessibleSubMessage(): String {
        return resources.getString(R.string.preauthorized_resources_show_inaccessible_sub_message)
    }

    /**
     * The network and show-name fallbacks are plain resource strings that callers can use when a
     * real value is missing.
     */
    override fun getPreauthorizedResourcesShowInaccessibleNetworkFallback(): String {
        return resources.getString(R.string.preauthorized_resources_show_inaccessible_network_fallback)
    }

    override fun getPreauthorizedResourcesShowInaccessibleShowNameFallback(): String {
        return resources.getString(R.string.preauthorized_resources_show_inaccessible_show_name_fallback)
    }

    /**
     * Returned unformatted; any placeholders in this template are left as they are and not filled
     * here.
     */
    override fun getPreauthorizedResourcesShowInaccessibleMessage(): String {
        return resources.getString(R.string.preauthorized_resources_show_inaccessible_message)
    }

}
