package com.evtetec.datg.android.abc.common.ui.player.multilanguage;

import io.reactivex.v;

public interface MultiLanguageViewListener {

    /**
     * The index selects which audio or subtitle option was chosen.
     */
    v<Integer> onNewAudioSelection(int index);
    v<Integer> onNewSubtitleSelection(int index);
    void finishSubtitleSelection(int index);
}
