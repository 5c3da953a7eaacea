/*
 * Mapping step that logs which player type is being prepared and returns the SingleSource from the
 * player's prepare(). This lets a flatMap continue with the prepared player. IOException is
 * declared for Java callers.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.novacorps.player.MediaPlayer
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import java.io.IOException

internal class PlayerPreparer(private val playerType: String) : Function<MediaPlayer, SingleSource<out MediaPlayer>> {
    @Throws(IOException::class)
    override fun apply(it: MediaPlayer): SingleSource<out MediaPlayer> {
        Groot.debug("CastManager", "Preparing $playerType player")
        return it.prepare()
    }
}
