/*
 * Subclass of LiveEventActivity with an empty body, so it behaves exactly like its parent.
 */
package com.evtetec.datg.android.abc.live.liveevent;

public final class TabletLiveEventActivity extends LiveEventActivity {
}
