/*
 * Declares the Retrofit calls for client registration, which posts a JSON body to
 * /o/client/register, and for tokens, a form-encoded POST to /o/client/token. Both paths begin
 * with a slash, so Retrofit resolves them against the root of the base URL host.
 */
package com.adobe.adobepass.accessenabler.services.security;

import com.adobe.adobepass.accessenabler.models.AccessCode;
import com.adobe.adobepass.accessenabler.models.PassApplication;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SecurityServiceAPI {

    @POST("/o/client/register")
    Call<PassApplication> register(@HeaderMap Map<String, String> headers,
                                   @Body Map<String, String> software_statement);

    @FormUrlEncoded
    @POST("/o/client/token")
    Call<AccessCode> token(@HeaderMap Map<String, String> headers,
                           @FieldMap Map<String, String> client_and_grant_type);
}
