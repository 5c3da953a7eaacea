/*
 * Subclasses QuestionAnswerActivity without adding or overriding anything, so it behaves exactly
 * like its parent.
 */
package com.evtetec.datg.android.abc.help.questionanswer;

public final class TabletQuestionAnswerActivity extends QuestionAnswerActivity {
}
