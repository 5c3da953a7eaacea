/*
 * Resolves the user-facing strings the TV app shows, choosing between text served by
 * MessageRepository under a MessageConfig key and the bundled Android string resources. Each
 * public property is a getter that recomputes its text on every read. Most go through getMessage,
 * which tries the repository first and falls back to the resource. The rest read resources
 * directly, so configuration cannot override them. A few lazily cached values (app name, site,
 * help, feedback and provider-error URLs, and the default language locale) supply format arguments
 * to the resource fallbacks. The terms and privacy texts pick a per-language link from Guardians
 * configuration when multi-language support is on. updateConfiguration changes the shared
 * Resources, so later getter reads use the new configuration, but lazy values that are already
 * cached keep their first result.
 */
package com.evtetec.datg.android.androidtv.config

import android.content.res.Configuration
import android.content.res.Resources
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.getMultiLanguageSupported
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.Guardians
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance is shared by every caller, so each lazy value below is resolved once for
 * that instance and then seen by all of them, whichever caller reads it first.
 */
@Singleton
class MessageHandler @Inject constructor(
    private val messageRepository: MessageRepository,
    private val resources: Resources,
    private val geoStatusRepository: GeoStatusRepository
) {

    companion object {
        /**
         * Placeholder token matched as plain text, not as a format specifier, in the generic,
         * live-player, timeout and VOD error messages, and replaced with the SUPPORT_URL message.
         * The replace runs after getMessage, so it applies whether the text came from the
         * repository or from a resource. If the token is absent, the message comes back unchanged.
         */
        private const val SUPPORT_EMAIL_PARAM = "%SUPPORT_EMAIL%"
    }

    /**
     * Resolved on first read and kept for the life of this instance, so a later
     * updateConfiguration does not refresh it. Passed as a format argument to several fallbacks;
     * for example, a resource reading "Welcome to %1$s" gets this name in place of %1$s.
     */
    private val appName: String by lazy { getMessageFromResources(R.string.app_name) }
    /**
     * Cached like appName. Besides serving as a format argument, it is the link that
     * getMessageAbout and getMessagePrivacy pass when multi-language support is off.
     */
    private val appUrl: String by lazy { getMessageFromResources(R.string.url) }
    /**
     * The platform string is fetched first and then formatted into url_footer as its only
     * argument. The result is cached on first use and feeds the help, content-details error and
     * license-plate texts.
     */
    private val helpMessageUrl: String by lazy {
        resources.getString(R.string.url_footer, resources.getString(R.string.platform))
    }
    /**
     * Built the same way as helpMessageUrl but from url_feedback. Only helpMessage passes it, as
     * the second format argument.
     */
    private val feedbackMessageUrl: String by lazy {
        resources.getString(R.string.url_feedback, resources.getString(R.string.platform))
    }
    /**
     * Formatted with platform_run rather than platform, so it can differ from the help and
     * feedback URLs. Only liveUnsupportedProviderMessage uses it.
     */
    private val urlTvProviderError: String by lazy {
        resources.getString(R.string.url_tv_provider_error, resources.getString(R.string.platform_run))
    }
    /**
     * Locale key used to index the per-language terms and privacy link maps. It is fetched once,
     * so a later change to the geo repository's default language is not seen by this instance.
     */
    private val locale: String by lazy { geoStatusRepository.getDefaultLanguageLocale() }

    /**
     * Chooses the link handed to the terms message. With multi-language support on, the link is
     * looked up by locale in termsOfUseByLanguage. A null common config, a null map or a missing
     * entry for the locale each fall back to terms_of_use_link. With support off, appUrl is passed
     * instead. The link only reaches the text when getMessage falls back to the resource, because
     * configured text is returned unformatted.
     */
    private fun getMessageAbout(config: MessageConfig): String {
        return if (Guardians.getMultiLanguageSupported()) {
            val url = Guardians.common?.termsOfUseByLanguage?.get(locale) ?: resources.getString(R.string.terms_of_use_link)
            getMessage(config, url)
        } else {
            getMessage(config, appUrl)
        }
    }

    /**
     * With no arguments, the no-argument getString is called, so the resource text comes back
     * exactly as stored and a percent sign in it is not parsed as a format specifier. With
     * arguments, getString formats them in order; for example, "%1$s at %2$s" with (a, b) gives "a
     * at b". Too few arguments for the specifiers in the resource makes the formatting throw.
     */
    private fun getMessageFromResources(resId: Int, vararg formatArgs: Any): String {
        return if (formatArgs.isEmpty()) resources.getString(resId)
        else resources.getString(resId, *formatArgs)
    }

    /**
     * Counterpart of getMessageAbout for privacy texts. It reads privacyPolicyByLanguage at the
     * same locale, falls back to privacy_policy_link when the config, map or entry is missing, and
     * uses appUrl when multi-language support is off.
     */
    private fun getMessagePrivacy(config: MessageConfig): String {
        return if (Guardians.getMultiLanguageSupported()) {
            val url = Guardians.common?.privacyPolicyByLanguage?.get(locale) ?: resources.getString(R.string.privacy_policy_link)
            getMessage(config, url)
        } else {
            getMessage(config, appUrl)
        }
    }

    // Prefers the configured message; falls back to the local string resource when it is missing or blank
    fun getMessage(messageConfig: MessageConfig, vararg params: Any): String {
        getMessageFromConfiguration(messageConfig.key)?.takeIf { message -> message.isNotBlank() }
            ?.let { message -> return message }
        // Only reached when the repository had nothing usable. With empty params, this is the
        // plain stored resource text.
        return getMessageFromResources(messageConfig.resourceId, *params)
    }

    /**
     * Pass-through to the repository using the MessageConfig key. getMessage handles whatever
     * comes back, including null.
     */
    private fun getMessageFromConfiguration(messageKey: String): String? {
        return messageRepository.getMessage(messageKey)
    }

    fun updateConfiguration(configuration: Configuration) {
        // Applies the new configuration, such as a changed locale, to the injected Resources using
        // its current display metrics. Later getter reads resolve strings against it, but appName,
        // appUrl, the three URLs and locale keep whatever they resolved on first use.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * From here on, each getter is evaluated on every read, so a repository change appears at the
     * next access. Getters that call getMessageFromResources directly never consult the
     * repository. appUrl here is a format argument that only the resource fallback can use.
     */
    val aboutLegacyCaPrivacyMessage: String get() = this.getMessage(MessageConfig.ABOUT_LEGACY_CA_PRIVACY_MESSAGE, appUrl)
    val aboutLegacyDnsmiMessage: String get() = this.getMessage(MessageConfig.ABOUT_LEGACY_DNSMI_MESSAGE, appUrl)
    val aboutLegacyPrivacyHeader: String get() = this.getMessage(MessageConfig.ABOUT_LEGACY_PRIVACY_HEADER)
    /**
     * Routed through getMessagePrivacy, so the fallback resource receives the locale-specific
     * privacy link, not appUrl, whenever multi-language support is on.
     */
    val aboutLegacyPrivacyMessage: String get() = this.getMessagePrivacy(MessageConfig.ABOUT_LEGACY_PRIVACY_MESSAGE)
    val aboutLegacyTermsHeader: String get() = this.getMessage(MessageConfig.ABOUT_LEGACY_TERMS_HEADER)
    /**
     * Routed through getMessageAbout, giving the fallback resource the locale-specific terms link.
     * aboutTermsMessage below works the same way.
     */
    val aboutLegacyTermsMessage: String get() = this.getMessageAbout(MessageConfig.ABOUT_LEGACY_TERMS_MESSAGE)
    val aboutNielsenCheckBox: String get() = this.getMessage(MessageConfig.ABOUT_NIELSEN_PRIMARY_BUTTON)
    val aboutNielsenHeader: String get() = this.getMessage(MessageConfig.ABOUT_NIELSEN_HEADER)
    val aboutNielsenMessage: String get() = this.getMessage(MessageConfig.ABOUT_NIELSEN_MESSAGE)
    val aboutNielsenSubHeader: String get() = this.getMessage(MessageConfig.ABOUT_NIELSEN_SUB_HEADER)
    val aboutNielsenSubMessage: String get() = this.getMessage(MessageConfig.ABOUT_NIELSEN_SUB_MESSAGE)
    /**
     * Like the legacy privacy messages, it passes appUrl, which matters only if the configured
     * text is blank or missing.
     */
    val aboutPrivacyChoicesFallbackMessage: String get() = this.getMessage(MessageConfig.ABOUT_PRIVACY_CHOICES_FALLBACK_MESSAGE, appUrl)
    val aboutPrivacyChoicesHeader: String get() = this.getMessage(MessageConfig.ABOUT_PRIVACY_CHOICES_HEADER)
    val aboutPrivacyChoicesMessage: String get() = this.getMessage(MessageConfig.ABOUT_PRIVACY_CHOICES_MESSAGE)
    val aboutPrivacyHeader: String get() = this.getMessage(MessageConfig.ABOUT_PRIVACY_HEADER)
    /**
     * Same locale-aware link selection as aboutLegacyPrivacyMessage, applied to the current
     * privacy message key.
     */
    val aboutPrivacyMessage: String get() = this.getMessagePrivacy(MessageConfig.ABOUT_PRIVACY_MESSAGE)
    val aboutTermsHeader: String get() = this.getMessage(MessageConfig.ABOUT_TERMS_HEADER)
    val aboutTermsMessage: String get() = this.getMessageAbout(MessageConfig.ABOUT_TERMS_MESSAGE)
    val aboutUSStatePrivacyHeader: String get() = this.getMessage(MessageConfig.ABOUT_US_STATE_PRIVACY_HEADER)
    val aboutUSStatePrivacyMessage: String get() = this.getMessage(MessageConfig.ABOUT_US_STATE_PRIVACY_MESSAGE, appUrl)
    /**
     * The settings account texts from here through accountOneIdUnauthenticatedItem are read only
     * from resources, so configuration cannot replace them.
     */
    val accountAlertsDisabled: String get() = getMessageFromResources(R.string.settings_detail_alerts_disabled)
    val accountAlertsEnabled: String get() = getMessageFromResources(R.string.settings_detail_alerts_enabled)
    val accountLocalStationMultiple: String get() = getMessageFromResources(R.string.settings_detail_multiple_selections)
    val accountLocalStationNone: String get() = getMessageFromResources(R.string.settings_detail_no_selection)
    /**
     * appName fills the menu item's format placeholder here and in the unauthenticated variant on
     * the next line.
     */
    val accountOneIdAuthenticatedItem: String get() = getMessageFromResources(R.string.account_one_id_authenticated_menu_item, appName)
    val accountOneIdUnauthenticatedItem: String get() = getMessageFromResources(R.string.account_one_id_unauthenticated_menu_item, appName)
    val activationHeader: String get() = this.getMessage(MessageConfig.ACTIVATION_HEADER)
    val activationMessage: String get() = this.getMessage(MessageConfig.ACTIVATION_MESSAGE)
    val activationStepOneHeader: String get() = this.getMessage(MessageConfig.ACTIVATION_STEP_ONE_HEADER)
    val activationStepOneMessage: String get() = this.getMessage(MessageConfig.ACTIVATION_STEP_ONE_MESSAGE)
    val activationStepTwoHeader: String get() = this.getMessage(MessageConfig.ACTIVATION_STEP_TWO_HEADER)
    val activationStepTwoMessage: String get() = this.getMessage(MessageConfig.ACTIVATION_STEP_TWO_MESSAGE)
    /**
     * appName is formatted into the header only when the resource fallback is used; a configured
     * header is shown as stored.
     */
    val appUpdateHeader: String get() = this.getMessage(MessageConfig.APP_UPDATE_HEADER, appName)
    val appUpdateMessageForce: String get() = this.getMessage(MessageConfig.APP_UPDATE_MESSAGE_FORCE)
    val appUpdateMessageOptional: String get() = this.getMessage(MessageConfig.APP_UPDATE_MESSAGE_OPTIONAL)
    val appUpdatePrimaryButton: String get() = this.getMessage(MessageConfig.APP_UPDATE_PRIMARY_BUTTON)
    val appUpdateSecondaryButton: String get() = this.getMessage(MessageConfig.APP_UPDATE_SECONDARY_BUTTON)
    val areYouStillWatchingHeader: String get() = this.getMessage(MessageConfig.ARE_YOU_STILL_WATCHING_HEADER)
    val areYouStillWatchingPrimaryButton: String get() = this.getMessage(MessageConfig.ARE_YOU_STILL_WATCHING_PRIMARY_BUTTON)
    val areYouStillWatchingSecondaryButton: String get() = this.getMessage(MessageConfig.ARE_YOU_STILL_WATCHING_SECONDARY_BUTTON)
    val authGeneralErrorHeader: String get() = this.getMessage(MessageConfig.AUTH_GENERAL_ERROR_HEADER)
    /**
     * appName is the sole format argument, and the header and button around it pass none.
     */
    val authGeneralErrorMessage: String get() = this.getMessage(MessageConfig.AUTH_GENERAL_ERROR_MESSAGE, appName)
    val authGeneralErrorPrimaryButton: String get() = this.getMessage(MessageConfig.AUTH_GENERAL_ERROR_PRIMARY_BUTTON)
    val authZGeneralErrorHeader: String get() = this.getMessage(MessageConfig.AUTH_Z_GENERAL_ERROR_HEADER)
    val authZGeneralErrorMessage: String get() = this.getMessage(MessageConfig.AUTH_Z_GENERAL_ERROR_MESSAGE)
    val authZMvpdErrorMessage: String get() = this.getMessage(MessageConfig.AUTH_Z_MVPD_ERROR_MESSAGE)
    val concurrencyMonitoringErrorButton: String get() = this.getMessage(MessageConfig.CONCURRENCY_MONITORING_ERROR_BUTTON)
    val concurrencyMonitoringErrorMessage: String get() = this.getMessage(MessageConfig.CONCURRENCY_MONITORING_ERROR_MESSAGE)
    val concurrencyMonitoringErrorTitle: String get() = this.getMessage(MessageConfig.CONCURRENCY_MONITORING_ERROR_TITLE)
    val contentDetailsErrorHeader: String get() = getMessageFromResources(R.string.content_details_error_header)
    /**
     * Resource-only text whose format argument is the help footer URL. The header and button
     * beside it are also resource-only.
     */
    val contentDetailsErrorMessage: String get() = getMessageFromResources(R.string.content_details_error_message, helpMessageUrl)
    val contentDetailsErrorPrimaryButton: String get() = getMessageFromResources(R.string.content_details_error_button_primary)
    val continueWatchingUnavailableHeader: String get() = this.getMessage(MessageConfig.CONTINUE_WATCHING_MODULE_ERROR_HEADER)
    val continueWatchingUnavailableMessage: String get() = this.getMessage(MessageConfig.CONTINUE_WATCHING_MODULE_ERROR_MESSAGE)
    val deeplinkNotAvailableMessage: String get() = this.getMessage(MessageConfig.DEEPLINK_MEDIA_NOT_AVAILABLE)
    /**
     * The device-limit playback texts are resource-only and take no arguments.
     */
    val deviceLimitReachedPlaybackErrorHeader: String get() = getMessageFromResources(R.string.device_limit_reached_playback_error_title)
    val deviceLimitReachedPlaybackErrorText: String get() = getMessageFromResources(R.string.device_limit_reached_playback_error_text)
    val fullEpisodesLocationHeader: String get() = this.getMessage(MessageConfig.FULL_EPISODES_LOCATION_ERROR_HEADER)
    val fullEpisodesLocationMessage: String get() = this.getMessage(MessageConfig.FULL_EPISODES_LOCATION_ERROR_MESSAGE)
    val generalErrorHeader: String get() = this.getMessage(MessageConfig.GENERAL_ERROR_HEADER)
    /**
     * Both parts go through getMessage, so the general message and SUPPORT_URL can each come from
     * the repository or from resources independently. Every occurrence of the token is replaced;
     * for example, "Contact %SUPPORT_EMAIL%" with a SUPPORT_URL of "x" becomes "Contact x".
     */
    val genericErrorMessage: String get() = this.getMessage(MessageConfig.GENERAL_ERROR_MESSAGE).replace(SUPPORT_EMAIL_PARAM, this.getMessage(MessageConfig.SUPPORT_URL))
    val genericErrorTitle: String get() = this.getMessage(MessageConfig.GENERAL_ERROR_TITLE)
    val helpHeader: String get() = this.getMessage(MessageConfig.HELP_HEADER)
    /**
     * Two format arguments in order, the help URL first and the feedback URL second, so a resource
     * using %1$s and %2$s receives them in that order.
     */
    val helpMessage: String get() = this.getMessage(MessageConfig.HELP_MESSAGE, helpMessageUrl, feedbackMessageUrl)
    val interiorPageErrorMessage: String get() = this.getMessage(MessageConfig.INTERIOR_PAGE_LOAD_ERROR_MESSAGE)
    /**
     * Resolves the same key as liveScheduleExpandedWatchButton, so both always read the same text.
     */
    val liveMetadataWatchButton: String get() = this.getMessage(MessageConfig.LIVE_SCHEDULE_EXPANDED_BUTTON_WATCH)
    val liveNrfUserAccessMessage: String get() = this.getMessage(MessageConfig.LIVE_NRF_USER_ACCESS_MESSAGE)
    val liveOnNowRowTitle: String get() = this.getMessage(MessageConfig.LIVE_ON_NOW_ROW_TITLE)
    val liveOutOfCountryHeader: String get() = this.getMessage(MessageConfig.UNSUPPORTED_LIVE_OUTSIDE_US_ERROR_HEADER)
    val liveOutOfCountryMessage: String get() = this.getMessage(MessageConfig.UNSUPPORTED_LIVE_OUTSIDE_US_ERROR_MESSAGE)
    val liveOutOfCountryPrimaryButton: String get() = this.getMessage(MessageConfig.UNSUPPORTED_LIVE_OUTSIDE_US_ERROR_PRIMARY_BUTTON)
    /**
     * Same token substitution as genericErrorMessage, applied to the live-player message.
     * SUPPORT_URL is resolved again on each read.
     */
    val livePlayerErrorMessage: String get() = this.getMessage(MessageConfig.LIVE_PLAYER_ERROR_MESSAGE).replace(SUPPORT_EMAIL_PARAM, this.getMessage(MessageConfig.SUPPORT_URL))
    val livePlayerErrorTitle: String get() = this.getMessage(MessageConfig.LIVE_PLAYER_ERROR_TITLE)
    val liveScheduleExpandedMoreButton: String get() = this.getMessage(MessageConfig.LIVE_SCHEDULE_EXPANDED_BUTTON_MORE)
    val liveScheduleExpandedMoreInfoButton: String get() = this.getMessage(MessageConfig.LIVE_SCHEDULE_EXPANDED_BUTTON_MORE_INFO)
    val liveScheduleExpandedRestartButton: String get() = this.getMessage(MessageConfig.LIVE_SCHEDULE_EXPANDED_BUTTON_RESTART)
    val liveScheduleExpandedSignInButton: String get() = this.getMessage(MessageConfig.LIVE_SCHEDULE_EXPANDED_BUTTON_SIGN_IN)
    val liveScheduleExpandedWatchButton: String get() = this.getMessage(MessageConfig.LIVE_SCHEDULE_EXPANDED_BUTTON_WATCH)
    val liveScheduleUnavailableMessage: String get() = this.getMessage(MessageConfig.LIVE_SCHEDULE_UNAVAILABLE_ERROR_MESSAGE)
    val liveUnsupportedAffiliateHeader: String get() = this.getMessage(MessageConfig.UNSUPPORTED_LIVE_AFFILIATE_ERROR_HEADER)
    val liveUnsupportedAffiliateMessage: String get() = this.getMessage(MessageConfig.UNSUPPORTED_LIVE_AFFILIATE_ERROR_MESSAGE)
    val liveUnsupportedAffiliatePrimaryButton: String get() = this.getMessage(MessageConfig.UNSUPPORTED_LIVE_AFFILIATE_ERROR_PRIMARY_BUTTON)
    val liveUnsupportedLocationHeader: String get() = this.getMessage(MessageConfig.UNSUPPORTED_US_LIVE_LOCATION_ERROR_HEADER)
    /**
     * appName is the fallback's format argument, while the header and button of this error take
     * none.
     */
    val liveUnsupportedLocationMessage: String get() = this.getMessage(MessageConfig.UNSUPPORTED_US_LIVE_LOCATION_ERROR_MESSAGE, appName)
    val liveUnsupportedLocationPrimaryButton: String get() = this.getMessage(MessageConfig.UNSUPPORTED_US_LIVE_LOCATION_ERROR_PRIMARY_BUTTON)
    val liveUnsupportedProviderHeader: String get() = this.getMessage(MessageConfig.UNSUPPORTED_LIVE_MVPD_ERROR_HEADER)
    /**
     * Passes urlTvProviderError, built from platform_run, as the fallback's format argument.
     */
    val liveUnsupportedProviderMessage: String get() = this.getMessage(MessageConfig.UNSUPPORTED_LIVE_MVPD_ERROR_MESSAGE, urlTvProviderError)
    val liveUnsupportedProviderPrimaryButton: String get() = this.getMessage(MessageConfig.UNSUPPORTED_LIVE_MVPD_ERROR_PRIMARY_BUTTON)
    val liveVideoUnavailableMessage: String get() = this.getMessage(MessageConfig.LIVE_SCHEDULE_VIDEO_UNAVAILABLE_ERROR_MESSAGE)
    val metadataNotFoundMessage: String get() = this.getMessage(MessageConfig.METADA_CANT_BE_FOUND_ERROR_MESSAGE)
    val metadataNotFoundTitle: String get() = this.getMessage(MessageConfig.METADA_CANT_BE_FOUND_ERROR_TITLE)
    val myListModuleUnavailableHeader: String get() = this.getMessage(MessageConfig.MY_LIST_MODULE_ERROR_HEADER)
    val myListModuleUnavailableMessage: String get() = this.getMessage(MessageConfig.MY_LIST_MODULE_ERROR_MESSAGE)
    val myListUpdateErrorMessage: String get() = this.getMessage(MessageConfig.MY_LIST_UPDATE_ERROR_MESSAGE)
    val navigationErrorGeneralMessage: String get() = this.getMessage(MessageConfig.NAVIGATION_ERROR_GENERAL_MESSAGE)
    val noAmazonSsoSdkErrorHeader: String get() = this.getMessage(MessageConfig.NO_AMAZON_SSO_SDK_HEADER)
    /**
     * appName reaches the message only through the resource fallback.
     */
    val noAmazonSsoSdkErrorMessage: String get() = this.getMessage(MessageConfig.NO_AMAZON_SSO_SDK_MESSAGE, appName)
    val noInternetErrorHeader: String get() = this.getMessage(MessageConfig.NO_INTERNET_ERROR_HEADER)
    val noInternetErrorMessage: String get() = this.getMessage(MessageConfig.NO_INTERNET_ERROR_MESSAGE)
    val noInternetErrorPrimaryButton: String get() = this.getMessage(MessageConfig.NO_INTERNET_ERROR_PRIMARY_BUTTON)
    /**
     * Resource-only, whereas the other no-internet texts can come from configuration.
     */
    val noInternetErrorSecondaryButton: String get() = getMessageFromResources(R.string.internet_connection_unavailable_secondary_button)
    val notificationNowPlayingHeader: String get() = this.getMessage(MessageConfig.NOTIFICATION_NOW_PLAYING_HEADER)
    val okButton: String get() = this.getMessage(MessageConfig.OK_BUTTON)
    val oneIdAccountAuthenticatedHeader: String get() = getMessageFromResources(R.string.one_id_account_authenticated_header)
    /**
     * Reads R.string.url on every access instead of the cached appUrl, so it follows a later
     * updateConfiguration. oneIdAccountAuthenticatedProviderUnauthenticated does the same.
     */
    val oneIdAccountAuthenticatedMessage: String get() = getMessageFromResources(R.string.one_id_account_authenticated_message, resources.getString(R.string.url))
    val oneIdAccountAuthenticatedPrimaryButton: String get() = getMessageFromResources(R.string.one_id_account_authenticated_button_primary)
    val oneIdAccountAuthenticatedProviderAuthenticated: String get() = getMessageFromResources(R.string.one_id_account_authenticated_provider_authenticated)
    val oneIdAccountAuthenticatedProviderUnauthenticated: String get() = getMessageFromResources(R.string.one_id_account_authenticated_provider_unauthenticated, resources.getString(R.string.url))
    val oneIdAccountSignOutHeader: String get() = this.getMessage(MessageConfig.ONE_ID_ACCOUNT_SIGN_OUT_HEADER)
    val oneIdAccountSignOutMessage: String get() = this.getMessage(MessageConfig.ONE_ID_ACCOUNT_SIGN_OUT_MESSAGE)
    val oneIdAccountSignOutPrimaryButton: String get() = this.getMessage(MessageConfig.ONE_ID_ACCOUNT_SIGN_OUT_PRIMARY_BUTTON)
    val oneIdAccountSignOutSecondaryButton: String get() = this.getMessage(MessageConfig.ONE_ID_ACCOUNT_SIGN_OUT_SECONDARY_BUTTON)
    /**
     * appName is this header's format argument, while the rest of this resource-only group passes
     * none.
     */
    val oneIdAccountUnauthenticatedHeader: String get() = getMessageFromResources(R.string.one_id_account_unauthenticated_header, appName)
    val oneIdAccountUnauthenticatedMessage: String get() = getMessageFromResources(R.string.one_id_account_unauthenticated_message)
    val oneIdAccountUnauthenticatedPrimaryButton: String get() = getMessageFromResources(R.string.one_id_account_unauthenticated_button_primary)
    val oneIdAccountUnauthenticatedSecondaryButton: String get() = getMessageFromResources(R.string.one_id_account_unauthenticated_button_secondary)
    val oneIdLicensePlateButton: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_BUTTON)
    /**
     * account_brand is read fresh on each access and used only when the resource fallback is
     * taken. Step three and the sign-in header follow the same pattern.
     */
    val oneIdLicensePlateCreateAccountHeader: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_CREATE_ACCOUNT_HEADER, resources.getString(R.string.account_brand))
    /**
     * Step one in both license-plate flows gets R.string.url read on each access, not the cached
     * appUrl.
     */
    val oneIdLicensePlateCreateAccountStepOne: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_CREATE_ACCOUNT_STEP_ONE, resources.getString(R.string.url))
    val oneIdLicensePlateCreateAccountStepTwo: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_CREATE_ACCOUNT_STEP_TWO)
    val oneIdLicensePlateCreateAccountStepThree: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_CREATE_ACCOUNT_STEP_THREE, resources.getString(R.string.account_brand))
    val oneIdLicensePlateExpiredMessage: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_EXPIRED_MESSAGE)
    /**
     * helpMessageUrl is this footer's format argument for the resource fallback.
     */
    val oneIdLicensePlateFooterMessage: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_FOOTER_MESSAGE, helpMessageUrl)
    /**
     * Resource-only unit label for the license-plate refresh interval. The matching TV-provider
     * label is also resource-only.
     */
    val oneIdLicensePlateRefreshIntervalTimeUnit: String get() = getMessageFromResources(R.string.one_id_license_plate_refresh_interval_time_unit)
    val oneIdLicensePlateServiceErrorMessage: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_SERVICE_ERROR_MESSAGE)
    val oneIdLicensePlateSignInHeader: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_SIGN_IN_HEADER, resources.getString(R.string.account_brand))
    val oneIdLicensePlateSignInStepOne: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_SIGN_IN_STEP_ONE, resources.getString(R.string.url))
    val oneIdLicensePlateSignInStepTwo: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_SIGN_IN_STEP_TWO)
    val oneIdLicensePlateSignInStepThree: String get() = this.getMessage(MessageConfig.ONE_ID_LICENSE_PLATE_SIGN_IN_STEP_THREE, resources.getString(R.string.account_brand))
    val oneIdUpsellHeader: String get() = this.getMessage(MessageConfig.ONE_ID_UPSELL_HEADER)
    /**
     * appName is passed here, while the three upsell buttons pass no arguments.
     */
    val oneIdUpsellMessage: String get() = this.getMessage(MessageConfig.ONE_ID_UPSELL_MESSAGE, appName)
    val oneIdUpsellPrimaryButton: String get() = this.getMessage(MessageConfig.ONE_ID_UPSELL_PRIMARY_BUTTON)
    val oneIdUpsellSecondaryButton: String get() = this.getMessage(MessageConfig.ONE_ID_UPSELL_SECONDARY_BUTTON)
    val oneIdUpsellTertiaryButton: String get() = this.getMessage(MessageConfig.ONE_ID_UPSELL_TERTIARY_BUTTON)
    val playerUnavailableHeader: String get() = this.getMessage(MessageConfig.PLAYER_SERVICE_UNAVAILABLE_HEADER)
    val playerUnavailableMessage: String get() = this.getMessage(MessageConfig.PLAYER_SERVICE_UNAVAILABLE_MESSAGE)
    val playerUnavailablePrimaryButton: String get() = this.getMessage(MessageConfig.PLAYER_SERVICE_UNAVAILABLE_BUTTON)
    /**
     * The preauthorized-resources texts from here to the title are read only from resources, with
     * no format arguments.
     */
    val preauthorizedResourcesAuthFailedMessage: String get() = getMessageFromResources(R.string.preauthorized_resources_auth_failed_message)
    val preauthorizedResourcesAuthFailedSubMessage: String get() = getMessageFromResources(R.string.preauthorized_resources_auth_failed_sub_message)
    val preauthorizedResourcesAuthNoAccessMessage: String get() = getMessageFromResources(R.string.preauthorized_resources_auth_no_access_message)
    val preauthorizedResourcesAuthSuccessSubMessage: String get() = getMessageFromResources(R.string.preauthorized_resources_auth_success_submessage)
    val preauthorizedResourcesAuthSuccessTitle: String get() = getMessageFromResources(R.string.preauthorized_resources_auth_success_title)
    val preauthorizedResourcesButtonText: String get() = getMessageFromResources(R.string.preauthorized_resources_button)
    val preauthorizedResourcesShowInaccessibleMessage: String get() = getMessageFromResources(R.string.preauthorized_resources_show_inaccessible_message)
    val preauthorizedResourcesShowInaccessibleNetworkFallback: String get() = getMessageFromResources(R.string.preauthorized_resources_show_inaccessible_network_fallback)
    val preauthorizedResourcesShowInaccessibleShowNameFallback: String get() = getMessageFromResources(R.string.preauthorized_resources_show_inaccessible_show_name_fallback)
    val preauthorizedResourcesShowInaccessibleSubMessage: String get() = getMessageFromResources(R.string.preauthorized_resources_show_inaccessible_sub_message)
    val preauthorizedResourcesShowInaccessibleTitle: String get() = getMessageFromResources(R.string.preauthorized_resources_show_inaccessible_title)
    val providerHeader: String get() = this.getMessage(MessageConfig.PROVIDER_SIGN_IN_HEADER)
    val providerNoDistributorsErrorHeader: String get() = this.getMessage(MessageConfig.PROVIDER_NO_DISTRIBUTORS_ERROR_HEADER)
    /**
     * appName is the fallback's format argument, while the header and button of this error pass
     * none.
     */
    val providerNoDistributorsErrorMessage: String get() = this.getMessage(MessageConfig.PROVIDER_NO_DISTRIBUTORS_ERROR_MESSAGE, appName)
    val providerNoDistributorsErrorPrimaryButton: String get() = this.getMessage(MessageConfig.PROVIDER_NO_DISTRIBUTORS_ERROR_PRIMARY_BUTTON)
    val providerSearchError: String get() = this.getMessage(MessageConfig.PROVIDER_SEARCH_ERROR)
    val providerSearchHeader: String get() = this.getMessage(MessageConfig.PROVIDER_SEARCH_HEADER)
    val providerSearchPrimaryButton: String get() = this.getMessage(MessageConfig.PROVIDER_SEARCH_PRIMARY_BUTTON)
    val providerSuccessMessage: String get() = this.getMessage(MessageConfig.PROVIDER_SIGN_IN_SUCCESS_MESSAGE)
    val providerSuccessPrimaryButton: String get() = this.getMessage(MessageConfig.PROVIDER_SIGN_IN_SUCCESS_PRIMARY_BUTTON)
    val providerUnavailableHeader: String get() = this.getMessage(MessageConfig.PROVIDER_UNAVAILABLE_HEADER)
    val providerUnavailableMessage: String get() = this.getMessage(MessageConfig.PROVIDER_UNAVAILABLE_MESSAGE)
    val providerUnavailablePrimaryButton: String get() = this.getMessage(MessageConfig.PROVIDER_UNAVAILABLE_PRIMARY_BUTTON)
    /**
     * The reboarding texts are resource-only and take no arguments, so configured messages never
     * replace them.
     */
    val reboardingSuccessHeader: String get() = getMessageFromResources(R.string.reboarding_success_header)
    val reboardingSuccessMessage: String get() = getMessageFromResources(R.string.reboarding_success_message)
    val reboardingSuccessPrimaryButton: String get() = getMessageFromResources(R.string.reboarding_success_primary_button)
    val reboardingWelcomeHeader: String get() = getMessageFromResources(R.string.reboarding_welcome_header)
    val reboardingWelcomePrimaryButton: String get() = getMessageFromResources(R.string.reboarding_welcome_primary_button)
    val reboardingWelcomePrimaryMessage: String get() = getMessageFromResources(R.string.reboarding_welcome_primary_message)
    val reboardingWelcomeSecondaryButton: String get() = getMessageFromResources(R.string.reboarding_welcome_secondary_button)
    val reboardingWelcomeSecondaryMessage: String get() = getMessageFromResources(R.string.reboarding_welcome_secondary_message)
    val searchNoResults: String get() = this.getMessage(MessageConfig.SEARCH_NO_RESULTS)
    val searchPrompt: String get() = this.getMessage(MessageConfig.SEARCH_PROMPT)
    val searchUnavailableHeader: String get() = this.getMessage(MessageConfig.SEARCH_UNAVAILABLE_ERROR_HEADER)
    val searchUnavailableMessage: String get() = this.getMessage(MessageConfig.SEARCH_UNAVAILABLE_ERROR_MESSAGE)
    val serviceUnavailableHeader: String get() = this.getMessage(MessageConfig.SERVICE_UNAVAILABLE_HEADER)
    val serviceUnavailableMessage: String get() = this.getMessage(MessageConfig.SERVICE_UNAVAILABLE_MESSAGE)
    val serviceUnavailablePrimaryButton: String get() = this.getMessage(MessageConfig.SERVICE_UNAVAILABLE_PRIMARY_BUTTON)
    /**
     * The clear-history button and header come straight from resources, while the cleared state
     * and the error text can come from configuration.
     */
    val settingsClearVideoHistoryButton: String get() = getMessageFromResources(R.string.settings_clear_viewing_history_primary_button)
    val settingsClearVideoHistoryButtonHistoryCleared: String get() = this.getMessage(MessageConfig.SETTINGS_VIEWING_HISTORY_BUTTON_CLEARED)
    val settingsClearVideoHistoryError: String get() = this.getMessage(MessageConfig.SETTINGS_VIEWING_HISTORY_ERROR_MESSAGE)
    val settingsClearVideoHistoryHeader: String get() = getMessageFromResources(R.string.settings_clear_viewing_history_header)
    /**
     * appName fills the resource's format placeholder; this message is never looked up in the
     * repository.
     */
    val settingsClearVideoHistoryMessage: String get() = getMessageFromResources(R.string.settings_clear_viewing_history_message, appName)
    val showDetailsMyListButtonAdd: String get() = this.getMessage(MessageConfig.SHOW_DETAILS_MY_LIST_BUTTON_ADD)
    val showDetailsMyListButtonRemove: String get() = this.getMessage(MessageConfig.SHOW_DETAILS_MY_LIST_BUTTON_REMOVE)
    /**
     * Same token substitution as genericErrorMessage, applied to the timeout message.
     */
    val timeoutErrorMessage: String get() = this.getMessage(MessageConfig.TIMEOUT_ERROR_GENERAL_MESSAGE).replace(SUPPORT_EMAIL_PARAM, this.getMessage(MessageConfig.SUPPORT_URL))
    val timeoutErrorTitle: String get() = this.getMessage(MessageConfig.TIMEOUT_ERROR_GENERAL_TITLE)
    val toolboxErrorMessageAuthZ: String get() = this.getMessage(MessageConfig.TOOLBOX_ERROR_MESSAGE_AUTH_Z)
    val tvProviderAuthenticatedButton: String get() = this.getMessage(MessageConfig.TV_PROVIDER_AUTHENTICATED_BUTTON)
    val tvProviderAuthenticatedHeader: String get() = this.getMessage(MessageConfig.TV_PROVIDER_AUTHENTICATED_HEADER)
    val tvProviderAuthenticatedMessage: String get() = this.getMessage(MessageConfig.TV_PROVIDER_AUTHENTICATED_MESSAGE)
    val tvProviderAuthenticatedSubMessage: String get() = this.getMessage(MessageConfig.TV_PROVIDER_AUTHENTICATED_SUB_MESSAGE)
    val tvProviderLicensePlateButton: String get() = this.getMessage(MessageConfig.TV_PROVIDER_LICENSE_PLATE_BUTTON)
    val tvProviderLicensePlateErrorMessage: String get() = this.getMessage(MessageConfig.TV_PROVIDER_LICENSE_PLATE_ERROR_MESSAGE)
    val tvProviderLicensePlateExpiredMessage: String get() = this.getMessage(MessageConfig.TV_PROVIDER_LICENSE_PLATE_EXPIRED)
    /**
     * helpMessageUrl feeds this footer, step one and the unauthenticated link, each only through
     * the resource fallback.
     */
    val tvProviderLicensePlateFooterMessage: String get() = this.getMessage(MessageConfig.TV_PROVIDER_LICENSE_PLATE_FOOTER, helpMessageUrl)
    val tvProviderLicensePlateHeader: String get() = this.getMessage(MessageConfig.TV_PROVIDER_LICENSE_PLATE_HEADER)
    val tvProviderLicensePlateRefreshIntervalTimeUnit: String get() = getMessageFromResources(R.string.tv_provider_license_plate_refresh_interval_time_unit)
    val tvProviderLicensePlateStepOne: String get() = this.getMessage(MessageConfig.TV_PROVIDER_LICENSE_PLATE_STEP_ONE, helpMessageUrl)
    val tvProviderLicensePlateStepThree: String get() = this.getMessage(MessageConfig.TV_PROVIDER_LICENSE_PLATE_STEP_THREE)
    val tvProviderLicensePlateStepTwo: String get() = this.getMessage(MessageConfig.TV_PROVIDER_LICENSE_PLATE_STEP_TWO)
    val tvProviderSignOutHeader: String get() = this.getMessage(MessageConfig.TV_PROVIDER_SIGN_OUT_HEADER)
    val tvProviderSignOutPrimaryButton: String get() = this.getMessage(MessageConfig.TV_PROVIDER_SIGN_OUT_PRIMARY_BUTTON)
    val tvProviderSignOutSecondaryButton: String get() = this.getMessage(MessageConfig.TV_PROVIDER_SIGN_OUT_SECONDARY_BUTTON)
    /**
     * Reads TV_PROVIDER_SIGN_OUT_MESSAGE; the sign-out group has no separate sub-message key.
     */
    val tvProviderSignOutSubMessage: String get() = this.getMessage(MessageConfig.TV_PROVIDER_SIGN_OUT_MESSAGE)
    val tvProviderUnauthenticatedButton: String get() = this.getMessage(MessageConfig.TV_PROVIDER_UNAUTHENTICATED_BUTTON)
    /**
     * account_brand is read on each access for the fallback header, as in the license-plate
     * headers.
     */
    val tvProviderUnauthenticatedHeader: String get() = this.getMessage(MessageConfig.TV_PROVIDER_UNAUTHENTICATED_HEADER, resources.getString(R.string.account_brand))
    val tvProviderUnauthenticatedLink: String get() = this.getMessage(MessageConfig.TV_PROVIDER_UNAUTHENTICATED_LINK, helpMessageUrl)
    val tvProviderUnauthenticatedSubMessage: String get() = this.getMessage(MessageConfig.TV_PROVIDER_UNAUTHENTICATED_SUB_MESSAGE)
    /**
     * Last of the four token-substituting getters. Its two getMessage calls resolve independently,
     * so a configured VOD message can be paired with a resource SUPPORT_URL, or the reverse.
     */
    val vodErrorMessage: String get() = this.getMessage(MessageConfig.VOD_ERROR_GENERAL_MESSAGE).replace(SUPPORT_EMAIL_PARAM, this.getMessage(MessageConfig.SUPPORT_URL))
    val vodErrorTitle: String get() = this.getMessage(MessageConfig.VOD_ERROR_GENERAL_TITLE)

}
