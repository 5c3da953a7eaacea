package com.evtetec.datg.android.androidtv;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingActivity;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The TV app's start command (not a test): starts the backend stand-in, runs the real application from the launcher
 * intent, or from the deep link given as start.uri, under Robolectric until startup has ended (past a first start's
 * sign-in offer, with "Not now"), prints the screen shown and its visible texts, and writes a PNG of its window to
 * start.png.
 */
@RunWith(TvTestRunner.class)
public class TvStart {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws IOException {
        TvHost host = new TvHost(backend);
        String uri = System.getProperty("start.uri", "").trim();
        Activity shown = uri.isEmpty() ? host.launch() : host.open(uri);
        // A first start offers an account sign-in; the viewer goes on with "Not now".
        if (shown instanceof ReboardingActivity) shown = host.click(shown.findViewById(R.id.reboardingSecondaryButton));

        StringBuilder out = new StringBuilder("\nScreen: ").append(shown.getClass().getName()).append('\n');
        for (String text : TvHost.visibleTexts(shown)) out.append("  ").append(text).append('\n');
        for (Intent intent : host.leftTheApp()) out.append("Left the app: ").append(intent).append('\n');
        File png = new File(System.getProperty("start.png", "tv.png"));
        writePng(shown, png);
        out.append("Window: ").append(png.getAbsolutePath()).append('\n');
        System.out.println(out);
    }

    private static void writePng(Activity activity, File file) throws IOException {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
