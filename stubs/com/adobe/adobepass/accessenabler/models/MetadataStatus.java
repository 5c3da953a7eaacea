// Stand-in for Adobe Pass AccessEnabler's metadata result: a simple value (its text form) or a user metadata value.
package com.adobe.adobepass.accessenabler.models;

public class MetadataStatus {
    private final String simpleResult;
    private final Object userMetadataResult;

    public MetadataStatus(String simpleResult, Object userMetadataResult) {
        this.simpleResult = simpleResult;
        this.userMetadataResult = userMetadataResult;
    }

    public Object getUserMetadataResult() {
        return userMetadataResult;
    }

    @Override
    public String toString() {
        return simpleResult != null ? simpleResult : String.valueOf(userMetadataResult);
    }
}
