/*
 * Final subclass of CastExpandedControllerActivity that adds no members of its own.
 */
package com.evtetec.datg.android.abc.chromecast.controller;

public final class TabletCastExpandedControllerActivity extends CastExpandedControllerActivity { }
