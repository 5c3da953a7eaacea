/*
 * Exposes four schedule colour resource ids as constants; dateId and timeId hold the plain and
 * focused item text colours. The class can't be instantiated.
 */
package com.evtetec.dtci.guardians.ui.schedule;

public final class ScheduleIds {
    public static final int BUTTON_TEXT_ACTIVE = R.color.schedule_button_text_active;
    public static final int BUTTON_TEXT_INACTIVE = R.color.schedule_button_text_inactive;
    public static final int dateId = R.color.schedule_item_text;
    public static final int timeId = R.color.schedule_item_text_focused;

    private ScheduleIds() {
    }
}
