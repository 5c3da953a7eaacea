package com.evtetec.datg.android.androidtv.content.marketing

import com.evtetec.datg.android.androidtv.content.TileGroupItem

/** A marketing module row: a banner for one tile with its call to action. */
interface Marketing {
    interface View {
        fun bind(marketingItem: TileGroupItem) {}
        fun selectButton() {}
        fun unbind() {}
    }
}
