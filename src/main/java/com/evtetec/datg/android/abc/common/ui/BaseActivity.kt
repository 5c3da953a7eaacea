package com.evtetec.datg.android.abc.common.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.chromecast.CastMenuFragment
import com.evtetec.datg.android.abc.common.extensions.applicationComponent
import com.evtetec.datg.android.abc.common.extensions.requiredOrientation
import com.evtetec.datg.android.abc.common.messages.Messages
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject

/**
 * The base of the app's screens: the fonts of the application's ViewPump, the messages read in
 * this screen's configuration and the cast manager.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var messagesManager: Messages.Manager

    @Inject
    lateinit var castManager: CastManager

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = getForcedRotation()
        applicationComponent.inject(this)
        messagesManager.updateConfiguration(this)
    }

    /** The orientation this screen is held in: the device's, unless the screen forces another. */
    open fun getForcedRotation(): Int = requiredOrientation

    /** Puts the cast icon into this screen's action bar where casting is available. */
    fun addCastMenu() {
        if (castManager.isCastAvailable()) CastMenuFragment.addToActivity(this, false)
    }
}
