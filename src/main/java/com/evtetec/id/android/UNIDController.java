package com.evtetec.id.android;

import android.content.Context;

/**
 * UNIDController defines an interface for classes that manage a guest's UNID.
 *
 */
public interface UNIDController {

    /**
     * Gets the current UNID for the guest.
     *
     * @return UNID
     */
    String getUnid();

    /**
     * Setter for the current guest.
     *
     * @param guest   guest instance
     * @param context Context instance
     */
    void setGuest(Guest guest, Context context);

    /**
     * Gets the reason for the current UNID.
     */
    String getUnidReason();

}
