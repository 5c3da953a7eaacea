// Stand-in for Adobe Pass AccessEnabler's MVPD (TV provider) model.
package com.adobe.adobepass.accessenabler.models;

import java.io.Serializable;

public class Mvpd implements Serializable {
    private final String id;
    private final String displayName;
    private final String logoUrl;
    private final String loginUrl;
    private final boolean passive;
    private final boolean iframeLogin;
    private final boolean tempPass;

    public Mvpd(String id, String displayName, String logoUrl, String loginUrl, boolean passive, boolean iframeLogin, boolean tempPass) {
        this.id = id;
        this.displayName = displayName;
        this.logoUrl = logoUrl;
        this.loginUrl = loginUrl;
        this.passive = passive;
        this.iframeLogin = iframeLogin;
        this.tempPass = tempPass;
    }

    /**
     * Only id and name can be read back here; the SDK's Mvpd also exposes the logo URL.
     */
    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }
}
