// Stand-in for Adobe Pass AccessEnabler's preauthorization request and its builder.
package com.adobe.adobepass.accessenabler.models.decision;

import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;

import java.util.ArrayList;
import java.util.List;

public class PreauthorizeRequest {
    private List<String> resources = new ArrayList<>();

    public List<String> getResources() {
        return resources;
    }

    public static class Builder {
        private final PreauthorizeRequest request = new PreauthorizeRequest();

        public Builder setResources(List<String> resources) {
            request.resources = resources;
            return this;
        }

        /**
         * A no-op here, where the SDK switches off request features.
         */
        public Builder disableFeatures() {
            return this;
        }

        /**
         * The delegate is ignored.
         */
        public Builder setDelegate(IAccessEnablerDelegate delegate) {
            return this;
        }

        public PreauthorizeRequest build() {
            return request;
        }
    }
}
