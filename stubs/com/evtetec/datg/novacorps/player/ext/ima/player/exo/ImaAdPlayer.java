// Stand-in for the in-house player SDK (novacorps IMA extension): the player that plays IMA's ads on the content's display.
package com.evtetec.datg.novacorps.player.ext.ima.player.exo;

import android.view.SurfaceHolder;
import java.util.List;

public interface ImaAdPlayer {
    void prepare();
    void play();
    void pause();
    void setDisplay(SurfaceHolder surfaceHolder);
    void releaseDisplay();
    void setVolume(float volume);
    List<String> getSupportedMimeTypes();
    void dispose();
}
