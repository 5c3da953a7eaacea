package com.evtetec.datg.novacorps.auth;

import android.content.Context;

import com.evtetec.datg.novacorps.auth.models.Metadata;

import u9.w_2;

public interface AuthenticationWorkflow {
    /**
     * The status may be any AuthenticationStatus subtype, so callers check the concrete type.
     */
    w_2<? extends AuthenticationStatus> checkStatus(Context context);
    w_2<Boolean> signOut(Context context);
    w_2<Metadata> getMetadata(Context context);
}
