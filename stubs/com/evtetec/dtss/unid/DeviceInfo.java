// Stand-in for the unauthenticated-id library's device description recorded with an id.
package com.evtetec.dtss.unid;

import android.os.Build;

import java.util.Objects;

class DeviceInfo {
    private final String manufacturer = Build.MANUFACTURER;
    private final String model = Build.MODEL;
    private final String osVersion = Build.VERSION.RELEASE;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DeviceInfo)) return false;
        DeviceInfo d = (DeviceInfo) o;
        return Objects.equals(manufacturer, d.manufacturer) && Objects.equals(model, d.model) && Objects.equals(osVersion, d.osVersion);
    }

    @Override
    public int hashCode() {
        return Objects.hash(manufacturer, model, osVersion);
    }

    @Override
    public String toString() {
        return manufacturer + " " + model + " (Android " + osVersion + ")";
    }
}
