/*
 * Assembles the main StartupFlow from nine startup collaborators: connectivity, guardians,
 * sunsetting checker, geo, messages, check-update, profile, analytics and auth. Each collaborator
 * has its own provider, and get() resolves all nine before passing them to
 * StartupModule.provideMainStartupFlow, which builds the flow from them. The factory holds no
 * built flow, so each get() results in a new module call. A null flow is rejected with a
 * NullPointerException.
 */
package com.evtetec.datg.android.androidtv.di.module;

import com.evtetec.datg.android.androidtv.startup.AnalyticsStep;
import com.evtetec.datg.android.androidtv.startup.AuthStep;
import com.evtetec.datg.android.androidtv.startup.CheckUpdateStep;
import com.evtetec.datg.android.androidtv.startup.ConnectivityStep;
import com.evtetec.datg.android.androidtv.startup.GeoStep;
import com.evtetec.datg.android.androidtv.startup.GuardiansStep;
import com.evtetec.datg.android.androidtv.startup.MessagesStep;
import com.evtetec.datg.android.androidtv.startup.ProfileStep;
import com.evtetec.datg.android.androidtv.startup.StartupFlow;
import com.evtetec.datg.android.androidtv.startup.SunsettingChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ProvideMainStartupFlowFactory implements Factory<StartupFlow> {
  private final StartupModule module;

  private final Provider<ConnectivityStep> connectivityStepProvider;

  private final Provider<GuardiansStep> guardiansStepProvider;

  /**
   * SunsettingChecker is the only dependency not named as a step, yet it sits third in every
   * argument list, between guardians and geo.
   */
  private final Provider<SunsettingChecker> sunsettingCheckerProvider;

  private final Provider<GeoStep> geoStepProvider;

  private final Provider<MessagesStep> messagesStepProvider;

  private final Provider<CheckUpdateStep> checkUpdateStepProvider;

  private final Provider<ProfileStep> profileStepProvider;

  private final Provider<AnalyticsStep> analyticsStepProvider;

  private final Provider<AuthStep> authStepProvider;

  /**
   * The parameter order is the same in the constructor, create() and provideMainStartupFlow.
   * Because each parameter has a distinct type, a misplaced argument fails to compile instead of
   * silently swapping steps.
   */
  public StartupModule_ProvideMainStartupFlowFactory(StartupModule module,
      Provider<ConnectivityStep> connectivityStepProvider,
      Provider<GuardiansStep> guardiansStepProvider,
      Provider<SunsettingChecker> sunsettingCheckerProvider, Provider<GeoStep> geoStepProvider,
      Provider<MessagesStep> messagesStepProvider,
      Provider<CheckUpdateStep> checkUpdateStepProvider, Provider<ProfileStep> profileStepProvider,
      Provider<AnalyticsStep> analyticsStepProvider, Provider<AuthStep> authStepProvider) {
    this.module = module;
    this.connectivityStepProvider = connectivityStepProvider;
    this.guardiansStepProvider = guardiansStepProvider;
    this.sunsettingCheckerProvider = sunsettingCheckerProvider;
    this.geoStepProvider = geoStepProvider;
    this.messagesStepProvider = messagesStepProvider;
    this.checkUpdateStepProvider = checkUpdateStepProvider;
    this.profileStepProvider = profileStepProvider;
    this.analyticsStepProvider = analyticsStepProvider;
    this.authStepProvider = authStepProvider;
  }

  @Override
  public StartupFlow get() {
    // The providers are queried left to right, from connectivity through auth. If any of them
    // throws, the remaining providers are not queried and no flow is built.
    return provideMainStartupFlow(module, connectivityStepProvider.get(), guardiansStepProvider.get(), sunsettingCheckerProvider.get(), geoStepProvider.get(), messagesStepProvider.get(), checkUpdateStepProvider.get(), profileStepProvider.get(), analyticsStepProvider.get(), authStepProvider.get());
  }

  /**
   * This static alias takes the same ten arguments as the constructor, adds no checks and simply
   * forwards to it.
   */
  public static StartupModule_ProvideMainStartupFlowFactory create(StartupModule module,
      Provider<ConnectivityStep> connectivityStepProvider,
      Provider<GuardiansStep> guardiansStepProvider,
      Provider<SunsettingChecker> sunsettingCheckerProvider, Provider<GeoStep> geoStepProvider,
      Provider<MessagesStep> messagesStepProvider,
      Provider<CheckUpdateStep> checkUpdateStepProvider, Provider<ProfileStep> profileStepProvider,
      Provider<AnalyticsStep> analyticsStepProvider, Provider<AuthStep> authStepProvider) {
    return new StartupModule_ProvideMainStartupFlowFactory(module, connectivityStepProvider, guardiansStepProvider, sunsettingCheckerProvider, geoStepProvider, messagesStepProvider, checkUpdateStepProvider, profileStepProvider, analyticsStepProvider, authStepProvider);
  }

  /**
   * A caller that already holds built steps can get the flow here without a factory, and the steps
   * reach the module in the same order as their parameters.
   */
  public static StartupFlow provideMainStartupFlow(StartupModule instance,
      ConnectivityStep connectivityStep, GuardiansStep guardiansStep,
      SunsettingChecker sunsettingChecker, GeoStep geoStep, MessagesStep messagesStep,
      CheckUpdateStep checkUpdateStep, ProfileStep profileStep, AnalyticsStep analyticsStep,
      AuthStep authStep) {
    // The module's result passes through checkNotNull, which throws a NullPointerException with
    // this message when the flow is null.
    return Preconditions.checkNotNull(instance.provideMainStartupFlow(connectivityStep, guardiansStep, sunsettingChecker, geoStep, messagesStep, checkUpdateStep, profileStep, analyticsStep, authStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
