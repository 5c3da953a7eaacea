/*
 * Encodes an e_2 into two optional fields, clientType and androidClientInfo, skipping each one
 * that is null.
 */
package com.google.android.datatransport.cct.a;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class l_2 implements s7.b_2<e_2> {
    @Override // s7.b_2
    public final void a(Object value, Object output) throws EncodingException, IOException {
        e_2 androidClientInfo = (e_2) value;
        s7.c_2 encoderContext = (s7.c_2) output;
        if (androidClientInfo.c() != null) {
            // The enum is written by its constant name, so renaming a constant changes the encoded
            // string.
            encoderContext.e("clientType", androidClientInfo.c().name());
        }
        if (androidClientInfo.b() != null) {
            encoderContext.e("androidClientInfo", androidClientInfo.b());
        }
    }
}
