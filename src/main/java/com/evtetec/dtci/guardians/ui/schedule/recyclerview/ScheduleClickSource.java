/*
 * Streams schedule row clicks as triples of the ScheduleItem, its view and an integer.
 */
package com.evtetec.dtci.guardians.ui.schedule.recyclerview;

import android.view.View;

import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem;

import kotlin.Triple;

import io.reactivex.Observable;

public interface ScheduleClickSource {
    Observable<Triple<ScheduleItem, View, Integer>> getClicks();
}
