package com.evtetec.datg.android.abc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The phone app's start command (not a test): starts the backend stand-in, runs the real application from the launcher
 * intent, or from the deep link given as start.uri, under Robolectric until startup has ended, prints the screen shown
 * and its visible texts, and writes a PNG of its window to start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class PhoneStart {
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
        AppHost.onWifi();
        AppHost host = new AppHost(backend);
        String uri = System.getProperty("start.uri", "").trim();
        Activity shown = uri.isEmpty() ? host.launch() : host.open(uri);

        StringBuilder out = new StringBuilder("\nScreen: ").append(shown.getClass().getName()).append('\n');
        for (String text : AppHost.visibleTexts(shown)) out.append("  ").append(text).append('\n');
        for (Intent intent : host.leftTheApp()) out.append("Left the app: ").append(intent).append('\n');
        File png = new File(System.getProperty("start.png", "phone.png"));
        writePng(shown, png);
        out.append("Window: ").append(png.getAbsolutePath()).append('\n');
        System.out.println(out);
    }

    /** The activity's window with the dialogs showing over it, centred, as the screen shows them. */
    private static void writePng(Activity activity, File file) throws IOException {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        for (Dialog dialog : AppHost.shownDialogs()) {
            View view = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, (bitmap.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
