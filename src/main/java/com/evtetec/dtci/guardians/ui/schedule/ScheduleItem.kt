/*
 * Holds one schedule entry as a plain data record. Only a start time and a duration must be
 * supplied. Every other field is optional and defaults to null, except gapFiller, which defaults
 * to false.
 */
package com.evtetec.dtci.guardians.ui.schedule

import com.evtetec.datg.nebula.pluto.model.ImageBundle
import com.evtetec.datg.nebula.pluto.model.Link
import com.evtetec.datg.nebula.pluto.model.Program
import com.evtetec.datg.nebula.pluto.model.Show
import java.util.Date

/**
 * Only duration is a var, so it can be changed in place after construction. The generated equals,
 * hashCode and copy cover all twenty-one properties.
 */
data class ScheduleItem(
    val startTime: Long,
    var duration: Long,
    val originalAirDate: Date? = null,
    val show: Show? = null,
    val images: ImageBundle? = null,
    val title: String? = null,
    val description: String? = null,
    val tvRating: String? = null,
    val videoId: String? = null,
    val showId: String? = null,
    val season: String? = null,
    val episode: String? = null,
    val gapFiller: Boolean = false,
    val fallbackType: Program.Type? = null,
    val fallbackShowTitle: String? = null,
    val indicativeClassification: String? = null,
    val tvRatingDescriptors: List<String>? = null,
    val regulationClassification: String? = null,
    val productionYear: String? = null,
    val productionCountry: String? = null,
    val links: List<Link>? = null
)
