package com.evtetec.datg.android.abc.common.ui;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Injects WebViewActivity from the application graph; WebViewModule adds nothing.
 */
@ActivityScope
@Subcomponent(modules = WebViewModule.class)
public interface WebViewComponent {
    void inject(WebViewActivity target);
}
