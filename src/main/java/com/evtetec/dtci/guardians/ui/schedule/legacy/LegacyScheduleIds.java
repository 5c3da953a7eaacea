package com.evtetec.dtci.guardians.ui.schedule.legacy;

public final class LegacyScheduleIds {
    /**
     * A compile-time constant inlined into callers, so changing it requires recompiling its users.
     */
    public static final int containerId = 2131166785;

    private LegacyScheduleIds() {
    }
}
