/*
 * Shows the live row. The presenter builds a view holder, injects its LiveEpgContract.Presenter
 * and hands that presenter the audio manager and the pause stream before any bind. Binding passes
 * the row to the holder's presenter, which drives the holder back through the view methods here:
 * the content and guide entries, the spinner, and swapping the image for the video surface.
 * Unbinding stops the player, and a click follows the action of the row that presenter currently
 * holds.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.epg

import android.content.Context
import android.media.AudioManager
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.BaseActivity
import com.evtetec.datg.android.androidtv.common.extensions.inflate
import com.evtetec.datg.android.androidtv.common.extensions.setTextOrHide
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponentProvider
import com.evtetec.datg.android.androidtv.model.ErrorContent
import io.reactivex.Observable
import javax.inject.Inject

/** The live row: the stream playing in place of its image, beside the guide of what airs. */
class LiveEpgRowPresenter(private val componentProvider: ContentComponentProvider, private val pauseFlowable: Observable<Boolean>?) :
    Presenter() {

    /**
     * Injection must come first, because the two setup calls below read the lateinit presenter,
     * which throws while it is still unset.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder =
        LiveEpgRowViewHolder(parent.inflate(R.layout.tv_row_live_epg)).also { holder ->
            componentProvider.contentComponent.inject(holder)
            holder.presenter.setUpAudioManager(parent.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            holder.presenter.setUpPauseDisposable(pauseFlowable)
        }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any?) {
        val row = item as? LiveEpgRow ?: return
        val holder = viewHolder as LiveEpgRowViewHolder
        holder.presenter.bind(holder, row)
    }

    /**
     * Only stopPlayer is called here; the onDestroy of the holder's presenter is not.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder as LiveEpgRowViewHolder).presenter.stopPlayer()
    }
}

class LiveEpgRowViewHolder(view: View) : Presenter.ViewHolder(view), LiveEpgContract.View {

    @Inject lateinit var presenter: LiveEpgContract.Presenter

    private val title: TextView = view.findViewById(R.id.title)
    private val image: ImageView = view.findViewById(R.id.thumb)
    private val surface: SurfaceView = view.findViewById(R.id.liveEpgSurface)
    private val captions: View = view.findViewById(R.id.liveEpgCaptions)
    private val ads: FrameLayout = view.findViewById(R.id.liveEpgAds)
    private val progress: ProgressBar = view.findViewById(R.id.progress)
    private val epg: LinearLayout = view.findViewById(R.id.liveEpgItems)

    init {
        // Reads the row at click time, so a click before any bind, or on a row without an action,
        // does nothing.
        view.setOnClickListener {
            presenter.getLiveEpgRow()?.content?.let { content ->
                content.clickContentAction?.let { presenter.onClick(it, content.analytics) }
            }
        }
    }

    override fun showContent(content: LiveEpgContent) {
        title.setTextOrHide(content.title)
        image.contentDescription = content.mainImage?.second
        Glide.with(view).load(content.mainImage?.first).centerCrop().into(image)
        // Clears the guide entries of an earlier bind so that addEpgItem starts from an empty
        // list.
        epg.removeAllViews()
    }

    override fun addEpgItem(item: EpgItem) {
        val entry = epg.inflate(R.layout.tv_live_epg_item) as TextView
        // Time and title are joined by two spaces and nulls are skipped: 8:00 - 9:00 and News give
        // 8:00 - 9:00  News.
        entry.text = listOfNotNull(item.time, item.title).joinToString("  ")
        epg.addView(entry)
    }

    override fun showLoading() = progress.setVisible(true)

    override fun hideLoading() = progress.setVisible(false)

    override fun hidePlayer() {
        surface.setVisible(false)
        image.setVisible(true)
    }

    override fun resetSurfaceViewVisibility() {
        surface.setVisible(false)
        surface.setVisible(true)
        image.setVisible(false)
    }

    /**
     * Pixel size of the surface as width x height, for example 1280x720; it reads 0x0 before
     * layout.
     */
    override fun getPlayerSize(): String = "${surface.width}x${surface.height}"

    /**
     * Calling this also swaps the image for the surface, so asking for the holder reveals the
     * video area.
     */
    override fun getSurfaceHolder(): SurfaceHolder {
        surface.setVisible(true)
        image.setVisible(false)
        return surface.holder
    }

    override fun getClosedCaptionsContainer(): View = captions

    override fun getAdContainer(): ViewGroup = ads

    /**
     * Shows nothing when the view's context is not a BaseActivity; primaryAction carries the
     * retry, if there is one.
     */
    override fun showPromptDialog(error: ErrorContent) {
        (view.context as? BaseActivity)?.showPromptDialog(error.title, error.message, error.instrumentationCode, error.primary,
            error.primaryAction)
    }
}
