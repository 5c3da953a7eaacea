/*
 * Manages OAuth client registration and access tokens. registerApplication has to run first with
 * device info: it loads the client stored for the software statement, or registers one over the
 * network and stores it. getAccessCode returns the stored token while it is valid and otherwise
 * requests a client_credentials token, up to three times. An invalid_client or unauthorized_client
 * error drops the stored client, so the next attempt registers again. Each request runs as a
 * FutureTask on a cached thread pool while the caller blocks on get, and both tasks read the
 * shared clientapp, softwareStatement and baseURL fields.
 */
package com.adobe.adobepass.accessenabler.services.security;

import com.adobe.adobepass.accessenabler.api.AccessEnablerContext;
import com.adobe.adobepass.accessenabler.api.callback.AdvancedStatusDispatcher;
import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;
import com.adobe.adobepass.accessenabler.models.AccessCode;
import com.adobe.adobepass.accessenabler.models.OauthError;
import com.adobe.adobepass.accessenabler.models.PassApplication;
import com.adobe.adobepass.accessenabler.services.individualization.IndividualizationService;
import com.adobe.adobepass.accessenabler.services.network.NetworkRetrofit;
import com.adobe.adobepass.accessenabler.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Utilities to access OAuth services
 */
public class SecurityService {
    private static final String LOG_TAG = SecurityService.class.getName();

    private static final String O_BASE = "o";

    private static final String O_CLIENT = "client";

    private static final String O_REGISTER = "register";

    private static final String O_TOKEN = "token";

    private static final String GRANT_TYPE_CREDENTIALS = "client_credentials";

    private static final String GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code";

    private static final String GRANT_TYPE_REFRESH = "refresh";

    private static final String CODE_GRANT_TYPE = "grant_type";

    private static final String CODE_CLIENT_ID = "client_id";

    private static final String CODE_CLIENT_SECRET = "client_secret";

    private static final String CODE_REDIRECT_URI = "redirect_uri";

    private static final String CODE_SOFTWARE_STATEMENT = "software_statement";

    private static final String CODE_DEVICE_ID = "platform_device_id";

    private static final String CODE_PLATFORM = "platform";

    private static final String CODE_VERSION = "platform_version";

    private static final String NETWORK_ERROR = "{\"error\":\"network error\"}";

    /**
     * Default host, replaced only when the constructor receives a non-null base URL.
     */
    private String baseURL = "sp.auth.adobe.com";

    /**
     * Holds the registered client id and secret; null means no client is known yet, and it is set
     * by registerApplication and cleared after an invalid_client or unauthorized_client error.
     */
    private PassApplication clientapp = null;

    private AccessCode accessToken = null;

    /**
     * Set only through registerApplication; while it is null, getAccessCode returns null at once.
     */
    private String deviceInfo = null;

    private String softwareStatement;

    private String redirectUri;

    /**
     * Three token attempts before R401 is dispatched.
     */
    private int MAX_RETRY = 3;

    /**
     * The cached pool creates threads on demand and reuses idle ones for later tasks.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Creates an instance of SecurityService
     *
     * @param baseURL base URL of the OAuth service; the default is kept when null
     * @param softwareStatement software statement (JWT) of the requestor
     * @param redirectUri redirect URI registered with the client, may be null
     */
    public SecurityService(String baseURL, String softwareStatement, String redirectUri) {
        this.softwareStatement = softwareStatement;
        this.redirectUri = redirectUri;
        if (baseURL != null) {
            this.baseURL = baseURL;
        }
        // The fields are assigned first, but a failed decode throws, so the caller never receives
        // the instance.
        if (Utils.decodeJWT(this.softwareStatement) == null) {
            throw new IllegalArgumentException("Invalid Software Statement");
        }
    }

