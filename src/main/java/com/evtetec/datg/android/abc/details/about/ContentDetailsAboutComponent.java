package com.evtetec.datg.android.abc.details.about;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Activity-scoped bindings from ContentDetailsAboutModule, used only to inject the About page.
 */
@ActivityScope
@Subcomponent(modules = ContentDetailsAboutModule.class)
public interface ContentDetailsAboutComponent {
    void inject(ContentDetailsAboutActivity activity);
}
