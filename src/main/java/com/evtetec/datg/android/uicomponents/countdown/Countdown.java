/*
 * Pairs a view that shows days, hours, minutes and seconds as strings with a presenter that counts
 * down to an end timestamp.
 */
package com.evtetec.datg.android.uicomponents.countdown;

import android.content.Context;

import kotlin.Unit;

import io.reactivex.Single;

public interface Countdown {
    interface View {
        void updateView(String days, String hours, String minutes, String seconds);

        Context getContext();
    }

    interface Presenter {
        Single<Unit> startCounter(final long endTimestamp);
        void clear();
        void onDestroy();
    }
}
