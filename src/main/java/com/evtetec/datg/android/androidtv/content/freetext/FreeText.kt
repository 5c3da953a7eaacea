package com.evtetec.datg.android.androidtv.content.freetext

import com.evtetec.datg.android.androidtv.content.FreeTextItem

/** A row of text with an optional button, such as the empty My List prompt. */
interface FreeText {
    interface Presenter {
        fun onPrimaryButtonClicked(item: FreeTextItem)
    }
}
