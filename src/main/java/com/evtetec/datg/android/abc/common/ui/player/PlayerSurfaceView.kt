package com.evtetec.datg.android.abc.common.ui.player

import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * Contract of a screen that plays into a surface: the view keeps the surface's holder and the
 * callback that hands a newly created surface to the presenter.
 */
interface PlayerSurfaceView {
    interface View {
        var surfaceHolder: SurfaceHolder
        var surfaceViewUpdater: SurfaceViewUpdater

        fun initializeSurfaceView(surfaceView: SurfaceView, presenter: Presenter) {
            surfaceHolder = surfaceView.holder
            surfaceViewUpdater = SurfaceViewUpdater(presenter)
        }
    }

    interface Presenter {
        fun updateSurface(newSurfaceHolder: SurfaceHolder)
    }
}
