package com.evtetec.datg.android.abc.help.questionanswer;

import com.evtetec.datg.android.abc.common.di.FragmentScope;

import dagger.Subcomponent;

/**
 * Bindings from QuestionAnswerFragmentModule, exposed only to inject QuestionAnswerFragment.
 */
@FragmentScope
@Subcomponent(modules = QuestionAnswerFragmentModule.class)
public interface QuestionAnswerFragmentComponent {
    void inject(QuestionAnswerFragment target);
}
