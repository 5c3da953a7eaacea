package com.evtetec.dtci.guardians.ui.schedule;

public final class ScheduleIds {
    /**
     * These are compile-time constants inlined into callers, so changing one requires recompiling
     * its users.
     */
    public static final int BUTTON_TEXT_ACTIVE = 2131100486;
    public static final int BUTTON_TEXT_INACTIVE = 2131100487;
    public static final int dateId = 2131100541;
    public static final int timeId = 2131100542;

    private ScheduleIds() {
    }
}
