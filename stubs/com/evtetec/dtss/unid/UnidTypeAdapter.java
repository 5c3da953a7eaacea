// Stand-in for the unauthenticated-id library's JSON form of an UnauthenticatedId.
package com.evtetec.dtss.unid;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

class UnidTypeAdapter extends TypeAdapter<UnauthenticatedId> {
    private final Gson gson = new Gson();

    @Override
    public void write(JsonWriter out, UnauthenticatedId id) throws IOException {
        if (id == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        out.name("clientId").value(id.getClientId());
        out.name("unid").value(id.getUnid());
        out.name("swid").value(id.getSwid());
        out.name("anonSwid").value(id.getAnonSwid());
        out.name("androidId").value(id.getAndroidId());
        out.name("aaid").value(id.getAaid());
        out.name("appName").value(id.getAppName());
        out.name("unidInstallId").value(id.getUnidInstallId());
        out.name("connectionType").value(id.getConnectionType());
        out.name("oneIdSdkVersion").value(id.getOneIdSdkVersion());
        out.name("consentState").value(id.getConsentState().getValue());
        out.name("limitAdTracking").value(id.isLimitAdTracking());
        out.name("expiredTtl").value(id.isExpiredTtl());
        out.name("device");
        gson.toJson(id.getDevice(), DeviceInfo.class, out);
        out.name("prevUnknownId");
        gson.toJson(id.getPrevUnknownId(), PrevUnid.class, out);
        out.endObject();
    }

    @Override
    public UnauthenticatedId read(JsonReader in) {
        JsonObject o = JsonParser.parseReader(in).getAsJsonObject();
        UnauthenticatedId id = new UnauthenticatedId(text(o, "clientId"), text(o, "unid"), text(o, "swid"), text(o, "androidId"), text(o, "aaid"),
                UnauthenticatedId.VConsentState.getState(o.get("consentState").getAsInt()), text(o, "appName"), text(o, "unidInstallId"),
                text(o, "connectionType"), text(o, "oneIdSdkVersion"));
        id.setAnonSwid(text(o, "anonSwid"));
        id.setLimitAdTracking(o.get("limitAdTracking").getAsBoolean());
        id.setExpiredTtl(o.get("expiredTtl").getAsBoolean());
        id.setDevice(gson.fromJson(o.get("device"), DeviceInfo.class));
        id.setPrevUnknownId(gson.fromJson(o.get("prevUnknownId"), PrevUnid.class));
        return id;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
