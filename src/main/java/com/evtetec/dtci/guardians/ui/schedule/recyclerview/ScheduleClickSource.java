package com.evtetec.dtci.guardians.ui.schedule.recyclerview;

import android.view.View;

import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem;

import kotlin.Triple;

import u9.q_2;

public interface ScheduleClickSource {
    /**
     * Each emission carries the clicked item, its view and an Integer.
     */
    q_2<Triple<ScheduleItem, View, Integer>> clicks();
}
