// Stand-in for the debug-settings library's backend environment, by its stored value.
package com.evtetec.dtci.android.debugsettings;

public enum Environment {
    PROD("prod"),
    QA("qa");

    private final String value;

    Environment(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static Environment fromValue(String value, Environment defaultValue) {
        for (Environment environment : values()) {
            if (environment.value.equals(value)) return environment;
        }
        return defaultValue;
    }
}
