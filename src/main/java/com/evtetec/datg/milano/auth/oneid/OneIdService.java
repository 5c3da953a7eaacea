/*
 * Declares the authentication calls, each returning a Single. Their types link them into a chain:
 * getFastCastSocket turns an access token into a FastCast socket, and getOneIdAccessToken needs
 * that socket plus the LicensePlate from getLicensePlate. refreshOneIdAccessToken renews access
 * from a refresh token alone.
 */
package com.evtetec.datg.milano.auth.oneid;

import com.evtetec.datg.milano.auth.oneid.model.ApiKey;
import com.evtetec.datg.milano.auth.oneid.model.FastCast;
import com.evtetec.datg.milano.auth.oneid.model.Guest;
import com.evtetec.datg.milano.auth.oneid.model.LicensePlate;
import com.evtetec.datg.milano.auth.oneid.model.OneId;
import com.evtetec.datg.milano.auth.oneid.model.RefreshAuth;
import com.evtetec.datg.rocket.Response;

import io.reactivex.Single;

public interface OneIdService {
    Single<ApiKey> getApiKey();

    Single<Guest> getGuestData(OneIdParams params);

    Single<Response> logout(OneIdParams params);

    Single<RefreshAuth> refreshOneIdAccessToken(String refreshToken);

    Single<LicensePlate> getLicensePlate(OneIdParams params);

    Single<OneId> getOneIdAccessToken(FastCast socket, LicensePlate licensePlate);

    Single<FastCast> getFastCastSocket(String accessToken);
}
