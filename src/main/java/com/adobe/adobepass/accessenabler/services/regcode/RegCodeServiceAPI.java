/*
 * Declares the Retrofit call for a registration code: a form-encoded POST to
 * /reggie/v1/{requestor}/regcode with the requestor as the path segment, caller headers, userInfo
 * entries as query parameters and regAEData entries as form fields.
 */
package com.adobe.adobepass.accessenabler.services.regcode;

import com.adobe.adobepass.accessenabler.models.RegistrationCode;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RegCodeServiceAPI {
    @FormUrlEncoded
    @POST("/reggie/v1/{requestor}/regcode")
    Call<RegistrationCode> regcode(@Path("requestor") String requestor,
                                   @HeaderMap Map<String, String> headers,
                                   @QueryMap Map<String, String> userInfo,
                                   @FieldMap Map<String, String> regAEData);
}
