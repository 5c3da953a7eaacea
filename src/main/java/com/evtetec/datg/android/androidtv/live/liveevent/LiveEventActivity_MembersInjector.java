/*
 * Fills the injected fields of LiveEventActivity from eight Dagger providers. injectMembers reads
 * each provider once per call and assigns the values in a fixed order. The two fields that
 * BaseActivity declares are set first, through BaseActivity_MembersInjector. The six
 * LiveEventActivity fields follow, set through this class's static setters. These setters write
 * the fields directly, so the fields must be visible within the package, and each setter's
 * InjectedFieldSignature names the exact field it sets.
 */
package com.evtetec.datg.android.androidtv.live.liveevent;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.common.BaseActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveEventActivity_MembersInjector implements MembersInjector<LiveEventActivity> {
    /**
     * Providers are stored instead of values, so each injectMembers call gets either a fresh or a
     * shared instance, depending on how each type is bound.
     */
    private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

    private final Provider<MessageHandler> messageHandlerProvider;

    private final Provider<LiveEvent.Presenter> presenterProvider;

    private final Provider<ActivationRouter> activationRouterProvider;

    private final Provider<Authentication.Manager> authenticationManagerProvider;

    private final Provider<AuthenticationWorkflow> authenticationWorkflowProvider;

    private final Provider<AuthorizationWorkflow> authorizationWorkflowProvider;

    private final Provider<MarketingPrivacy> marketingPrivacyProvider;

    /**
     * Only stores the providers, in the same order that create takes them; no provider is read
     * until injectMembers runs.
     */
    public LiveEventActivity_MembersInjector(Provider<GeoStatusRepository> geoStatusRepositoryProvider,
            Provider<MessageHandler> messageHandlerProvider, Provider<LiveEvent.Presenter> presenterProvider,
            Provider<ActivationRouter> activationRouterProvider,
            Provider<Authentication.Manager> authenticationManagerProvider,
            Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
            Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
            Provider<MarketingPrivacy> marketingPrivacyProvider) {
        this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
        this.messageHandlerProvider = messageHandlerProvider;
        this.presenterProvider = presenterProvider;
        this.activationRouterProvider = activationRouterProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.authenticationWorkflowProvider = authenticationWorkflowProvider;
        this.authorizationWorkflowProvider = authorizationWorkflowProvider;
        this.marketingPrivacyProvider = marketingPrivacyProvider;
    }

    @Override
    public void injectMembers(LiveEventActivity instance) {
        // The base class's fields are set before any LiveEventActivity field, so they are in place
        // by the time the subclass fields are assigned.
        BaseActivity_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectActivationRouter(instance, activationRouterProvider.get());
        injectAuthenticationManager(instance, authenticationManagerProvider.get());
        injectAuthenticationWorkflow(instance, authenticationWorkflowProvider.get());
        injectAuthorizationWorkflow(instance, authorizationWorkflowProvider.get());
        injectMarketingPrivacy(instance, marketingPrivacyProvider.get());
    }

    /**
     * Only forwards to the constructor. The distinct Provider types make a call with misordered
     * arguments fail to compile.
     */
    public static MembersInjector<LiveEventActivity> create(Provider<GeoStatusRepository> geoStatusRepositoryProvider,
            Provider<MessageHandler> messageHandlerProvider, Provider<LiveEvent.Presenter> presenterProvider,
            Provider<ActivationRouter> activationRouterProvider,
            Provider<Authentication.Manager> authenticationManagerProvider,
            Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
            Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
            Provider<MarketingPrivacy> marketingPrivacyProvider) {
        return new LiveEventActivity_MembersInjector(geoStatusRepositoryProvider, messageHandlerProvider, presenterProvider, activationRouterProvider, authenticationManagerProvider, authenticationWorkflowProvider, authorizationWorkflowProvider, marketingPrivacyProvider);
    }

    /**
     * Each static setter assigns one field with no null check, so a caller can set a single field
     * without injecting the others.
     */
    @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity.activationRouter")
    public static void injectActivationRouter(LiveEventActivity instance, ActivationRouter activationRouter) {
        instance.activationRouter = activationRouter;
    }

    @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity.authenticationManager")
    public static void injectAuthenticationManager(LiveEventActivity instance,
            Authentication.Manager authenticationManager) {
        instance.authenticationManager = authenticationManager;
    }

    @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity.authenticationWorkflow")
    public static void injectAuthenticationWorkflow(LiveEventActivity instance,
            AuthenticationWorkflow authenticationWorkflow) {
        instance.authenticationWorkflow = authenticationWorkflow;
    }

    @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity.authorizationWorkflow")
    public static void injectAuthorizationWorkflow(LiveEventActivity instance,
            AuthorizationWorkflow authorizationWorkflow) {
        instance.authorizationWorkflow = authorizationWorkflow;
    }

    @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity.marketingPrivacy")
    public static void injectMarketingPrivacy(LiveEventActivity instance, MarketingPrivacy marketingPrivacy) {
        instance.marketingPrivacy = marketingPrivacy;
    }

    /**
     * The field is typed as the LiveEvent.Presenter interface, so the activity receives whichever
     * implementation the binding supplies.
     */
    @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity.presenter")
    public static void injectPresenter(LiveEventActivity instance, LiveEvent.Presenter presenter) {
        instance.presenter = presenter;
    }
}
