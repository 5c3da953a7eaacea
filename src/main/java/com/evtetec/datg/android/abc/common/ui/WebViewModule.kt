package com.evtetec.datg.android.abc.common.ui

import dagger.Module

/**
 * The web view screen needs no bindings of its own.
 */
@Module
class WebViewModule
