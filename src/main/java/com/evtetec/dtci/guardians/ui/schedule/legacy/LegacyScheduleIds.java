/*
 * Holds the legacy schedule slot start margin dimension id as a constant.
 */
package com.evtetec.dtci.guardians.ui.schedule.legacy;

import com.evtetec.dtci.guardians.ui.schedule.R;

public final class LegacyScheduleIds {
    public static final int containerId = R.dimen.schedule_legacy_slot_margin_start;

    private LegacyScheduleIds() {
    }
}
