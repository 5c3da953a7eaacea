// Stand-in for the in-house player SDK (novacorps Nielsen extension): the Nielsen metadata of a video or channel.
package com.evtetec.datg.novacorps.player.ext.nielsen

import com.evtetec.datg.groot.nielsen.NielsenConfiguration
import com.evtetec.datg.groot.nielsen.NielsenMeasurement
import com.evtetec.datg.groot.nielsen.NielsenMeasurement.NielsenAdModel
import com.evtetec.datg.groot.nielsen.NielsenMeasurement.NielsenSubBrand
import com.evtetec.datg.groot.nielsen.toNielsenBoolean
import com.evtetec.datg.groot.nielsen.toNielsenDate
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.pluto.model.Video
import com.evtetec.datg.novacorps.player.model.Media

data class NielsenMedia(
    val assetId: String,
    val section: String? = null,
    val isFullEpisode: String,
    val program: String?,
    val title: String?,
    val videoLength: Int,
    val segB: String? = null,
    val segC: String? = null,
    val tmsId: String? = null,
    val analyticsId: String? = null,
    val airTime: String? = null,
    val adLoadType: NielsenAdModel,
    val subBrand: String? = null,
    val progen: NielsenMeasurement.NielsenProgen? = null,
    val collectionType: NielsenConfiguration.NielsenCollectionType? = null,
    val clientid: String? = null
)

/** Only some brands have a sub-brand. */
fun Brand.nielsenSubBrand(): NielsenSubBrand? = when (this) {
    Brand.FX -> NielsenSubBrand.FX
    Brand.FXX -> NielsenSubBrand.FXX
    Brand.FXM -> NielsenSubBrand.FXM
    Brand.NAT_GEO -> NielsenSubBrand.NAT_GEO
    Brand.NAT_GEO_WILD -> NielsenSubBrand.NAT_GEO_WILD
    else -> null
}

/** Sub-brands are credited under their own client id. */
fun Brand.nielsenClientId(): NielsenSubBrand? = nielsenSubBrand()

object NielsenMediaUtil {
    /** A channel's metadata, measured as linear. */
    fun toNielsenMedia(media: Media) = NielsenMedia(
        assetId = media.id,
        isFullEpisode = (media.type == "lf").toNielsenBoolean(),
        program = media.analyticsData?.showName,
        title = media.title,
        videoLength = media.analyticsData?.videoEpisodeDuration ?: 0,
        tmsId = media.analyticsData?.videoTmsId,
        analyticsId = media.brand?.analyticsId,
        airTime = media.analyticsData?.airTime.toNielsenDate(),
        adLoadType = NielsenAdModel.LINEAR,
        subBrand = media.brand?.nielsenSubBrand()?.value,
        clientid = media.brand?.nielsenClientId()?.value
    )
}

/** A video's metadata, measured with dynamic ads. */
fun Video.toNielsenMedia() = NielsenMedia(
    assetId = id,
    isFullEpisode = (type == Video.Type.LONG_FORM).toNielsenBoolean(),
    program = show.title,
    title = title,
    videoLength = durationValue,
    tmsId = tmsId,
    analyticsId = brand.analyticsId,
    airTime = airTime.toNielsenDate(),
    adLoadType = NielsenAdModel.DYNAMIC,
    subBrand = brand.nielsenSubBrand()?.value,
    clientid = brand.nielsenClientId()?.value
)
