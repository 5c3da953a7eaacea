package com.evtetec.datg.android.abc.help.feedback;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Bindings from FeedbackModule, exposed only to inject FeedbackActivity.
 */
@ActivityScope
@Subcomponent(modules = FeedbackModule.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity target);
}
