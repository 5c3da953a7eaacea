// Stand-in for the unauthenticated-id library's record of the id a device had before.
package com.evtetec.dtss.unid;

import java.util.Objects;

class PrevUnid {
    private final String unid;
    private final long replaced;

    PrevUnid(String unid, long replaced) {
        this.unid = unid;
        this.replaced = replaced;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PrevUnid && Objects.equals(unid, ((PrevUnid) o).unid) && replaced == ((PrevUnid) o).replaced;
    }

    @Override
    public int hashCode() {
        return Objects.hash(unid, replaced);
    }
}
