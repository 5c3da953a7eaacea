package com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview;

import android.view.View;

import com.evtetec.dtci.guardians.ui.schedule.legacy.LegacyScheduleItem;

import kotlin.Triple;

import u9.q_2;

public interface LegacyScheduleClickSource {
    /**
     * Each emission carries the clicked item, its view and an Integer.
     */
    q_2<Triple<LegacyScheduleItem, View, Integer>> clicks();
}
