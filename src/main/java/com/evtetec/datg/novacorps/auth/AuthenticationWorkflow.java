/*
 * Checks auth status, signs out and loads metadata as Singles for a Context; the status may be any
 * AuthenticationStatus subtype.
 */
package com.evtetec.datg.novacorps.auth;

import android.content.Context;

import com.evtetec.datg.novacorps.auth.models.Metadata;

import io.reactivex.Single;

public interface AuthenticationWorkflow {
    Single<? extends AuthenticationStatus> checkStatus(Context context);
    Single<Boolean> signOut(Context context);
    Single<Metadata> getMetadata(Context context);
}
