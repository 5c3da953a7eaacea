/*
 * Mutable in-memory holder for one UNID string; get returns null until set is called.
 */
package com.evtetec.id.android;

public final class OneIDUNIDHandler implements UNIDHandler {
    private String unid;

    @Override
    public String get() {
        return this.unid;
    }

    @Override
    public void set(String value) {
        this.unid = value;
    }
}
