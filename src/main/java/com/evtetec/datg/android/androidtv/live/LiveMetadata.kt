package com.evtetec.datg.android.androidtv.live

/** The title and description the live controls show for what airs now. */
data class LiveMetadata(val title: String?, var description: String?)
