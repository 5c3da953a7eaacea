/*
 * Declares two contracts for UI message text. Repository stores the messages as one JSONObject,
 * returns it whole, and looks up a single message by a root key. Manager exposes one String per
 * piece of screen text, such as the home fallback, live buttons and availability errors, location
 * and sign-in prompts, search, pre-authorized resources, the privacy link and reboarding, plus an
 * updateConfiguration(Context) call. Nothing declared here fixes how Manager gets its strings or
 * when updateConfiguration has to run, so that is up to the implementations.
 */
package com.evtetec.datg.android.abc.common.messages;

import android.content.Context;

import org.json.JSONObject;

public interface Messages {

    interface Repository {
        void saveMessages(JSONObject inputStream);

        JSONObject getMessages();

        String getMessage(String rootKey);
    }

    /**
     * Every method except updateConfiguration returns a String, so callers receive text rather
     * than the raw JSON held by Repository.
     */
    interface Manager {

        /**
         * This is the only void method and the only Android type in Manager; none of the String
         * getters takes a Context of its own.
         */
        void updateConfiguration(Context context);

        String getHomeFallbackHeader();

        String getHomeFallbackCopy();

        String getLiveWatchButton();

        String getLiveRestartButton();

        String getLiveMoreButton();

        String getLiveNotAvailableForDmaHeader();

        /**
         * This is one of four String methods that take an argument and drop the get prefix. The
         * dma value is passed in, and the no-argument getLiveNotAvailableForDmaMessageFallback
         * below is its alternative.
         */
        String liveNotAvailableForDmaMessage(String dma);

        String getLiveNotAvailableForDmaMessageFallback();

        String getOutOfUSLocationMessage();

        String getLiveUnsupportedLocationMessage();

        String getVodUnsupportedLocationMessage();

        String getLiveNrfUserAccessMessaging();

        String getLiveNotAvailableForMvpdTitle();

        /**
         * This follows the same pattern as the dma pair: the body takes the mvpd value, and
         * getLiveNotAvailableForMvpdFallback has no argument.
         */
        String liveNotAvailableForMvpdBody(String mvpd);

        String getLiveNotAvailableForMvpdFallback();

        String getLocationPromptMessage();

        String getLocationPromptButton();

        String getAuthenticationPromptMessage();

        String getAuthenticationPromptButton();

        String getSearchBackground();


        String genericProgrammingTitle(String displayNetwork);

        String getSearchPlaceholder();

        String getSearchNoResults();

        String getShowsFallbackHeader();

        String getShowsFallbackCopy();

        String getGenericAuthErrorHeader();

        String getGenericAuthErrorMessage();

        String getPreauthorizedResourcesButtonText();

        String getPreauthorizedResourcesAuthSuccessTitle();

        String getPreauthorizedResourcesAuthSuccessMessage();

        String getPreauthorizedResourcesAuthFailedMessage();

        String getPreauthorizedResourcesAuthFailedSubmessage();

        String getPreauthorizedResourcesShowInaccessibleTitle();

        String notInSubscriptionInformativeFlag(String title);

        String getPreauthorizedResourcesShowInaccessibleMessage();

        String getPreauthorizedResourcesShowInaccessibleShowNameFallback();

        String getPreauthorizedResourcesShowInaccessibleNetworkFallback();

        String getPreauthorizedResourcesShowInaccessibleSubMessage();

        String getToolboxErrorMessageAuthZ();

        String getCcpaPrivacyPolicyTitle();

        String getCcpaPrivacyPolicyLink();

        String getReboardingWelcomeHeader();

        String getReboardingWelcomePrimaryMessage();

        String getReboardingWelcomeSecondaryMessage();

        String getReboardingWelcomeTertiaryMessage();

        String getReboardingWelcomePrimaryButton();

        String getReboardingWelcomeSecondaryButton();

        String getReboardingErrorMessage();

        String getReboardingErrorPrimaryButton();

        String getReboardingSuccessHeader();

        String getReboardingSuccessMessage();

        String getReboardingSuccessPrimaryButton();

        String getContentDetailErrorMessage();
    }
}
