/*
 * Exposes legacy schedule clicks as an Observable of triples holding the item, the clicked view
 * and an integer.
 */
package com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview;

import android.view.View;

import com.evtetec.dtci.guardians.ui.schedule.legacy.LegacyScheduleItem;

import kotlin.Triple;

import io.reactivex.Observable;

public interface LegacyScheduleClickSource {
    Observable<Triple<LegacyScheduleItem, View, Integer>> getClicks();
}
