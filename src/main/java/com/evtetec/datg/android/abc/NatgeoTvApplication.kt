/*
 * Concrete application that fills BaseApplication's component requirement with the generated
 * Dagger graph, built around an ApplicationModule that wraps this instance.
 */
package com.evtetec.datg.android.abc

import com.evtetec.datg.android.abc.common.di.ApplicationModule
import com.evtetec.datg.android.abc.common.di.DaggerNatgeoTvApplicationComponent

class NatgeoTvApplication : BaseApplication() {
    override fun createApplicationComponent() {
        applicationComponent = DaggerNatgeoTvApplicationComponent
                .builder()
                .applicationModule(ApplicationModule(this))
                .build()
    }
}
