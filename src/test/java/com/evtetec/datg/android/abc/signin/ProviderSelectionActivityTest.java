/*
 * Covers the TV-provider sign-in flow opened from the profile tab. It checks picking a provider,
 * signing in on its web page, the success screen's channel list, and signing out. It also checks
 * searching the longer provider list, the selection screen's saved state, and how a reused channel
 * row is drawn. openSignIn and signInOnTheProviderPage are package-visible so other sign-in tests
 * take the same path. Some tests sign out again at the end so that the next one starts signed out.
 */
package com.evtetec.datg.android.abc.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.android.abc.common.ui.PagePresenter;
import com.evtetec.datg.android.abc.main.MainActivity;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class ProviderSelectionActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Opens the TV provider sign-in from the profile tab of the launched app. */
    static Activity openSignIn(AppHost host) {
        // Each click is followed by settle, and the next lookup runs on the Activity it returns,
        // because a click opens another screen.
        host.launch().findViewById(R.id.bottom_nav_profile).performClick();
        host.settle().findViewById(R.id.linkTvProvider).performClick();
        return host.settle();
    }

    /** The user signs in on the provider's page, whose button leads to the app's redirect. */
    static void signInOnTheProviderPage(Activity signIn) {
        assertTrue(signIn.getClass().getName(), signIn instanceof ProviderSignInActivity);
        WebView page = signIn.findViewById(R.id.providerWebView);
        // The provider page is loaded as a base64 data URL. The prefix is stripped, and the rest
        // is decoded with flags 0 (Base64.DEFAULT) and read as UTF-8 to get the page's HTML.
        String html = new String(Base64.decode(shadowOf(page).getLastLoadedUrl().replaceFirst("^data:text/html;base64,", ""), 0), StandardCharsets.UTF_8);
        // The redirect is the first run of characters starting at the app's redirect scheme and
        // stopping before a single quote, that is, the link inside a quoted value of the page.
        Matcher redirect = Pattern.compile("adobepass://[^']*").matcher(html);
        assertTrue(html, redirect.find());
        // Nothing in the page is clicked. Instead the app's WebViewClient is told that a
        // navigation to the found URL has started, as the WebView would report after the page's
        // button is pressed.
        shadowOf(page).getWebViewClient().onPageStarted(page, redirect.group(), null);
    }

    @Test
    public void signingInWithAProviderShowsTheChannelsItCarriesBackOnTheProfileThatSignsOut() {
        AppHost host = new AppHost(backend);
        Activity selection = openSignIn(host);
        assertTrue(selection.getClass().getName(), selection instanceof ProviderSelectionActivity);

        AppHost.tap(selection, "SkyWave TV");
        signInOnTheProviderPage(host.settle());

        Activity success = host.settle();
        assertTrue(success.getClass().getName(), success instanceof SignInSuccessActivity);
        RecyclerView channels = success.findViewById(R.id.signInSuccessChannelsRecyclerView);
        // The list holds two channel rows for this provider. The dimming test below finds one of
        // them with access and one without.
        assertEquals(2, channels.getAdapter().getItemCount());

        success.findViewById(R.id.signInSuccessButton).performClick();
        Activity profile = host.settle();
        assertTrue(profile.getClass().getName(), profile instanceof MainActivity);
        assertEquals(View.GONE, profile.findViewById(R.id.linkTvProvider).getVisibility());

        profile.findViewById(R.id.signOutButton).performClick();
        // The confirmation's title reads as its button does, so the button is taken by its role.
        List<Dialog> dialogs = AppHost.shownDialogs();
        ((AlertDialog) dialogs.get(dialogs.size() - 1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settling after the confirmation lets the sign-out finish. The same profile Activity is
        // then checked, so it must update its views in place.
        host.settle();
        assertEquals(View.GONE, profile.findViewById(R.id.signOutButton).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.linkTvProvider).getVisibility());
    }

    @Test
    public void aSignInThroughMoreProvidersClosesTheFlow() {
        AppHost host = new AppHost(backend);
        AppHost.tap(openSignIn(host), host.current().getString(R.string.more_providers));
        AppHost.tap(host.settle(), "Metro Fiber");
        signInOnTheProviderPage(host.settle());

        // The provider carries every channel, so the flow closes to the profile it began on.
        Activity profile = host.settle();
        // No success screen comes between: the Activity that settle returns is already the main
        // screen.
        assertTrue(profile.getClass().getName(), profile instanceof MainActivity);
        assertEquals(View.GONE, profile.findViewById(R.id.linkTvProvider).getVisibility());
    }

    @Test
    public void searchingTheMoreProvidersListKeepsTheMatchingOnes() {
        AppHost host = new AppHost(backend);
        AppHost.tap(openSignIn(host), host.current().getString(R.string.more_providers));
        Activity more = host.settle();
        assertTrue(more.getClass().getName(), more instanceof MoreProvidersActivity);
        List<String> all = AppHost.visibleTexts(more);
        // Both presence and absence are checked: the list must contain two given names and must
        // not contain a third.
        assertTrue(all.toString(), all.contains("Metro Fiber") && all.contains("Riverside Broadband") && !all.contains("North Cable"));

        SearchView search = more.findViewById(R.id.searchView);
        // The lowercase "river" must find a capitalised name, so the filter has to match it
        // regardless of case. submit false filters as the text changes.
        search.setQuery("river", false);
        host.settle();
        List<String> found = AppHost.visibleTexts(more);
        assertTrue(found.toString(), found.contains("Riverside Broadband") && !found.contains("Metro Fiber"));

        // A query that no name contains shows the no-results view and hides the earlier match.
        search.setQuery("nothing like it", false);
        host.settle();
        assertEquals(View.VISIBLE, more.findViewById(R.id.noResults).getVisibility());
        assertFalse(AppHost.visibleTexts(more).contains("Riverside Broadband"));
    }

    @Test
    public void theSavedStateOfTheSelectionCarriesItsPresentersState() {
        // The launch runs the app's startup before the selection screen is built directly by
        // Robolectric, outside the navigation from the profile.
        new AppHost(backend).launch();
        Bundle saved = new Bundle();
        // setup takes the Activity through create, start, post-create, resume and visible before
        // saveInstanceState fills the bundle.
        Robolectric.buildActivity(ProviderSelectionActivity.class).setup().saveInstanceState(saved);

        // onCreate hands this bundle back to the presenter when the screen is made anew from it.
        assertTrue(saved.keySet().toString(), saved.containsKey(PagePresenter.KEY_SHOULD_TRACK_PAGE_VIEW));
    }

    @Test
    public void aChannelRowReusedForAChannelTheProviderDoesNotCarryShowsItDimmed() {
        AppHost host = new AppHost(backend);
        AppHost.tap(openSignIn(host), "SkyWave TV");
        signInOnTheProviderPage(host.settle());
        RecyclerView channels = host.settle().findViewById(R.id.signInSuccessChannelsRecyclerView);
        String carried = host.current().getString(R.string.subscription_with_access_content_description, "");
        // Which row has access is found from the first row's content description. If it ends with
        // the with-access text (formatted with an empty argument), withAccess is 0; otherwise it
        // is 1. For example, with withAccess 0, row 1 holds the channel that is not carried.
        int withAccess = channels.getChildAt(0).getContentDescription().toString().endsWith(carried) ? 0 : 1;

        // The row of the carried channel is bound again to the other one, as the list does when it reuses a row.
        RecyclerView.ViewHolder row = channels.findViewHolderForAdapterPosition(withAccess);
        // The carried channel's state view is fully opaque (alpha 1) before the rebinding.
        assertEquals(1f, row.itemView.findViewById(R.id.channelState).getAlpha(), 0f);
        // The same holder is bound to position 1 - withAccess, which is 1 when withAccess is 0 and
        // 0 when it is 1, so it gets the uncarried channel. Its alpha must drop to 0.5, so the
        // bind has to set the alpha for each channel instead of keeping the row's old value.
        channels.getAdapter().onBindViewHolder(row, 1 - withAccess);
        assertEquals(0.5f, row.itemView.findViewById(R.id.channelState).getAlpha(), 0f);

        // Signed out again, as the other cases expect to start.
        host.current().findViewById(R.id.signInSuccessButton).performClick();
        // The success button leads to the profile, where sign out opens the confirmation whose
        // positive button is clicked next.
        host.settle().findViewById(R.id.signOutButton).performClick();
        List<Dialog> dialogs = AppHost.shownDialogs();
        ((AlertDialog) dialogs.get(dialogs.size() - 1)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
    }
}
