// Stand-in for Adobe Pass AccessEnabler's preauthorization response: an overall status and one decision per resource.
package com.adobe.adobepass.accessenabler.models.decision;

import com.adobe.adobepass.accessenabler.api.callback.model.AdvancedStatus;

import java.util.List;

public class PreauthorizeResponse {
    private final AdvancedStatus status;
    private final List<Resource> resources;

    public PreauthorizeResponse(AdvancedStatus status, List<Resource> resources) {
        this.status = status;
        this.resources = resources;
    }

    public AdvancedStatus getStatus() {
        return status;
    }

    public List<Resource> getResources() {
        return resources;
    }

    public static class Resource {
        private final String id;
        private final boolean authorized;
        private final AdvancedStatus error;

        public Resource(String id, boolean authorized, AdvancedStatus error) {
            this.id = id;
            this.authorized = authorized;
            this.error = error;
        }

        public String getId() {
            return id;
        }

        public boolean isAuthorized() {
            return authorized;
        }

        public AdvancedStatus getError() {
            return error;
        }
    }
}
