package com.evtetec.datg.android.androidtv

/** The kind of page a row of content is shown on, as its tiles report it. */
enum class ContentPageType { HOME, SHOW, COLLECTION, VIDEO, SEARCH, SHOWS }
