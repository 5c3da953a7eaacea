/*
 * Takes an account through its life from the profile tab: created through the form, signed out
 * through a confirmation dialog, and signed back in with the same e-mail and password. After each
 * step it checks which profile views show the account. openProfile launches the app and opens the
 * profile tab. That profile activity is kept for the sign-out and sign-in checks, while each form
 * is the activity settle() returns after a click.
 */
package com.evtetec.datg.android.abc.more;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class ProfileFragmentTest {
    /**
     * Shared by every test in the class: started before the first and stopped after the last.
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

    /**
     * Launches the app on this host, taps the profile tab and returns the activity shown after
     * settling.
     */
    private static Activity openProfile(AppHost host) {
        host.launch().findViewById(R.id.bottom_nav_profile).performClick();
        return host.settle();
    }

    @Test
    public void anAccountMadeFromTheProfileSignsOutAndBackIn() {
        AppHost host = new AppHost(backend);
        Activity profile = openProfile(host);
        profile.findViewById(R.id.createAccount).performClick();
        Activity form = host.settle();
        AppHost.type(form, "First name", "Ann");
        AppHost.type(form, "Last name", "Lee");
        AppHost.type(form, "E-mail", "ann@example.com");
        AppHost.type(form, "Password", "Gr8-Volcanoes!");
        AppHost.tap(form, "Continue");
        // The account name is the first and last name joined by a space, read from the screen
        // shown once the form is done.
        assertEquals("Ann Lee", ((TextView) host.settle().findViewById(R.id.accountName)).getText().toString());

        profile.findViewById(R.id.oneIdSignOut).performClick();
        // The confirmation's title reads as its button does, so the button is taken by its role.
        List<Dialog> dialogs = AppHost.shownDialogs();
        ((AlertDialog) dialogs.get(dialogs.size() - 1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // After sign-out the sign-in entry is visible and the account name is GONE, so it takes no
        // space in the layout.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.oneIdSignIn).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.accountName).getVisibility());

        // Only e-mail and password are typed here, so the name that shows afterwards has to come
        // from the backend's stored account.
        profile.findViewById(R.id.oneIdSignIn).performClick();
        form = host.settle();
        AppHost.type(form, "E-mail", "ann@example.com");
        AppHost.type(form, "Password", "Gr8-Volcanoes!");
        AppHost.tap(form, "Continue");
        assertEquals("Ann Lee", ((TextView) host.settle().findViewById(R.id.accountName)).getText().toString());
    }
}
