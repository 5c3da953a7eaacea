/*
 * Encodes a d_2 by writing whatever its b() returns under the single key logRequest.
 */
package com.google.android.datatransport.cct.a;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class k_2 implements s7.b_2<d_2> {
    @Override // s7.b_2
    public final void a(Object value, Object output) throws EncodingException, IOException {
        ((s7.c_2) output).e("logRequest", ((d_2) value).b());
    }
}
