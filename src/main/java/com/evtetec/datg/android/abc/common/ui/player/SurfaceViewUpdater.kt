/*
 * Passes each newly created surface holder to the player presenter, so playback can render on it,
 * while size changes and surface destruction are ignored.
 */
package com.evtetec.datg.android.abc.common.ui.player

import android.view.SurfaceHolder

class SurfaceViewUpdater(val playerPresenter: PlayerSurfaceView.Presenter) : SurfaceHolder.Callback {

    override fun surfaceCreated(newSurfaceHolder: SurfaceHolder) {
        playerPresenter.updateSurface(newSurfaceHolder)
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {}

}
