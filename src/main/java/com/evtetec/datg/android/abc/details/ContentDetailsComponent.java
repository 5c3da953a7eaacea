/*
 * Declares an activity-scoped subcomponent, built from ContentDetailsModule, that injects fields
 * into a ContentDetailsActivity.
 */
package com.evtetec.datg.android.abc.details;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = ContentDetailsModule.class)
public interface ContentDetailsComponent {
    void inject(ContentDetailsActivity activity);
}
