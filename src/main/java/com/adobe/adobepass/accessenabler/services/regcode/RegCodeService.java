/*
 * Requests a registration code from the service provider, using an access token that the security
 * service supplies. getRegistrationCode gets the token and builds headers, a deviceId query map
 * and form fields, then sends a POST and makes at most MAX_RETRY attempts. A 201 with a body
 * returns the code. A 401 replaces the token before the next attempt, and any other status ends
 * the loop. Every failure path reports an error to UserProfileService and returns null, and the
 * failures after the loop also dispatch REG500.
 */
package com.adobe.adobepass.accessenabler.services.regcode;

import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.api.profile.UserProfileService;
import com.adobe.adobepass.accessenabler.models.RegistrationCode;
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;
import com.adobe.adobepass.accessenabler.services.network.NetworkRetrofit;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RegCodeService {
    private static final String LOG_TAG = "com.adobe.adobepass.accessenabler.services.regcode.RegCodeService";

    /**
     * Created lazily by getInstance, which is synchronized so concurrent first calls share one
     * instance.
     */
    private static RegCodeService instance = null;

    /**
     * Overwritten on each call and again after a 401, so it holds the token used by the latest
     * attempt.
     */
    String accessToken;

    /**
     * Two attempts in total, for example a first request answered 401 and a second one sent with a
     * refreshed token.
     */
    private final int MAX_RETRY = 2;
    public synchronized static RegCodeService getInstance() {
        if (instance == null) {
            instance = new RegCodeService();
        }
        return instance;
    }

    /**
     * Blocks the calling thread, because each attempt runs call.execute synchronously; returns the
     * code string, or null after a failure has been reported.
     */
    public String getRegistrationCode() {

        String response_code;

        accessToken = AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode();

        // A null token means the security service could not register the client or get a token, so
        // this returns before any request and without REG500.
        if (accessToken == null) {
            UserProfileService.getInstance().handleAuthenticationResult(0, "error fetching access token", null, false);
            return null;
        }

        String regcodeServerURL = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getServiceProviderUrl();
        String requestor = AccessEnablerContext.getAccessEnablerContext().getConfiguration().getRequestor().getId();

        RegCodeServiceAPI regCodeServiceAPI = NetworkRetrofit.getRetrofitClient(regcodeServerURL)
                .create(RegCodeServiceAPI.class);


        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Accept", "application/json");
        headerMap.put("AP-SDK-Identifier", "android/3.6.0");
        // The header is sent only when the user agent string is present and non-empty.
        if (IndividualizationService.USER_AGENT != null && !IndividualizationService.USER_AGENT.isEmpty()) {
            headerMap.put("User-Agent", IndividualizationService.USER_AGENT);
        }

        Map<String, String> deviceIDMap = new HashMap<>();
        deviceIDMap.put("deviceId", IndividualizationService.getInstance().getDeviceId());

        // The access token is added to the application data map as a form field next to the other
        // entries.
        Map<String, String> regAEDataMap = AccessEnablerContext.getAccessEnablerConnectivity().getApplicationDataMap(false);
        regAEDataMap.put("access_token", accessToken);

        // With MAX_RETRY 2 the counter goes 2 then 1, so the loop makes at most two requests.
        for (int retryCount = MAX_RETRY; retryCount > 0; retryCount--) {

            // A new Call is built on each pass because a Retrofit Call can be executed only once.
            Call<RegistrationCode> call = regCodeServiceAPI.regcode(requestor, headerMap, deviceIDMap, regAEDataMap);

            try {
                Response<RegistrationCode> regCodeServiceAPIResponse = call.execute();

                if(regCodeServiceAPIResponse != null) {
                    RegistrationCode response = null;
                    switch (regCodeServiceAPIResponse.code()) {
                        // A 201 with an empty body leaves the switch through break and counts as a
                        // failed attempt.
                        case 201:
                            response = regCodeServiceAPIResponse.body();

                            if (response != null) {
                                response_code = response.getCode();
                                return response_code;
                            }
                            break;
                        // Invalidating clears the stored token, so getAccessCode has to request a
                        // new one; the form map is then rebuilt with that token for the next
                        // attempt.
                        case 401:
                            AccessEnablerContext.getAccessEnablerSecurityService().invalidateAccessCode();
                            accessToken = AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode();
                            if (accessToken == null) {
                                UserProfileService.getInstance().handleAuthenticationResult(0, "error fetching access token", null, false);
                                return null;
                            }
                            regAEDataMap = AccessEnablerContext.getAccessEnablerConnectivity().getApplicationDataMap(false);
                            regAEDataMap.put("access_token", AccessEnablerContext.getAccessEnablerSecurityService().getAccessCode());
                            break;
                        // retryCount becomes 0 and the loop's decrement takes it to -1, so the
                        // condition fails and no further request is sent.
                        default:
                            // Any other status code stops retrying
                            retryCount = 0;
                            break;
                    }
                }
            } catch (IOException err) {
                // A network failure counts as a used attempt and the loop goes on.
                err.toString();
            }
        }
        // Reached after all attempts fail, after a status other than 201 or 401, or after a 201
        // with no body.
        UserProfileService.getInstance().handleAuthenticationResult(0, "error fetching registration code", null, false);
        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.REG500);
        return null;
    }
}
