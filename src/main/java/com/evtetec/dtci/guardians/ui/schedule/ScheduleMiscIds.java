/*
 * Holds one schedule dimension resource id as a constant.
 */
package com.evtetec.dtci.guardians.ui.schedule;

public final class ScheduleMiscIds {
    public static final int bannerId = R.dimen.schedule_slot_margin_start;

    private ScheduleMiscIds() {
    }
}
