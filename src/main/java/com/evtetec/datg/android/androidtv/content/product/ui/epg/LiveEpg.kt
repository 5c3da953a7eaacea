package com.evtetec.datg.android.androidtv.content.product.ui.epg

import android.media.AudioManager
import android.view.SurfaceHolder
import android.view.ViewGroup
import com.evtetec.datg.android.androidtv.content.action.ContentAction
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorContract
import com.evtetec.datg.android.androidtv.content.rowscontent.Row
import com.evtetec.datg.android.androidtv.model.AnalyticsData
import io.reactivex.Observable

/** A program of the live guide row and when it airs. */
data class EpgItem(val title: String?, val time: String?)

/**
 * The live row at [position] among the page's rows: its [mainImage] (URL and description) while the stream starts, the
 * guide of what airs, the stream [autoPlayResource] it plays in place, and what picking it does.
 */
data class LiveEpgContent(
    val position: Int,
    val title: String?,
    val mainImage: Pair<String?, String?>?,
    val epgItems: List<EpgItem>?,
    val autoPlayResource: String?,
    val clickContentAction: ContentAction?,
    val analytics: List<AnalyticsData>? = null
)

data class LiveEpgRow(override val id: String, override val content: LiveEpgContent) : Row<LiveEpgContent>

interface LiveEpgContract {
    interface View : ErrorContract.View {
        fun showContent(content: LiveEpgContent)
        fun addEpgItem(item: EpgItem)
        fun showLoading()
        fun hideLoading()
        fun hidePlayer()
        fun resetSurfaceViewVisibility()
        fun getPlayerSize(): String
        fun getSurfaceHolder(): SurfaceHolder
        fun getClosedCaptionsContainer(): android.view.View
        fun getAdContainer(): ViewGroup
    }

    interface Presenter {
        fun setUpAudioManager(audioManager: AudioManager)
        fun setUpPauseDisposable(observable: Observable<Boolean>?)
        fun getLiveEpgRow(): LiveEpgRow?
        fun onClick(contentAction: ContentAction, analytics: List<AnalyticsData>?)
        fun bind(liveView: View, item: LiveEpgRow)
        fun onDestroy()
        fun startPlayer()
        fun stopPlayer()
    }
}
