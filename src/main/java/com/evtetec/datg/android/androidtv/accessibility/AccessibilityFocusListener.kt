package com.evtetec.datg.android.androidtv.accessibility

/** A part of a screen that follows where the screen reader's focus goes. */
interface AccessibilityFocusListener
