/*
 * Defines the two sides of the confirmation screen. The presenter, tied to the shared lifecycle,
 * pushes channels and messaging text to the view and decides when the view closes.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.common.Lifecycle
import com.evtetec.datg.android.abc.common.adapter.channel.Channel

/** Contract between the TV-provider sign-in confirmation screen and its presenter. */
interface SignInSuccess {

    interface View {
        fun populateChannels(channels: List<Channel>)
        /**
         * Any of the four texts may be null.
         */
        fun configureMessaging(button: String?, title: String?, message: String?, subMessage: String?)
        fun close()
    }

    interface Presenter : Lifecycle.Presenter {
        fun configureChannels()
        fun handleClick()
        fun onBackPressed()
    }
}
