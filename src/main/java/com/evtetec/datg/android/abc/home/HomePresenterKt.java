/*
 * Holds two private string constants, a log tag and a row name.
 */
package com.evtetec.datg.android.abc.home;

public final class HomePresenterKt {
  private static final java.lang.String TAG = "HomePresenter";
  private static final java.lang.String MY_LIST_UNPOPULATED_NAME = "my_list_empty_cta";
}
