/*
 * Tracks whether closed captions are on and builds caption styles from the system captioning
 * settings. The enabled flag starts from a stored preference, or from the system setting when none
 * is stored. A registered listener keeps it in step with later system changes. Each real change is
 * published on captionChangedSubject and persisted. reset clears the stored preference and
 * unregisters the listener.
 */
package com.evtetec.datg.android.abc.common.repository

import android.content.Context
import android.view.accessibility.CaptioningManager

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getTypeface
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.walkman.model.CaptionStyle
import com.google.android.gms.cast.TextTrackStyle

import io.reactivex.subjects.BehaviorSubject

import kotlin.math.max

class CaptioningRepository(private val captioningKyln: KylnInternalStorage, private val captioningManager: CaptioningManager) {

    /**
     * Setting the value it already holds does nothing, so subscribers and storage only see real
     * transitions.
     */
    var enabled: Boolean = false
    set(value) {
        if (field != value) {
            // captionChangedSubject must already exist when this runs. Because the subject is
            // declared above init, it is created before init first assigns enabled.
            captionChangedSubject.onNext(value)
            captioningKyln.put(KYLN_CAPTION_PREFERENCE_ENABLED, value)
            // update the cache value
            field = value
        }
    }

    private val changeListener = object : CaptioningManager.CaptioningChangeListener() {
        override fun onEnabledChanged(newEnabled: Boolean) {
            super.onEnabledChanged(enabled)
            enabled = newEnabled
        }
    }

    /**
     * Created with the field's initial false. If init then loads true, the setter emits true right
     * after.
     */
    val captionChangedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(enabled)

    init {
        captioningManager.addCaptioningChangeListener(changeListener)
        enabled = captioningKyln.get(KYLN_CAPTION_PREFERENCE_ENABLED) ?: captioningManager.isEnabled
    }

    fun getCaptionsStyle(context: Context): CaptionStyle {
        val defaultStyle = context.getTypeface(R.string.typeface_regular)
        val cm = captioningManager.userStyle
        val ct = cm.typeface ?: defaultStyle
        // Converts the system scale to a percentage with a floor of 50. For example, 0.25 gives
        // 25, raised to 50, and 1.5 gives 150.
        val fontScale = max((captioningManager.fontScale * 100).toInt(), 50)

        return CaptionStyle(cm.foregroundColor, fontScale, CaptionStyle.EdgeType.NONE,
                ct, cm.backgroundColor).apply {
            windowColor = cm.windowColor
        }
    }

    fun getCastTextTrackStyle(context: Context?): TextTrackStyle = TextTrackStyle.fromSystemSettings(context)

    /**
     * After this, system caption changes no longer update enabled or the subject.
     */
    fun reset() {
        captioningKyln.remove(KYLN_CAPTION_PREFERENCE_ENABLED)
        captioningManager.removeCaptioningChangeListener(changeListener)
    }

    companion object {
        private const val KYLN_CAPTION_PREFERENCE_ENABLED = "captioning_enabled_pref"
    }
}
