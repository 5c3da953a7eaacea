/*
 * Runs config loads and profile updates on one single-thread executor, so they apply in submission
 * order. The constructor queues a config load that holds the executor until ConfigListener sets
 * enabled and classification. updateProfile may queue another load when the age band changes, then
 * queues a task that creates, keeps or drops the IdentityClient from that config and the profile.
 * getSwid and getCode first ask the client for a Reason through the same executor, within three
 * seconds. getSwid asks the client for a SWID only when that Reason allows exposure, and send
 * results from the client go to the Listener.
 */
package com.evtetec.dtss.unid;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class Controller implements SendListener {

    static final String TAG = "Controller";

    protected enum Classification {UNKNOWN, FF, GA, PK}
    /**
     * Queued tasks never overlap, so a config load that is still waiting delays every later task,
     * fetchReason calls included.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    String clientId;
    String brandId;
    String ageBand;
    String locale = "en-US";
    Classification classification = Classification.UNKNOWN;
    boolean enabled = false;

    private IdentityClient client;
    /**
     * Set to AUDIENCE by each enabled profile task; resolveReason falls back to it when
     * fetchReason yields null, which happens when there is no client.
     */
    private Reason reason = Reason.DISABLED;
    Listener listener;

    public Controller(final String clientId, final String brandId, final String locale, final Context context, final Listener listener) {
        this.clientId = clientId;
        this.brandId = brandId;

        if (locale != null) {
            this.locale = locale;
        }

        this.listener = listener;
        loadConfig(context, true);
    }

    private boolean isChild(final JSONObject profile) {
        String ageBand = getAgeBand(profile);
        return "CHILD".equals(ageBand);
    }

    private Reason resolveReason() {
        Reason fromFetch = fetchReason();
        return (fromFetch == null) ? reason : fromFetch;
    }

    private String extractSwid(final JSONObject profile) {
        String swid = null;
        if (profile != null) {
            final JSONObject jsonProfile = profile.optJSONObject("profile");
            if (jsonProfile != null) {
                String profileSwid = jsonProfile.optString("swid");
                if (!profileSwid.isEmpty()) {
                    swid = profileSwid;
                }
            }
        }
        return swid;
    }

    public String getSwid() {
        String swid = null;

        if (resolveReason().canBeExposed) {
            try {
                if (client != null) {
                    swid = client.fetchSwid().get(5, TimeUnit.SECONDS);
                }
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                // The SWID stays null if it cannot be fetched in time
            }
        }

        return swid;
    }

    protected Reason fetchReason() {
        Reason fetchReason;
        try {
            // Running on the executor makes the task see the client as left by earlier tasks; if
            // it queues behind a pending config load, the three-second limit turns the wait into
            // Reason.ERROR.
            fetchReason = this.executor.submit(new Callable<Reason>() {
                @Override
                public Reason call() throws Exception {
                    if (client == null) {
                        return null;
                    }
                    // This inner get has no time limit; only the caller's wait is bounded by the
                    // outer three seconds.
                    return client.fetchReason().get();
                }
            }).get(3, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            fetchReason = Reason.ERROR;
        }

        return fetchReason;
    }


    private void loadConfig(final Context context, final boolean notifyInit) {
        // The loader holds the executor thread on this lock until the config callback notifies it
        final Object lock = new Object();
        Runnable configLoad = new ConfigLoader(this, context, lock, notifyInit);

        executor.submit(configLoad);
    }

    /**
     * Pass in the profile JSON of the currently signed in user.
     * If the provided profile is null it is assumed that no user
     * has signed in.
     *
     * @param json the profile JSON object for the currently signed in user or null
     */
    public void updateProfile(final JSONObject json, final Context context) {
        // If the age band has changed, reload the config
        final String newAgeBand = getAgeBand(json);
        // Reloads for value to other value, null to value, and value to null (for example CHILD to
        // null); null to null does not reload.
        if ((ageBand != null && !ageBand.equals(newAgeBand)) || (newAgeBand != null && ageBand == null)) {
            ageBand = newAgeBand;
            // false keeps this reload from calling onInit again; it is queued ahead of the profile
            // task below, so that task sees the reloaded config.
            loadConfig(context, false);
        }

        executor.submit(new Runnable() {


            @Override
            public void run() {
                // When disabled, client and reason stay as they were.
                if (!enabled) {
                    return;
                }
                final Reason defaultReason = Reason.AUDIENCE;
                reason = defaultReason;

                switch (classification) {

                    // PK keeps any existing client; only the reason changes.
                    case PK:
                        break;

                    case FF:
                        if (json == null) {
                            client = null;
                        } else if (isChild(json)) {
                            client = null;
                        } else {
                            initClient(context, extractSwid(json));
                        }
                        break;
                    // Unlike FF, a null profile is not rejected: isChild returns false for null,
                    // so initClient runs with a null swid.
                    case GA:
                        if (isChild(json)) {
                            client = null;
                        } else {
                            initClient(context, extractSwid(json));
                        }
                        break;
                    default:
                        String tag = TAG;
                }
            }
        });
    }

    private String getAgeBand(final JSONObject profile) {
        String ageBand = null;
        if (profile == null) {
            return null;
        }

        JSONObject jsonProfile = profile.optJSONObject("profile");
        if (jsonProfile != null) {
            // optString returns an empty string, not null, when ageBand is missing, so such a
            // profile differs from a null one in the comparison in updateProfile.
            ageBand = jsonProfile.optString("ageBand");
        }

        return ageBand;
    }

    void initClient(final Context context, final String swid) {
        // The client is created once, with this Controller as its SendListener; later calls only
        // pass the new swid. On PermissionMissingException client stays null, so the next profile
        // task tries again.
        if (client == null) {
            try {
                client = IdentityClient.create(context, clientId, swid, this, brandId);
            } catch (PermissionMissingException e) {
                return;
            }
        } else {
            client.updateSwid(swid);
        }
    }

    public String getCode() {
        return resolveReason().code();
    }

    @Override
    public void onSendFailure2(final String reason) {
        if (listener != null) listener.onSendFailure(reason);

    }

    @Override
    public void onSendSuccess2(final UnauthenticatedId unid) {
        if (listener != null) listener.onSendSuccess(unid);

    }

    public interface Listener {
        void onSendSuccess(UnauthenticatedId unid);

        void onSendFailure(final String failureReason);

        void onInit(final boolean unidEnabled);
    }
}
