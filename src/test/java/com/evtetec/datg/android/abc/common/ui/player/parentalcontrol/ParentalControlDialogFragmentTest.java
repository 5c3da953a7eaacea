/*
 * Checks the parental PIN dialog in front of a rated film. Each test gets a fresh backend and
 * sign-in preferences, opens the film's deep link into VodPlayerActivity, and waits until a dialog
 * holding the PIN input appears. enterPin types into that dialog and taps submit by its label.
 * pinDialog searches the dialogs currently shown, so every check re-reads the live dialog rather
 * than keeping a reference to one. Waits go through AppHost.until, which takes a description and a
 * condition.
 */
package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.android.abc.player.VodPlayer;
import com.evtetec.datg.android.abc.player.VodPlayerActivity;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A film rated above the profile's limit (the backend's TV-PG, PIN 1234) asks for the parental PIN before it plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class ParentalControlDialogFragmentTest {
    /**
     * Deep link to the film whose rating is above the profile's limit.
     */
    private static final String RATED_ABOVE_THE_LIMIT = "videoapp://show/s3/video/v5";
    /** One per test, as a reset PIN stays reset on the profile it keeps (one device, one profile). */
    private Backend backend;

    /** Loads the stand-in before any application, whose HTTP client then goes through its address routing. */
    @BeforeClass
    public static void routeThroughTheStandIn() throws IOException {
        // The instance is stopped at once; only its loading matters here, and each test then
        // starts its own backend.
        Backend.start(0).stop();
    }

    @Before
    public void startBackend() throws IOException {
        // Unlike the other test classes, this backend is per test, so the PIN reset in one test
        // cannot reach the other.
        backend = Backend.start(0);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** On Wi-Fi, and signed in with a TV provider that carries the film's network (as the provider's sign-in leaves it). */
    @Before
    public void signedInOnWifi() {
        Context app = RuntimeEnvironment.getApplication();
        // Puts the app on Wi-Fi.
        AppHost.onWifi();
        // The nanoTime suffix gives each run a distinct user id, and the expiry is 86,400,000 ms
        // (24 hours) from now. commit() writes synchronously, so the values are stored before any
        // activity reads them.
        app.getSharedPreferences("adobepass_authn", Context.MODE_PRIVATE).edit().putString("mvpd", "NorthCable")
                .putString("userId", "viewer-" + System.nanoTime()).putLong("expires", System.currentTimeMillis() + 86_400_000L).commit();
    }

    @Test
    public void aWrongPinIsRefusedAndTheRightOnePlays() {
        Activity player = askedForThePin();

        enterPin(player, "0000");
        // Passes only once a PIN dialog is shown again with its invalid-PIN message visible.
        AppHost.until("the PIN asked again, told it was wrong", () -> pinDialog() != null && pinDialog().findViewById(R.id.parentalControlInvalidPin).isShown());

        enterPin(player, "1234");
        VodPlayer.Presenter presenter = ((VodPlayerActivity) player).presenter;
        // getCurrentPosition() can be null before playback starts, hence the null check before
        // comparing it with 2000; the dialog must also be gone.
        AppHost.until("playback", () -> pinDialog() == null && presenter.getCurrentPosition() != null && presenter.getCurrentPosition() > 2000);
    }

    @Test
    public void aForgottenPinIsResetThroughTheProfileService() {
        Activity player = askedForThePin();

        AppHost.tap(player, player.getString(R.string.parental_control_forgot_pin));
        // Waits for the confirmation text that the reset was sent.
        AppHost.until("the reset confirmed", () -> AppHost.visibleTexts(player).contains(player.getString(R.string.parental_control_reset_pin_sent)));

        enterPin(player, "1234");
        // 1234 was the PIN before the reset, so seeing it refused shows that the reset replaced
        // the PIN on the backend's profile.
        AppHost.until("the old PIN refused", () -> pinDialog() != null && pinDialog().findViewById(R.id.parentalControlInvalidPin).isShown());
    }

    /**
     * Opens the film, insists it landed in the player (the message lists the visible texts), waits
     * for the PIN dialog, and checks that it starts without an error shown.
     */
    private Activity askedForThePin() {
        Activity shown = new AppHost(backend).open(RATED_ABOVE_THE_LIMIT);
        assertTrue(shown.getClass().getName() + AppHost.visibleTexts(shown), shown instanceof VodPlayerActivity);
        AppHost.until("the PIN asked for", () -> pinDialog() != null);
        assertTrue(!pinDialog().findViewById(R.id.parentalControlInvalidPin).isShown());
        return shown;
    }

    /**
     * Expects a PIN dialog to be shown; with none, pinDialog() returns null and the call throws.
     */
    private static void enterPin(Activity player, String pin) {
        ((EditText) pinDialog().findViewById(R.id.parentalControlPinInput)).setText(pin);
        AppHost.tap(player, player.getString(R.string.parental_control_submit));
    }

    private static Dialog pinDialog() {
        List<Dialog> shown = AppHost.shownDialogs();
        // Scans from the end of the list back to the start, so if several dialogs hold a PIN
        // input, the last one listed is returned; if none does, the method returns null.
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).findViewById(R.id.parentalControlPinInput) != null) return shown.get(i);
        return null;
    }
}
