package com.evtetec.datg.android.androidtv.config;

import u9.a_2;

/**
 * Source of message text addressed by string keys through getMessage.
 */
public interface MessageRepository {

    a_2 init(String uiComposition);

    String getMessage(String messageKey);

}
