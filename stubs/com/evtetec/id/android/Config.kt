// Stand-in for OneID's configuration: environment, client id, language, style sheet and log level.
package com.evtetec.id.android

import com.evtetec.id.android.logging.Logger
import java.net.URL

class Config(val environment: OneID.Environment, val clientId: String, locale: String, val stylePath: URL? = null, val logLevel: OneID.LogLevel = OneID.LogLevel.ERROR) {
    internal lateinit var logger: Logger
    val language: String = locale

    init {
        if (clientId.isEmpty()) throw EmptyStringArgument("clientId")
        if (!locale.matches(Regex("[a-z]{2,3}([-_][A-Za-z0-9]{2,8})*"))) throw InvalidLanguageFormat(locale)
    }
}
