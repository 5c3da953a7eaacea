package com.evtetec.datg.android.androidtv.auth.util;

import android.content.Context;

import com.evtetec.datg.novacorps.auth.models.Authentication;
import com.evtetec.datg.novacorps.auth.models.RegistrationCode;

import u9.w_2;

public interface Activation {
    /**
     * Both calls take a Context on each call rather than holding one.
     */
    interface Manager {

        w_2<RegistrationCode> getRegistrationCode(Context context);

        w_2<Authentication> pollActivation(Context context);
    }
}
