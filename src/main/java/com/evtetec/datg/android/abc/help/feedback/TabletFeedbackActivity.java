/*
 * Tablet form of the feedback activity that adds nothing, so it behaves exactly as
 * FeedbackActivity.
 */
package com.evtetec.datg.android.abc.help.feedback;

public final class TabletFeedbackActivity extends FeedbackActivity {
}
