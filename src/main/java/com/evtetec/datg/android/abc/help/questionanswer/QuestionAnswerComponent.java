package com.evtetec.datg.android.abc.help.questionanswer;

import com.evtetec.datg.android.abc.common.di.ActivityScope;

import dagger.Subcomponent;

/**
 * Bindings from QuestionAnswerModule, exposed only to inject QuestionAnswerActivity.
 */
@ActivityScope
@Subcomponent(modules = QuestionAnswerModule.class)
public interface QuestionAnswerComponent {
    void inject(QuestionAnswerActivity target);
}
