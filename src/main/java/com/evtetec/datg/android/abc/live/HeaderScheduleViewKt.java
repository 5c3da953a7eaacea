/*
 * Holds private date patterns: a short weekday above MM/dd or dd/MM, and full weekday and month
 * forms for content descriptions.
 */
package com.evtetec.datg.android.abc.live;

public final class HeaderScheduleViewKt {
    private static final String TEXT_DATE_FORMAT_EN = "EE\nMM/dd";
    private static final String TEXT_DATE_FORMAT_LATAM = "EE\ndd/MM";
    private static final String CONTENT_DESCRIPTION_DATE_FORMAT_EN = "EEEE MMMM d";
    private static final String CONTENT_DESCRIPTION_DATE_FORMAT_LATAM = "EEEE d MMMM";
}