    private void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * Returns a valid access token string, or null when there is no device info, registration
     * fails or every attempt fails.
     */
    public String getAccessCode() {

        int retryCount = MAX_RETRY;
        // Read once from storage; later passes check the result of the previous request instead.
        AccessCode response = AccessEnablerContext.getAccessEnablerStorageManager().getAccessToken();

        while (retryCount > 0) {
            /* Register application, if not already registered */
            if (deviceInfo == null) return null;
            // Registers again, with the saved device info, when a previous pass cleared clientapp
            // after a client error.
            if (clientapp == null) {
                registerApplication(this.deviceInfo);
            }

            // A failed registration returns null without dispatching R401.
            if (clientapp == null) return null;

            /* Return the stored access token while it is still valid; otherwise fetch a new one. */
            if (response != null && response.isValid()) {
                return response.getAccess_token();
            }

            FutureTask<AccessCode> getAccessTokenTask = new FutureTask<>(new Callable<AccessCode>() {
                public AccessCode call() throws IOException {

                    SecurityServiceAPI securityServiceAPI = NetworkRetrofit.getRetrofitClient(baseURL)
                            .create(SecurityServiceAPI.class);

                    Map<String, String> headerMap = new HashMap<>();
                    headerMap.put("Content-Type", "application/x-www-form-urlencoded");
                    headerMap.put("AP-SDK-Identifier", "android/3.6.0");

                    Map<String, String> bodyMap = new HashMap<>();
                    bodyMap.put(CODE_CLIENT_ID, clientapp.getClient_id());
                    bodyMap.put(CODE_CLIENT_SECRET, clientapp.getClient_secret());
                    bodyMap.put(CODE_GRANT_TYPE, GRANT_TYPE_CREDENTIALS);

                    Call<AccessCode> call = securityServiceAPI.token(headerMap, bodyMap);
                    Response<AccessCode> accessCodeResponse = call.execute();

                    if (accessCodeResponse != null && accessCodeResponse.isSuccessful()) {
                        AccessCode response = accessCodeResponse.body();
                        AccessEnablerContext.getAccessEnablerStorageManager().setAccessToken(response);
                        return response;
                    }

                    if (accessCodeResponse != null) {
                        // The error body is read once as a string and parsed into an OAuth error.
                        OauthError oauthError = OauthError.getContent(accessCodeResponse.errorBody().string());
                        if(oauthError != null) {
                            // For these two errors the stored client for this software statement
                            // is removed and clientapp is nulled, so the next pass of the loop
                            // re-registers.
                            switch (oauthError.getError()) {
                                case "invalid_client":
                                case "unauthorized_client":
                                    if (clientapp != null) {
                                        AccessEnablerContext.getAccessEnablerStorageManager().removeClientInfo(softwareStatement);
                                    }
                                    clientapp = null;
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // Other failures return null, and the loop retries with the same client.
                    return null;
                }
            });

            /* Run the token request on the executor and wait for its result */
            try {
                // get blocks until the task finishes; an IOException thrown inside call arrives
                // here wrapped in an ExecutionException.
                executorService.execute(getAccessTokenTask);
                response = getAccessTokenTask.get();
                if (response != null && response.isValid()) {
                    return response.getAccess_token();
                }
            }
            catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt status that get cleared when it threw.
                Thread.currentThread().interrupt();
            }
            catch (ExecutionException e) {
                e.printStackTrace();
            }
            // With MAX_RETRY 3 the counter goes 3, 2, 1, 0, so three requests are made before R401
            // is dispatched.
            retryCount--;
        }

        AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R401);
        return null;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    /**
     * Removing the stored token makes the next getAccessCode request a new one.
     */
    public void invalidateAccessCode() {
        accessToken = null;
        AccessEnablerContext.getAccessEnablerStorageManager().removeAccessToken();
    }

    /**
     * Saves the device info for getAccessCode, then uses the client stored for the software
     * statement and goes to the network only when none is stored.
     */
    public void registerApplication(String dev_info) {
        setDeviceInfo(dev_info);
        clientapp = AccessEnablerContext.getAccessEnablerStorageManager().getClientInfo(softwareStatement);

        if (clientapp == null) {
            FutureTask<PassApplication> registerApplicationTask = new FutureTask<>(new Callable<PassApplication>() {
                public PassApplication call() throws IOException {
                        SecurityServiceAPI securityServiceAPI = NetworkRetrofit.getRetrofitClient(baseURL)
                        .create(SecurityServiceAPI.class);

                        Map<String, String> headerMap = new HashMap<>();
                        headerMap.put("X-Device-Info", dev_info);
                        headerMap.put("User-Agent", IndividualizationService.USER_AGENT);
                        headerMap.put("Content-Type", "application/json");
                        headerMap.put("AP-SDK-Identifier", "android/3.6.0");

                        Map<String, String> bodyMap = new HashMap<>();
                        bodyMap.put(CODE_SOFTWARE_STATEMENT, softwareStatement);
                        // The redirect URI is sent with a custom scheme prefix, and only when one
                        // was given.
                        if (redirectUri != null) bodyMap.put(CODE_REDIRECT_URI, "adobepass://"+redirectUri);

                        Call<PassApplication> call = securityServiceAPI.register(headerMap, bodyMap);
                        Response<PassApplication> passApplicationResponse = call.execute();

                        // On a non-successful response the error body is parsed, R400 is
                        // dispatched from the worker thread and null is returned.
                        if (passApplicationResponse != null && passApplicationResponse.isSuccessful()) {
                            return passApplicationResponse.body();
                        }

                        PassApplication application = null;

                        if (passApplicationResponse != null) {
                            // The error body is read and parsed, its content is not used
                            OauthError.getContent(passApplicationResponse.errorBody().string());
                        }

                    AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R400);
                    return application;
                }
            });

            /* Run the registration request on the executor and wait for its result */
            try {
                executorService.execute(registerApplicationTask);
                // Only a successful registration is stored, so later calls with the same software
                // statement reuse it.
                clientapp = registerApplicationTask.get();
                if (clientapp != null) {
                    AccessEnablerContext.getAccessEnablerStorageManager().setClientInfo(softwareStatement, clientapp);
                }
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
                AdvancedStatusDispatcher.dispatchAdvanceStatus(AdvancedStatus.R400);
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
