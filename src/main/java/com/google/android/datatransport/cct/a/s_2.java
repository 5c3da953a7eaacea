/*
 * Encodes an i_2 into optional mobileSubtype and networkType fields, each left out when null.
 */
package com.google.android.datatransport.cct.a;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class s_2 implements s7.b_2<i_2> {
    @Override // s7.b_2
    public final void a(Object value, Object output) throws EncodingException, IOException {
        i_2 networkConnectionInfo = (i_2) value;
        s7.c_2 encoderContext = (s7.c_2) output;
        if (networkConnectionInfo.b() != null) {
            // Both values are enums written through name(), so the output carries constant names
            // rather than ordinals. Renaming a constant changes what is sent.
            encoderContext.e("mobileSubtype", networkConnectionInfo.b().name());
        }
        if (networkConnectionInfo.c() != null) {
            encoderContext.e("networkType", networkConnectionInfo.c().name());
        }
    }
}
