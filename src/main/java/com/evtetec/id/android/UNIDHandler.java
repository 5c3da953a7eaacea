package com.evtetec.id.android;

/**
 * UNIDHandler is responsible for getting and setting the UNID of the guest.
 *
 */
public interface UNIDHandler {

    /**
     * Gets the UNID for the current guest.
     *
     * @return the UNID
     */
    String get();

    /**
     * Sets the UNID of the current guest.
     *
     * @param value UNID to set
     */
    void set(String value);

}
