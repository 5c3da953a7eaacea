package com.evtetec.datg.android.abc.live.liveevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.TextView;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.nebula.backend.Backend;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class, qualifiers = "w360dp-h2000dp")
public class LiveEventActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** From the home screen's hero, an event that starts in two and a half hours. */
    @Test
    public void anEventYetToStartCountsDownToIt() {
        Activity shown = openTheHerosEvent(new AppHost(backend), 150);

        assertTrue(shown.getClass().getName(), shown instanceof LiveEventActivity);
        assertTrue(shown.findViewById(R.id.liveEventCountdown).isShown());
        assertEquals("00", ((TextView) shown.findViewById(R.id.countdownDaysTextView)).getText().toString());
        assertEquals("02", ((TextView) shown.findViewById(R.id.countdownHoursTextView)).getText().toString());
    }

    /** On an event that is on, the player starts as the viewer's sign-in is recognised and the event ends: the player leaves and the toolbar stays shown. */
    @Test
    public void theToolbarStaysShownWhenTheEventEndsOnceThePlayerHasStarted() {
        AppHost.onWifi();
        LiveEventActivity shown = (LiveEventActivity) openTheHerosEvent(new AppHost(backend), -30);

        shown.setupAuthenticatedLiveState();
        shown.setupPostState();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(shown.findViewById(R.id.liveEventToolbar).isShown());
    }

    /** A signed-out viewer on an event that is on puts its player in full screen and goes back: the page closes and the phone is upright again. */
    @Test
    public void goingBackFromTheEventsPlayerInFullScreenClosesThePage() {
        AppHost.onWifi();
        AppHost host = new AppHost(backend);
        Activity shown = openTheHerosEvent(host, -30);
        assertTrue(shown.findViewById(R.id.expandButton).isShown());
        shown.findViewById(R.id.expandButton).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, shown.getRequestedOrientation());

        shown.onBackPressed();
        host.settle();

        assertTrue(shown.isDestroyed());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, shown.getRequestedOrientation());
    }

    /** Opens the home screen's hero event, starting [startsInMinutes] from now (negative: already on). */
    private Activity openTheHerosEvent(AppHost host, int startsInMinutes) {
        for (JsonElement event : backend.content().getAsJsonArray("events"))
            if (event.getAsJsonObject().get("id").getAsString().equals("e1")) event.getAsJsonObject().addProperty("startsInMinutes", startsInMinutes);
        AppHost.tap(host.launch(), "Ocean Summit Live");
        return host.settle();
    }
}
