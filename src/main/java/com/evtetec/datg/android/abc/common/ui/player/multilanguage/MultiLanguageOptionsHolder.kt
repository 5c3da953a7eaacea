/*
 * Fills one option row with its label from MultiLanguageUtils, a click that reports the track and
 * its list index, and a check mark shown only on the selected index.
 */
package com.evtetec.datg.android.abc.common.ui.player.multilanguage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.setVisible
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.walkman.model.BaseTrack

class MultiLanguageOptionsHolder(itemView: View,
                                 val geoStatusRepository: GeoStatusRepository
): RecyclerView.ViewHolder(itemView) {

    fun bind(element: BaseTrack, position: Int, listener: MultiLanguageClickListener,
             selectedOption: Int) {
        with(itemView) {
            val tvName = findViewById<TextView>(R.id.optionName)
            tvName.text = MultiLanguageUtils.buildLanguageString(context, element, geoStatusRepository)
            // Each bind replaces the previous click listener, so a recycled row reports its
            // current track and index rather than the ones it showed before.
            setOnClickListener { listener.onClick(element, position) }
            findViewById<ImageView>(R.id.selectedOptionImage).setVisible(position == selectedOption)
        }
    }
}
