package com.evtetec.datg.android.abc.authentication

import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops

/** The Adobe Pass service could not be initialized; the players report it as an [Oops]. */
class AdobeInitializationException(cause: Throwable) :
    Oops(cause.message, cause, Component.NOVA_CORPS_AUTH, Element.ACCESS_ENABLER_INITIALIZE, ErrorCode.DEFAULT)
