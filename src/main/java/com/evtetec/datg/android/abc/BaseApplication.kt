/*
 * Sets up the app process at launch. onCreate first has the subclass build applicationComponent,
 * then pulls objects from it: Rocket's default client and the activity lifecycle callback. It also
 * installs the default font, a global RxJava error handler and some context-based setup. The same
 * component graph supplies the debug settings screens. restart() relaunches the splash screen in a
 * fresh task.
 */
package com.evtetec.datg.android.abc

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.evtetec.datg.android.abc.common.di.BaseApplicationComponent
import com.evtetec.datg.android.abc.startup.SplashScreenActivity
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.rocket.Rocket
import com.evtetec.dtci.android.debugsettings.DebugSettingsComponentProvider
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragmentComponent
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragmentModule
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.reactivex.plugins.RxJavaPlugins

@SuppressLint("Registered")
abstract class BaseApplication : MultiDexApplication(), DebugSettingsComponentProvider {

    /**
     * Subclasses must assign applicationComponent here. onCreate calls this before any other use,
     * and reading the lateinit field earlier throws UninitializedPropertyAccessException.
     */
    protected abstract fun createApplicationComponent()

    lateinit var applicationComponent: BaseApplicationComponent

    /**
     * Makes typeface_light the default font for inflated views, while layouts can pick another
     * font through the fontPath attribute. ViewPump.init applies this to the whole process, so it
     * runs once, from onCreate.
     */
    private fun setupFont() {
        ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder()
                        .setDefaultFontPath(getString(R.string.typeface_light))
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build().run { ViewPump.init(this) }
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // This must come before the lines below, because each of them reads applicationComponent.
        createApplicationComponent()
        setupFont()
        Rocket.defaultClient(applicationComponent.rocketClient())
        // Errors that RxJava can't deliver are ignored
        RxJavaPlugins.setErrorHandler { }
        // The callback sees every activity created from here on, including the splash screen
        // started by restart().
        registerActivityLifecycleCallbacks(applicationComponent.appLifecycleCallback)
        Guardians.setApplicationContext(applicationContext)
        PlatformInitializer.initialize(this)
    }

    /**
     * Each call builds a new debug settings subcomponent from the app graph, so debug screens
     * share the app-scoped objects.
     */
    override fun provideDebugSettingsComponent(debugSettingsFragmentModule: DebugSettingsFragmentModule)
            : DebugSettingsFragmentComponent {
        return applicationComponent
                .debugSettingsFragmentComponent()
                .create(debugSettingsFragmentModule)
    }

    /**
     * Posting to the main looper lets callers on any thread use this. NEW_TASK is required because
     * the application context is not an activity. CLEAR_TASK drops the current back stack, so the
     * app comes back at the splash screen with no transition.
     */
    fun restart() {
        Handler(Looper.getMainLooper()).post {
            val intent =
                    Intent(applicationContext, SplashScreenActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION
                    }
            startActivity(intent)
        }
    }
}
