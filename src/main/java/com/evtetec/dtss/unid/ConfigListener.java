/*
 * Applies the result of one site config request to the loader's Controller. On success it walks
 * siteConfig, then clientInfo, then unid as nested JSON objects, and copies enabled and
 * siteClassification into the Controller. Each outcome then sets loaded and calls notifyAll under
 * the loader's shared lock, which lets the blocked ConfigLoader task finish.
 */
package com.evtetec.dtss.unid;

import com.android.volley.VolleyError;
import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the result of one config load. Every path must mark the loader loaded and notify its
 * lock, or the Controller executor stays blocked.
 */
class ConfigListener implements SiteConfigAndL10nProvider.Listener {
    final ConfigLoader loader;

    ConfigListener(final ConfigLoader configLoader) {

        loader = configLoader;
    }

    @Override
    public void onConfigLoadFailure(final VolleyError error) {

        String tag = Controller.TAG;

        synchronized (loader.lock) {
            loader.loaded = true;
            loader.lock.notifyAll();
        }
    }

    @Override
    public void onConfigLoadSuccess(final JSONObject json) {

        // Get the root of the client config to be used.
        final String[] path = "clientInfo.unid".split("\\.");
        JSONObject config;
        try {
            config = json.getJSONObject("siteConfig");
        } catch (final JSONException e) {
            String tag = Controller.TAG;
            // An absent or non-object siteConfig leaves config null, so the first key fails in the
            // loop below and takes the early release path.
            config = null;
        }

        for (final String key : path) {
            // Each key must name a JSON object; a missing or string-valued unid, for example, ends
            // the walk and leaves enabled and classification at their current values.
            final Object nested = config == null ? null : config.opt(key);
            if (nested instanceof JSONObject) {
                config = (JSONObject) nested;
            } else {
                String tag = Controller.TAG;

                final String msg = "Error retrieving UNID config. " + key + " not found.";

                synchronized (loader.lock) {
                    loader.loaded = true;
                    loader.lock.notifyAll();
                }
                return;
            }
        }

        // optBoolean gives false when enabled is absent, so a unid block without it turns the
        // feature off.
        loader.controller.enabled = config.optBoolean("enabled");
        final String classification = config.optString("siteClassification");
        if (classification != null && !classification.isEmpty()) {
            try {
                // valueOf needs an exact, case-sensitive constant name; an unknown value keeps the
                // previous classification.
                loader.controller.classification = Controller.Classification.valueOf(classification);
            } catch (final IllegalArgumentException iae) {
                String tag = Controller.TAG;

                final String msg = "Client config contained an invalid/unknown audience value: " + classification;
            }
        }
        synchronized (loader.lock) {
            loader.loaded = true;
            loader.lock.notifyAll();
        }
        if (loader.controller.listener != null && loader.notifyInit) {
            // Reports true only when enabled and not PK; for example, enabled with GA gives true
            // and enabled with PK gives false.
            loader.controller.listener.onInit(loader.controller.enabled && loader.controller.classification != Controller.Classification.PK);
        }

    }
}
