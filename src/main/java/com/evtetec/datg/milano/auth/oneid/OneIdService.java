package com.evtetec.datg.milano.auth.oneid;

import com.evtetec.datg.milano.auth.oneid.model.ApiKey;
import com.evtetec.datg.milano.auth.oneid.model.FastCast;
import com.evtetec.datg.milano.auth.oneid.model.Guest;
import com.evtetec.datg.milano.auth.oneid.model.LicensePlate;
import com.evtetec.datg.milano.auth.oneid.model.OneId;
import com.evtetec.datg.milano.auth.oneid.model.RefreshAuth;
import com.evtetec.datg.rocket.Response;

import u9.w_2;

public interface OneIdService {
    w_2<ApiKey> getApiKey();

    w_2<Guest> getGuestData(OneIdParams params);

    w_2<Response> logout(OneIdParams params);

    w_2<RefreshAuth> refreshOneIdAccessToken(String refreshToken);

    w_2<LicensePlate> getLicensePlate(OneIdParams params);

    /**
     * Needs a socket from getFastCastSocket and a plate from getLicensePlate, so those two calls
     * must finish first.
     */
    w_2<OneId> getOneIdAccessToken(FastCast socket, LicensePlate licensePlate);

    w_2<FastCast> getFastCastSocket(String accessToken);
}
