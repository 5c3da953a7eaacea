// Stand-in for Adobe Pass AccessEnabler's metadata key: a key number and its name/value arguments.
package com.adobe.adobepass.accessenabler.models;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class MetadataKey {
    public static final int METADATA_KEY_TTL_AUTHN = 0;
    public static final int METADATA_KEY_USER_META = 3;

    private final int key;
    private final List<Pair<String, String>> arguments = new ArrayList<>();

    public MetadataKey(int key) {
        this.key = key;
    }

    public void addArgument(Pair<String, String> argument) {
        arguments.add(argument);
    }

    public String getArgument(String name) {
        for (Pair<String, String> argument : arguments) {
            if (argument.first.equals(name)) return argument.second;
        }
        return null;
    }

    public int getKey() {
        return key;
    }

    public String getArgumentsAsString() {
        StringBuilder text = new StringBuilder();
        for (Pair<String, String> argument : arguments) {
            text.append(argument.first).append('=').append(argument.second).append(';');
        }
        return text.toString();
    }
}
