/*
 * Holds the image URL, title and description for an about section, built from either an About or a
 * FreeText module. Both constructors ask the module's images for the "showdetails" type with the
 * given context and take its asset URL, leaving null when no image is found.
 */
package com.evtetec.datg.android.abc.details.about

import android.content.Context
import com.evtetec.datg.android.abc.common.extensions.getImage
import com.evtetec.datg.nebula.pluto.model.module.About
import com.evtetec.datg.nebula.pluto.model.module.FreeText

data class AboutInformation(
    val assetUrl: String?,
    val title: String?,
    val description: String?
) {

    constructor(about: About, context: Context) : this(
        assetUrl = about.images?.getImage(
            SHOW_DETAILS_IMAGE_TYPE,
            context,
            true
        )?.assetUrl,
        title = about.title,
        description = about.description
    )

    /**
     * FreeText supplies its `content` as the description.
     */
    constructor(freeText: FreeText, context: Context) : this(
        assetUrl = freeText.images?.getImage(
            SHOW_DETAILS_IMAGE_TYPE,
            context,
            true
        )?.assetUrl,
        title = freeText.title,
        description = freeText.content
    )

    companion object {
        private const val SHOW_DETAILS_IMAGE_TYPE = "showdetails"
    }
}
