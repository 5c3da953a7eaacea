/*
 * Binds a fixed list of tracks to rows, one row per track, and gives each holder the shared click
 * listener and the repository used to build labels. selectedOption is read only when a row binds,
 * so after changing it the caller must notify the adapter, as the dialog does.
 */
package com.evtetec.datg.android.abc.common.ui.player.multilanguage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.walkman.model.BaseTrack

class MultiLanguageOptionsAdapter(
    private val trackOptions: List<BaseTrack>,
    var selectedOption: Int = 0,
    val listener: MultiLanguageClickListener,
    val geoStatusRepository: GeoStatusRepository
) : RecyclerView.Adapter<MultiLanguageOptionsHolder>() {

    override fun getItemCount(): Int = trackOptions.size

    override fun onBindViewHolder(holder: MultiLanguageOptionsHolder, position: Int) {
        holder.bind(trackOptions[position], position, listener, selectedOption)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiLanguageOptionsHolder {
        val itemLayout = LayoutInflater.from(parent.context).inflate(
            R.layout.holder_multi_language,
            parent,
            false
        )
        return MultiLanguageOptionsHolder(itemLayout, geoStatusRepository)
    }
}
