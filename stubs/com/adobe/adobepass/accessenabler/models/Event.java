// Stand-in for Adobe Pass AccessEnabler's tracking event (its type tells which check the tracking data belongs to).
package com.adobe.adobepass.accessenabler.models;

public class Event {
    public static final int EVENT_AUTHZ_DETECTION = 1;

    private final int type;

    public Event(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
