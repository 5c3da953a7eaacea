/*
 * Callback contract for audio and subtitle choices made by index. Both selection methods answer
 * later with an Integer through an RxJava Single.
 */
package com.evtetec.datg.android.abc.common.ui.player.multilanguage;

import io.reactivex.Single;

public interface MultiLanguageViewListener {

    Single<Integer> onNewAudioSelection(int index);
    Single<Integer> onNewSubtitleSelection(int index);
    void finishSubtitleSelection(int index);
}
