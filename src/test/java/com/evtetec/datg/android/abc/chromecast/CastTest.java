/*
 * Checks casting behaviour in three independent ways. One test opens a show through a deep link
 * and expects the details page with no cast menu fragment or menu item. One test injects a
 * CastMenuView through the application's component with a recording view, and checks that both
 * dialog states make the presenter reset the mini controller. One test parses a hand-built
 * MediaStatus through the ChromecastManager singleton and expects no ads.
 */
package com.evtetec.datg.android.abc.chromecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;
import androidx.appcompat.app.AppCompatActivity;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.BaseApplication;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.details.ContentDetailsActivity;
import com.evtetec.datg.nebula.backend.Backend;
import com.evtetec.datg.novacorps.player.chromecast.ChromecastManager;
import com.google.android.gms.cast.MediaStatus;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Casting where no receiver and no Play Services are at hand, as on these machines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class CastTest {
    /**
     * Shared by every test in the class; only the first test reaches the backend, by opening a
     * deep link.
     */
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
    public void showDetailsOpenWithoutTheCastIconWithoutPlayServices() {
        // open() takes a deep-link URI and returns the activity it lands on.
        Activity shown = new AppHost(backend).open("videoapp://show/s1");

        assertTrue(shown.getClass().getName(), shown instanceof ContentDetailsActivity);
        // The page must stay open, not close itself when cast support is absent.
        assertFalse(shown.isFinishing());
        assertTrue(AppHost.visibleTexts(shown).toString(), AppHost.visibleTexts(shown).contains("Ocean Giants"));
        assertNull(((AppCompatActivity) shown).getSupportFragmentManager().findFragmentByTag("CastMenuFragment"));
        assertNull(shown.findViewById(R.id.chromecast_menu_item));
    }

    @Test
    public void withoutACastSessionTheMiniControllerIsResetWhateverTheDialogShows() {
        // The host is built and then dropped, so this test depends only on what the AppHost
        // constructor sets up in the application before the component is used.
        new AppHost(backend);
        RecordingMenu view = new RecordingMenu();
        CastMenuView menu = new CastMenuView();
        ((BaseApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().plus(new CastMenuModule(view)).inject(menu);

        menu.getCastPresenter().castControllerDialogStateChanged(CastMenu.CastDialogState.DISMISSED);
        menu.getCastPresenter().castControllerDialogStateChanged(CastMenu.CastDialogState.SHOWN);

        // The list must hold exactly two resets in this order; any show or hide call from either
        // state would break the equality.
        assertEquals(Arrays.asList("reset", "reset"), view.calls);
    }

    @Test
    public void aReceiverStatusWithoutWatchedAdsIsReadAsNoAd() throws JSONException {
        // Content without ads: the receiver's custom data carries no watched ad indexes.
        MediaStatus status = new MediaStatus(new JSONObject(
                "{\"mediaSessionId\":1,\"playerState\":\"PLAYING\",\"customData\":{\"videoId\":\"v1\"}}"));

        // The customData object carries only videoId, so the parser must return an empty list of
        // breaks rather than fail.
        assertTrue(ChromecastManager.INSTANCE.parseAdBreaksFromMediaStatus(status).isEmpty());
        assertFalse(ChromecastManager.INSTANCE.parseIsPlayingAdFromMediaStatus(status));
    }

    /**
     * Records the three mini-controller calls as strings, in the order they arrive. Every other
     * View method does nothing, so calls to them leave no trace.
     */
    private static final class RecordingMenu implements CastMenu.View {
        final List<String> calls = new ArrayList<>();

        @Override public void showMiniController() { calls.add("show"); }
        @Override public void hideMiniController() { calls.add("hide"); }
        @Override public void resetMiniController() { calls.add("reset"); }
        @Override public void prepareCastMenu(Menu menu, AppCompatActivity activity) {}
        @Override public void removeCastMenu(Menu menu, AppCompatActivity activity) {}
        @Override public void showCastOverlay() {}
        @Override public void hideCastOverlay() {}
        @Override public void safeToShowCastOverlay() {}
        @Override public void onResume() {}
        @Override public void onPause() {}
        @Override public void showErrorDialog(String message) {}
        @Override public void parentalControlPin(String pin) {}
        @Override public void showParentalControlInput(boolean showInvalidPinError, Navigator navigator) {}
    }
}
