/*
 * Writes the fields of a c_2 value under fixed keys such as model and fingerprint, leaving out
 * each field that is absent.
 */
package com.google.android.datatransport.cct.a;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class b_2 implements s7.b_2<c_2> {
    @Override // s7.b_2
    public final void a(Object value, Object output) throws EncodingException, IOException {
        c_2 clientInfo = (c_2) value;
        s7.c_2 encoderContext = (s7.c_2) output;
        // Integer.MIN_VALUE from i() counts as no value, so sdkVersion is left out instead of
        // being written as that number. The int goes through c, while the strings go through e.
        if (clientInfo.i() != Integer.MIN_VALUE) {
            encoderContext.c("sdkVersion", clientInfo.i());
        }
        // Each string key is skipped when its getter returns null.
        if (clientInfo.f() != null) {
            encoderContext.e("model", clientInfo.f());
        }
        if (clientInfo.d() != null) {
            encoderContext.e("hardware", clientInfo.d());
        }
        if (clientInfo.b() != null) {
            encoderContext.e("device", clientInfo.b());
        }
        if (clientInfo.h() != null) {
            encoderContext.e("product", clientInfo.h());
        }
        if (clientInfo.g() != null) {
            encoderContext.e("osBuild", clientInfo.g());
        }
        if (clientInfo.e() != null) {
            encoderContext.e("manufacturer", clientInfo.e());
        }
        if (clientInfo.c() != null) {
            encoderContext.e("fingerprint", clientInfo.c());
        }
    }
}
