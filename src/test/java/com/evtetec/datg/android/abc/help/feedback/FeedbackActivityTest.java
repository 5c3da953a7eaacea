/*
 * Checks the feedback form against the backend's record of tickets. fillForm navigates from the
 * profile tab through Help to the form, picks spinner row 2, fills both e-mail fields with the
 * same address and the feedback text, and presses the send menu item. Because the backend is
 * shared by the class, each test counts the tickets before it starts and checks only the change.
 */
package com.evtetec.datg.android.abc.help.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputLayout;
import com.evtetec.datg.android.abc.AppHost;
import com.evtetec.datg.android.abc.NatgeoTvApplication;
import com.evtetec.datg.android.abc.R;
import com.evtetec.datg.nebula.backend.Backend;
import java.io.IOException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NatgeoTvApplication.class)
public class FeedbackActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = Backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Opens the feedback form from the help page, picks the second topic and fills the fields given. */
    private static Activity fillForm(AppHost host, String email, String feedback) {
        // Each click is made on the activity that settle() returned after the previous one.
        host.launch().findViewById(R.id.bottom_nav_profile).performClick();
        host.settle().findViewById(R.id.profileHelp).performClick();
        host.settle().findViewById(R.id.feedbackText).performClick();
        Activity form = host.settle();
        // The spinner selects as on a device, reporting the row it shows.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ((Spinner) form.findViewById(R.id.feedbackSpinner)).setSelection(2);
        // Lets the selection's listener run before the text fields are filled.
        host.settle();
        ((EditText) form.findViewById(R.id.feedbackEmailEditText)).setText(email);
        ((EditText) form.findViewById(R.id.feedbackEmailConfirmationEditText)).setText(email);
        ((EditText) form.findViewById(R.id.feedbackYourFeedbackEditText)).setText(feedback);
        // Presses the toolbar's send action as a tap would, through the activity's options-menu
        // handling.
        shadowOf(form).clickMenuItem(R.id.sendFeedbackMenuItem);
        // The form is returned after sending, so callers can tell whether it is still in front.
        return form;
    }

    @Test
    public void aFilledFormIsSentAsATicketAndTheFormCloses() {
        AppHost host = new AppHost(backend);
        // The count before this test is also the index the new ticket will take.
        int sent = backend.feedbackTickets().size();
        Activity form = fillForm(host, "ann@example.com", "The video stops.");

        // A different foreground activity means the form closed after sending.
        assertTrue(host.settle() != form);
        assertEquals(sent + 1, backend.feedbackTickets().size());
        // "h2" is the issue id expected for spinner row 2.
        assertEquals("h2", backend.feedbackTickets().get(sent).get("issueId").getAsString());
        assertEquals("The video stops.", backend.feedbackTickets().get(sent).get("comment").getAsString());
    }

    @Test
    public void aFormWithoutFeedbackIsRefusedOnTheField() {
        AppHost host = new AppHost(backend);
        int sent = backend.feedbackTickets().size();
        // A single space stands for feedback that holds no text.
        Activity form = fillForm(host, "ann@example.com", " ");

        // The form stays in front when sending is refused.
        assertEquals(form, host.settle());
        // The error sits on the TextInputLayout that wraps the field, not on the EditText itself.
        assertEquals("Tell us your feedback.", String.valueOf(((TextInputLayout) form.findViewById(R.id.feedbackYourFeedbackEditTextParent)).getError()));
        // No ticket may reach the backend.
        assertEquals(sent, backend.feedbackTickets().size());
    }
}
