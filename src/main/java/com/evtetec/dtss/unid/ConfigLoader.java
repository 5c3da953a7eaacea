package com.evtetec.dtss.unid;

import android.content.Context;

import com.evtetec.id.android.siteconfigandl10nprovider.SiteConfigAndL10nProvider;

/**
 * Controller fields are read when the task runs, not when it is submitted.
 */
class ConfigLoader implements Runnable {
    final Context context;
    final Controller controller;
    final Object lock;
    final boolean notifyInit;
    /** Set under the lock by ConfigListener when the load ends, even before the wait below begins. */
    boolean loaded;

    ConfigLoader(final Controller controller, final Context context, final Object lock, final boolean notifyInit) {

        this.controller = controller;
        this.context = context;
        this.lock = lock;
        this.notifyInit = notifyInit;
    }

    @Override
    public void run() {

        final SiteConfigAndL10nProvider configProvider = SiteConfigAndL10nProvider.getInstance(
                SiteConfigAndL10nProvider.BundlerVersion.V4,
                this.controller.clientId,
                this.controller.brandId,
                this.controller.locale,
                this.controller.ageBand,
                context
        );
        configProvider.getConfig(new ConfigListener(this));
        synchronized (this.lock) {
            try {
                // Holds the executor thread until ConfigListener has marked the load done, so no
                // later Controller task runs before the config result is applied. An interrupt also
                // ends the wait, with no config applied.
                while (!this.loaded) this.lock.wait();
            } catch (final InterruptedException e) {
                String tag = Controller.TAG;
            }
        }
    }
}
