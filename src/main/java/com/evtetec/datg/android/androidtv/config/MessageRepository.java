/*
 * Declares asynchronous RxJava Completable initialization from a string, and message lookup by
 * key.
 */
package com.evtetec.datg.android.androidtv.config;

import io.reactivex.Completable;

public interface MessageRepository {

    Completable init(String uiComposition);

    String getMessage(String messageKey);

}
