/*
 * Holds one identifier record with its device, app and consent details, and converts it to and
 * from JSON. Conversion goes through a shared GsonBuilder that registers UnidTypeAdapter, turns on
 * pretty printing and sets version 1.9. The context-taking constructor reads app name, install id,
 * connection type and SDK version through UnidUtils and passes them on, down to the full
 * constructor, which also creates a fresh DeviceInfo. Package-private setters change fields after
 * construction.
 */
package com.evtetec.dtss.unid;

import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class UnauthenticatedId {
    /**
     * Configured once in the static block below, before any create call; each deserialize and
     * toJson builds its own Gson from it.
     */
    private static final GsonBuilder gsonBuilder = new GsonBuilder();

    static {
        UnauthenticatedId.gsonBuilder.registerTypeAdapter(UnauthenticatedId.class, new UnidTypeAdapter());
        UnauthenticatedId.gsonBuilder.setPrettyPrinting();
        UnauthenticatedId.gsonBuilder.setVersion(1.9);
    }

    static UnauthenticatedId deserialize(final String json) {
        // Null and empty strings both return null before any Gson is built.
        if (TextUtils.isEmpty(json)) return null;

        UnauthenticatedId retVal = null;
        final Gson gson = gsonBuilder.create();
        Class<UnauthenticatedId> c = UnauthenticatedId.class;
        try {
            // gson is never null here, so the instanceof test selects
            // GsonInstrumentation.fromJson; any exception, including malformed JSON, leaves retVal
            // null.
            retVal = (UnauthenticatedId) (!(gson instanceof Gson) ? gson.fromJson(json, c) : GsonInstrumentation.fromJson(gson, json, c));
        } catch (final Exception ex) {
            String error = "Failed to deserialize UnknownID JSON[ " + json + "] via GSON error";
        }

        return retVal;
    }
    private String anonSwid = null;

    private String androidId;
    private String appName;
    private VConsentState consentState;
    private String clientId;
    private DeviceInfo device;
    private boolean expiredTtl;
    private boolean limitAdTracking;
    private boolean debuggerConnected;
    private String oneIdSdkVersion;
    private PrevUnid prevUnknownId;
    private String swid;
    private String unid;
    private String connectionType;
    private String unidInstallId;
    private String aaid;

    /**
     * Leaves clientId, identifiers and device null, and sets consent to UNKNOWN.
     */
    UnauthenticatedId() {
        this.anonSwid = null;
        this.prevUnknownId = null;
        this.limitAdTracking = false;
        this.expiredTtl = false;
        this.consentState = VConsentState.UNKNOWN;
    }

    UnauthenticatedId(final Context context, final String clientId, final String unid, final String swid, final String androidId, final VConsentState consentState) {
        // Reads app name, install id, connection type and SDK version from the Context, then
        // delegates without an aaid.
        this(clientId, unid, swid, androidId, consentState, UnidUtils.getAppName(context), UnidUtils.getUnidInstallId(context), UnidUtils.getConnectionType(context), UnidUtils.getOneIdSdkVersion(context));
    }

    UnauthenticatedId(final String clientId, final String unid, final String swid, final String androidId, final VConsentState consentState, final String appName, final String unidInstallId, final String connectionType, final String oneIdSdkVersion) {
        // Passes null for aaid.
        this(clientId, unid, swid, androidId, null, consentState, appName, unidInstallId, connectionType, oneIdSdkVersion);
    }

    UnauthenticatedId(final String clientId, final String unid, final String swid, final String androidId, final String aaid, final VConsentState consentState, final String appName, final String unidInstallId, final String connectionType, final String oneIdSdkVersion) {
        this.anonSwid = null;
        this.prevUnknownId = null;
        this.limitAdTracking = false;
        this.expiredTtl = false;
        // Only clientId is checked; every other argument may be null.
        if (clientId == null) {
            throw new NullPointerException("ClientID cannot be null");
        }
        // Captured once, at construction, so it reflects the debugger state at that moment; equals
        // and hashCode ignore it.
        this.debuggerConnected = Debug.isDebuggerConnected();
        this.clientId = clientId;
        this.unid = unid;
        this.swid = swid;
        this.androidId = androidId;
        this.aaid = aaid;
        this.consentState = consentState;
        // A new DeviceInfo for each record; setDevice can replace it later.
        this.device = new DeviceInfo();
        this.appName = appName;
        this.unidInstallId = unidInstallId;
        this.connectionType = connectionType;
        this.oneIdSdkVersion = oneIdSdkVersion;
    }

    void setExpiredTtl(final boolean expiredTtl) {
        this.expiredTtl = expiredTtl;
    }

    void setLimitAdTracking(final boolean limitAdTracking) {
        this.limitAdTracking = limitAdTracking;
    }

    public String getAnonSwid() {
        return this.anonSwid;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getClientId() {
        return this.clientId;
    }

    @Override
    public boolean equals(final Object o) {
        // The instanceof test also returns false for null.
        if (!(o instanceof UnauthenticatedId)) {
            return false;
        }
        if (o == this) {
            return true;
        }
        final UnauthenticatedId u = (UnauthenticatedId) o;
        // Consent is compared by its int value, and device and prevUnknownId by their own equals
        // with null checks; every other field except debuggerConnected goes through
        // UnidUtils.areEqual.
        return com.evtetec.dtss.unid.UnidUtils.areEqual(unid, u.unid) && com.evtetec.dtss.unid.UnidUtils.areEqual(swid, u.swid) && com.evtetec.dtss.unid.UnidUtils.areEqual(anonSwid, u.anonSwid) && com.evtetec.dtss.unid.UnidUtils.areEqual(androidId, u.androidId) && com.evtetec.dtss.unid.UnidUtils.areEqual(aaid, u.aaid) && com.evtetec.dtss.unid.UnidUtils.areEqual(clientId, u.clientId) &&
                com.evtetec.dtss.unid.UnidUtils.areEqual(appName, u.appName) && limitAdTracking == u.limitAdTracking && expiredTtl == u.expiredTtl && consentState.getValue() == u.getConsentState().getValue() &&
                (device == null ? u.device == null : device.equals(u.device)) && com.evtetec.dtss.unid.UnidUtils.areEqual(connectionType, u.connectionType) && com.evtetec.dtss.unid.UnidUtils.areEqual(unidInstallId, u.unidInstallId) && com.evtetec.dtss.unid.UnidUtils.areEqual(oneIdSdkVersion, u.oneIdSdkVersion) && (prevUnknownId == null ? u.prevUnknownId == null : prevUnknownId.equals(u.prevUnknownId));
    }

    public DeviceInfo getDevice() {
        return this.device;
    }

    public boolean isDebuggerConnected() {
        return debuggerConnected;
    }

    @Override
    public int hashCode() {
        // Only the seed is multiplied by 31, so result is 217 plus the sum of the field codes, and
        // ints wrap on overflow. For example, unid "a" (97) with consent UNKNOWN (2) and the rest
        // null or false gives 217 + 97 + 2 = 316. Swapping unid and swid leaves the sum unchanged,
        // and device and debuggerConnected are not part of it.
        int result = 7;
        final int unidCode = (unid == null) ? 0 : unid.hashCode();
        final int swidCode = (swid == null) ? 0 : swid.hashCode();
        final int anonSwidCode = (anonSwid == null) ? 0 : anonSwid.hashCode();
        final int androidCode = (androidId == null) ? 0 : androidId.hashCode();
        final int aaidCode = (aaid == null) ? 0 : aaid.hashCode();
        final int appNameCode = (appName == null) ? 0 : appName.hashCode();
        final int clientIdCode = (clientId == null) ? 0 : clientId.hashCode();
        final int limitAdTrackingCode = (limitAdTracking ? 1 : 0);
        final int expiredTTLCode = (expiredTtl ? 1 : 0);
        final int consentValueCode = consentState.getValue();
        final int prevUnknownIdCode = (prevUnknownId == null) ? 0 : prevUnknownId.hashCode();
        final int connectionTypeCode = (connectionType == null) ? 0 : connectionType.hashCode();
        final int unidInstallIdCode = (unidInstallId == null) ? 0 : unidInstallId.hashCode();
        final int oneIdSdkVerCode = (oneIdSdkVersion == null) ? 0 : oneIdSdkVersion.hashCode();
        result = 31 * result + unidCode + swidCode + anonSwidCode + androidCode + aaidCode + appNameCode + clientIdCode + limitAdTrackingCode + expiredTTLCode
                + consentValueCode + prevUnknownIdCode + connectionTypeCode + unidInstallIdCode + oneIdSdkVerCode;
        return result;
    }

    boolean isExpiredTtl() {
        return this.expiredTtl;
    }

    public boolean isLimitAdTracking() {
        return this.limitAdTracking;
    }

    public String getOneIdSdkVersion() {
        return oneIdSdkVersion;
    }

    PrevUnid getPrevUnknownId() {
        return this.prevUnknownId;
    }

    public enum VConsentState {
        NO_EXPLICIT(0),
        YES_EXPLICIT(1),
        UNKNOWN(2);

        private final int vconsent;

        private VConsentState(final int vconsent) {
            this.vconsent = vconsent;
        }

        /**
         * Maps 1 and 0 to their states and any other int, such as 2 or -1, to UNKNOWN, so
         * getState(getValue()) returns the original state for all three.
         */
        public static VConsentState getState(final int value) {
            final VConsentState vconsent;
            switch (value) {
                case 1: {
                    vconsent = VConsentState.YES_EXPLICIT;
                    break;
                }

                case 0: {
                    vconsent = VConsentState.NO_EXPLICIT;
                    break;
                }

                default: {
                    vconsent = VConsentState.UNKNOWN;
                    break;
                }
            }
            return vconsent;
        }

        public int getValue() {
            return this.vconsent;
        }
    }

    public String getSwid() {
        return this.swid;
    }

    public String getUnid() {
        return this.unid;
    }

    public String getUnidInstallId() {
        return unidInstallId;
    }

    public VConsentState getConsentState() {
        return this.consentState;
    }

    String toJson() {
        final Gson gson = gsonBuilder.create();
        // Builds a new Gson on each call and writes through the registered UnidTypeAdapter with
        // pretty printing.
        return !(gson instanceof Gson) ? gson.toJson(this) : GsonInstrumentation.toJson(gson, this);
    }

    @Override
    public String toString() {
        // Device and prevUnknownId print through their own toString, and the two booleans print as
        // 1 or 0.
        return "UNID: " + getUnid() + "\nSWID: " + getSwid() + "\nAnonSWID: " + getAnonSwid() + "\naaid" + getAaid() + "\nAndroidId: " + getAndroidId() + "\nClientId: " + getClientId() + "\nAppName: " + getAppName() + "\nLimitAdTracking: " + (this.isLimitAdTracking() ? 1 : 0) + "\nVConsent: " + consentState.name() + "\nExpiredTTL: " + (this.isExpiredTtl() ? 1 : 0) + "\nDevice: " + getDevice() + "\nPrevUnknownId: " + getPrevUnknownId() + "connectionType: " + getConnectionType() + "unidInstallId: " + getUnidInstallId() + "oneIdSdkVersion: " + getOneIdSdkVersion();
    }

    void setDevice(final DeviceInfo device) {
        this.device = device;
    }

    public String getAndroidId() {
        return this.androidId;
    }

    void setAnonSwid(final String anonSwid) {
        this.anonSwid = anonSwid;
    }

    void setSwid(final String swid) {
        this.swid = swid;
    }

    void setUnid(final String unid) {
        this.unid = unid;
    }

    void setPrevUnknownId(final PrevUnid prevUnknownId) {
        this.prevUnknownId = prevUnknownId;
    }

    void setAndroidId(final String androidId) {
        this.androidId = androidId;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public String getAaid() {
        return aaid;
    }

    void setAaid(final String aaid) {
        this.aaid = aaid;
    }
}
