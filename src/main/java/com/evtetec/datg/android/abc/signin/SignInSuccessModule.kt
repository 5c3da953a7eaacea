/*
 * A Dagger module that carries the values the sign-in success screen read from its intent and
 * hands them to the presenter, together with the authentication, navigation, analytics and message
 * dependencies supplied by the graph. Both bindings are activity-scoped, so each component built
 * from one module instance yields a single presenter and a single channel item factory.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.adapter.AdapterItem
import com.evtetec.datg.android.abc.common.adapter.channel.ChannelAdapterFactory
import com.evtetec.datg.android.abc.common.content.AuthLayoutType
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Layout
import dagger.Module
import dagger.Provides

@Module
class SignInSuccessModule(
    private val view: SignInSuccess.View,
    private val playerData: PlayerData?,
    private val heroData: HeroData?,
    private val layout: Layout?,
    private val layoutType: AuthLayoutType,
    private val brand: Brand?
) {

    /**
     * The view passed in is the activity itself, which is how the presenter calls back into the
     * screen.
     */
    @ActivityScope
    @Provides
    fun provideSignInSuccessPresenter(
        authenticationManager: AuthenticationManager,
        navigator: Navigator,
        analyticsTracker: AnalyticsTracker,
        messagesManager: Messages.Manager
    ): SignInSuccess.Presenter =
        SignInSuccessPresenter(view, authenticationManager, navigator, playerData, heroData, layoutType, layout, analyticsTracker, messagesManager, brand)

    /**
     * Channel rows use R.layout.item_channel, and the activity takes both its view holder factory
     * and its adapter items from this one object.
     */
    @ActivityScope
    @Provides
    fun provideChannelAdapterItemFactory(): AdapterItem.Factory = ChannelAdapterFactory(R.layout.item_channel)
}
