/*
 * Enumerates how video playback was started and converts each value to its counterpart in three
 * reporting types: heartbeat, Omniture and telemetry. Each converter switches on this and returns
 * a fixed constant. A new enum value needs a case in all three methods, or that converter throws.
 */
package com.evtetec.datg.android.abc.common.ui.player;

import com.evtetec.datg.groot.omniture.OmniturePlayType;
import com.evtetec.datg.groot.telemetry.VideoEvent;
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatConstants;

import kotlin.NoWhenBranchMatchedException;

public enum PlayType {
    GENERAL,
    CONTINUOUS,
    END_CARD_CLICK,
    DEEPLINK,
    AUTO;

    public final HeartbeatConstants.HeartbeatVideoPlayType toHeartBeat() {
        // The mapping is one to one and keeps the same names, except that GENERAL becomes
        // GENERAL_CLICK.
        switch (this) {
            case GENERAL:
                return HeartbeatConstants.HeartbeatVideoPlayType.GENERAL_CLICK;
            case CONTINUOUS:
                return HeartbeatConstants.HeartbeatVideoPlayType.CONTINUOUS;
            case END_CARD_CLICK:
                return HeartbeatConstants.HeartbeatVideoPlayType.END_CARD_CLICK;
            case DEEPLINK:
                return HeartbeatConstants.HeartbeatVideoPlayType.DEEPLINK;
            case AUTO:
                return HeartbeatConstants.HeartbeatVideoPlayType.AUTO;
        }
        // Java requires a statement after a switch with no default. With all five values covered,
        // this line is reached only if a value is added without a case.
        throw new NoWhenBranchMatchedException();
    }

    public final OmniturePlayType toOmniture() {
        switch (this) {
            case GENERAL:
                return OmniturePlayType.GENERAL;
            case CONTINUOUS:
                return OmniturePlayType.CONTINUOUS;
            case END_CARD_CLICK:
                return OmniturePlayType.END_CARD_CLICK;
            case DEEPLINK:
                return OmniturePlayType.DEEPLINK;
            case AUTO:
                return OmniturePlayType.AUTO;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Two names differ in telemetry. END_CARD_CLICK maps to END_CARD and DEEPLINK maps to
     * DEEP_LINK.
     */
    public final VideoEvent.InitiationType toTelemetry() {
        switch (this) {
            case GENERAL:
                return VideoEvent.InitiationType.GENERAL;
            case CONTINUOUS:
                return VideoEvent.InitiationType.CONTINUOUS;
            case END_CARD_CLICK:
                return VideoEvent.InitiationType.END_CARD;
            case DEEPLINK:
                return VideoEvent.InitiationType.DEEP_LINK;
            case AUTO:
                return VideoEvent.InitiationType.AUTO;
        }
        throw new NoWhenBranchMatchedException();
    }
}
