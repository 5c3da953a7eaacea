/*
 * Binds one tile of the on-now row to its views. bind picks a title, sets a click that reports the
 * channel id and position to the controller, then fills metadata, access badging, thumbnail and
 * brand logo in that order. Views are looked up once and reused across binds, so the badging and
 * logo steps set visibility on every call. Access state comes from the controller's
 * earlyAuthCheck. The playing indicator can show only when both access checks pass and the
 * controller reports the tile's channel as selected.
 */
package com.evtetec.datg.android.androidtv.live.onnowrow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.formatEpisodeInfo
import com.evtetec.datg.android.androidtv.common.extensions.getTileDisplayName
import com.evtetec.datg.android.androidtv.common.extensions.loadTileImage
import com.evtetec.datg.android.androidtv.common.extensions.setVisible
import com.evtetec.datg.android.androidtv.live.view.Live
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Program

import com.bumptech.glide.request.transition.Transition

class OnNowRowViewHolder(itemView: View, nextFocusDown: (() -> Int)? = null) : RecyclerView.ViewHolder(itemView) {

    private val thumbnail: ImageView = itemView.findViewById(R.id.onNowThumb)
    private val brandLogo: ImageView = itemView.findViewById(R.id.onNowBrandLogo)
    private val brandLogoFallback: TextView = itemView.findViewById(R.id.onNowBrandLogoFallback)
    private val title: TextView = itemView.findViewById(R.id.onNowTitle)
    private val metadata: TextView = itemView.findViewById(R.id.onNowMetadata)
    private val equalizer: LottieAnimationView = itemView.findViewById(R.id.onNowPlayingIndicator)
    private val videoBadgingLayout: LinearLayout = itemView.findViewById(R.id.onNowVideoBadging)
    private val videoStatusMessage: TextView = itemView.findViewById(R.id.onNowVideoStatusMessage)

    private val buttonAnnounce = itemView.context.getString(R.string.button_announce)

    /**
     * Without a provider no listener is set. With one, the down-focus target is recomputed each
     * time the item gains focus, so it follows whatever the provider returns at that moment.
     */
    init {
        nextFocusDown?.let {
            itemView.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    view.nextFocusDownId = nextFocusDown.invoke()
                }
            }
        }
    }

    private fun setUpProgramImage(program: Program?, tile: OnNowRowTile?) {
        thumbnail.loadTileImage(
            itemView,
            program,
            tile?.thumbnailFallback,
            tile?.thumbnailBackground
        )
    }

    /**
     * The fallback text is shown and the image hidden first. They swap only when Glide delivers a
     * drawable, so a load that never delivers one leaves the text visible.
     */
    private fun setUpBrandLogo(logoUrl: String?, logoFallback: String?) {
        brandLogoFallback.text = logoFallback
        brandLogoFallback.setVisible(true)
        brandLogo.setVisible(false)
        Glide.with(itemView)
            .load(logoUrl)
            .into(object : DrawableImageViewTarget(brandLogo) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    super.onResourceReady(resource, transition)
                    brandLogoFallback.setVisible(false)
                    brandLogo.setVisible(true)
                }
            })
    }

    /**
     * A null tile hides the badge and the indicator. Otherwise authentication is checked before
     * authorization. Without AuthN the badge stays visible but is transparent and empty. With
     * AuthN but no AuthZ it turns black and shows the brand's unavailable message. With both, the
     * badge is hidden.
     */
    private fun setupBadging(controller: Live.ViewController, tile: OnNowRowTile?) {
        if (tile == null) {
            videoBadgingLayout.setVisible(false)
            videoStatusMessage.text = ""
            equalizer.setVisible(false)
            return
        }

        val hideBadging = !controller.earlyAuthCheck.hasAccessAuthN(tile)
        val showError = !controller.earlyAuthCheck.hasAccessAuthZ(tile)

        when {
            hideBadging -> {
                videoBadgingLayout.setVisible(true)
                videoBadgingLayout.setBackgroundColor(Color.TRANSPARENT)
                videoStatusMessage.text = ""
                equalizer.setVisible(false)
            }

            showError -> {
                videoBadgingLayout.setVisible(true)
                videoBadgingLayout.setBackgroundColor(Color.BLACK)
                videoStatusMessage.text = tile.brand.unavailableMessage(itemView.context)
                equalizer.setVisible(false)
            }

            else -> {
                videoBadgingLayout.setVisible(false)
                equalizer.setVisible(controller.isChannelSelected(tile.channelId))
            }
        }
    }

    private fun setupMetadata(program: Program?) {
        val (showText, announceText) = formatEpisodeInfo(program, itemView.context)
        metadata.text = showText
        // The spoken description appends the button announcement and a closing period to
        // announceText, so it differs from the visible showText.
        metadata.setContentDescription(announceText + ", " + buttonAnnounce + ".")
    }

    /**
     * This extension is declared on a nullable Brand. The brand's tile display name fills the
     * unavailable-message format.
     */
    private fun Brand?.unavailableMessage(context: Context): String {
        return context.getString(
            R.string.tv_provider_video_thumbnail_unavailable_message,
            this.getTileDisplayName(context)
        )
    }

    fun bind(tile: OnNowRowTile?, controller: Live.ViewController, position: Int) {
        val program = tile?.program
        // For example, take a program with no show but with title and showTitle set. As a movie it
        // displays title, but as an episode it skips title and displays showTitle.
        val titleName: String? = when {
            // movies fall back to the program title when there is no show title
            program?.type == Program.Type.MOVIE ->
                program.show?.title ?:
                program.title ?:
                program.showTitle ?:
                tile?.getGenericProgrammingTitle()

            // episodic programs should show the program show name
            else ->
                program?.show?.title ?:
                program?.showTitle ?:
                tile?.getGenericProgrammingTitle()
        }

        title.text = titleName

        // The description joins the channel announcement built from logoFallback with the title
        // text. A null title leaves that text empty.
        val titleAnnouncement = itemView.context.getString(R.string.channel_announce,
            tile?.logoFallback)
        title.contentDescription = "$titleAnnouncement, ${title.text.toString()}"

        // The listener captures this bind's tile and position, and the next bind replaces it.
        itemView.setOnClickListener {
            controller.handleChannelIdChange(tile?.channelId, position)
        }

        setupMetadata(program)
        setupBadging(controller, tile)
        setUpProgramImage(program, tile)
        setUpBrandLogo(tile?.logoUrl, tile?.logoFallback)
    }
}
