/*
 * Supplies the cast layer with what it needs to load the live stream: a fixed title and subtitle,
 * a one-shot load of the selected channel's layout, and a logo.
 */
package com.evtetec.datg.android.abc.live

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.chromecast.Cast
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Layout
import io.reactivex.Single

class LiveCastLoadingManager(
    context: Context,
    private val appBrand: Brand,
    private val contentManager: Content.Manager,
    private val affiliatesManager: AffiliatesManager,
    private val userConfigRepository: UserConfigRepository
) : Cast.LiveLoader {

    /**
     * Resolved once at construction, so the text stays as it was when this object was built.
     */
    override val metadataTitle: String = context.getString(R.string.cast_live_stream_title)
    override val metadataSubtitle: String = context.getString(R.string.cast_live_streaming_subtitle)

    /**
     * Because this is a getter, each read builds a new load from the affiliate and brand currently
     * stored, using "-1" and the app's brand when none is stored.
     */
    override val liveLayoutSingle: Single<Layout>
        get() = contentManager.loadChannel(
            userConfigRepository.getSelectedAffiliateId() ?: "-1",
            userConfigRepository.getSelectedChannelBrand() ?: appBrand
        )

    /**
     * The affiliate manager's logo wins, and the stored channel logo is used only when that is
     * null.
     */
    override val ratioImage: String?
        get() = affiliatesManager.selectedAffiliateLogo
            ?: userConfigRepository.getSelectedChannelLogo()
}
