// Stand-in for the unauthenticated-id library's reason: why the id may or may not be exposed, with its code.
package com.evtetec.dtss.unid;

public enum Reason {
    OK("ok", true),
    DISABLED("disabled", false),
    AUDIENCE("audience", false),
    LIMIT_AD_TRACKING("limitAdTracking", false),
    ERROR("error", false);

    public final boolean canBeExposed;
    private final String code;

    Reason(String code, boolean canBeExposed) {
        this.code = code;
        this.canBeExposed = canBeExposed;
    }

    public String code() {
        return code;
    }
}
