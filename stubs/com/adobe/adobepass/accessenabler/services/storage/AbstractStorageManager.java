// Stand-in for Adobe Pass AccessEnabler's storage manager base: a cache of stored values that the concrete manager
// reads from and writes to its storage, with the client access token and client info kept in it.
package com.adobe.adobepass.accessenabler.services.storage;

import com.adobe.adobepass.accessenabler.models.AccessCode;
import com.adobe.adobepass.accessenabler.models.PassApplication;

import java.util.HashMap;

public abstract class AbstractStorageManager {
    private static final String ACCESS_TOKEN = "accessToken";

    private HashMap<String, Object> storageCache;
    private HashMap<String, Object> tempCache;

    public HashMap<String, Object> getStorageCache() {
        return storageCache;
    }

    @SuppressWarnings("unchecked")
    public void setStorageCache(HashMap storageCache) {
        this.storageCache = storageCache;
    }

    @SuppressWarnings("unchecked")
    public void setTempCache(HashMap tempCache) {
        this.tempCache = tempCache;
    }

    public abstract void readFromStorage();

    public abstract void writeToStorage();

    public abstract void importStorage();

    public abstract void setClientInfo(String clientId, PassApplication passApplication);

    public abstract PassApplication getClientInfo(String clientId);

    public abstract void removeClientInfo(String clientId);

    public AccessCode getAccessToken() {
        return (AccessCode) storageCache.get(ACCESS_TOKEN);
    }

    public void setAccessToken(AccessCode accessCode) {
        storageCache.put(ACCESS_TOKEN, accessCode);
        writeToStorage();
    }

    public void removeAccessToken() {
        storageCache.remove(ACCESS_TOKEN);
        writeToStorage();
    }
}
