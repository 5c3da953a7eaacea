// Stand-in for the IMA programmatic access library (PAL): loads the nonce that ad requests carry, built from the playback request.
package com.google.ads.interactivemedia.pal;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

public final class NonceLoader {
    private final Context context;

    public NonceLoader(Context context) {
        this.context = context;
    }

    /** The nonce encodes the request's values and the app, for the ad server to read back. */
    public Task<NonceManager> loadNonceManager(NonceRequest request) {
        if (request == null) return Tasks.forException(new IllegalArgumentException("No nonce request"));
        String values = context.getPackageName() + "|" + request.descriptionUrl + "|" + request.ppid + "|"
                + request.videoPlayerWidth + "x" + request.videoPlayerHeight + "|" + request.willAdAutoPlay + "|"
                + request.continuousPlayback + "|" + System.currentTimeMillis();
        return Tasks.forResult(new NonceManager(Base64.encodeToString(values.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)));
    }
}
