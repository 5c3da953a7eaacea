package com.evtetec.datg.android.androidtv.account.information.section

/** The title over a section of an information page, and the space below it. */
data class SectionHeader(val title: String?, val paddingBottom: Int?)
