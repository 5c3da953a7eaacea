// Stand-in for androidx.tvprovider (served by no registry): stores a channel logo at android.media.tv.TvContract's logo URI
package androidx.tvprovider.media.tv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.tv.TvContract;
import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public final class ChannelLogoUtils {
    private ChannelLogoUtils() {
    }

    /** Fetches the logo (http(s), content, file or resource URI) on the calling thread and stores it. */
    public static boolean storeChannelLogo(Context context, long channelId, Uri logoUri) {
        String scheme = logoUri.getScheme();
        boolean web = "http".equals(scheme) || "https".equals(scheme);
        try (InputStream in = web ? new URL(logoUri.toString()).openStream() : context.getContentResolver().openInputStream(logoUri)) {
            return storeChannelLogo(context, channelId, BitmapFactory.decodeStream(in));
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    public static boolean storeChannelLogo(Context context, long channelId, Bitmap logo) {
        try (OutputStream out = context.getContentResolver().openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            return logo != null && out != null && logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | SecurityException e) {
            return false;
        }
    }
}
