package com.evtetec.datg.android.abc.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One item of an ItemAdapter; its layout resource doubles as its view type.
 */
interface AdapterItem {
    val layoutResource: Int

    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder)

    interface Factory {
        val viewHolderFactory: MutableMap<Int, (ViewGroup, Int) -> RecyclerView.ViewHolder>

        fun createAdapterItem(item: Any): AdapterItem?

        /**
         * Items the factory cannot build are left out.
         */
        fun createAdapterItems(items: List<Any>): List<AdapterItem> = items.mapNotNull { createAdapterItem(it) }
    }
}

interface ProgressAdapterItem : AdapterItem {
    var showingProgress: Boolean
}
