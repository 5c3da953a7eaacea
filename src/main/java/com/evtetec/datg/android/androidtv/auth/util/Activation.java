/*
 * Declares an activation manager that returns, as RxJava Singles, a registration code and an
 * authentication result from polling, each taking a Context.
 */
package com.evtetec.datg.android.androidtv.auth.util;

import android.content.Context;

import com.evtetec.datg.novacorps.auth.models.Authentication;
import com.evtetec.datg.novacorps.auth.models.RegistrationCode;

import io.reactivex.Single;

public interface Activation {
    interface Manager {

        Single<RegistrationCode> getRegistrationCode(Context context);

        Single<Authentication> pollActivation(Context context);
    }
}
