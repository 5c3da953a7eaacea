/*
 * Holds the outcome of setting inline newsletters, with an optional error.
 */
package com.evtetec.id.android

data class SetInlineNewslettersCallbackData constructor(override val success: Boolean,
                                                        override val error: OneIDError? = null) : OneIDCallbackData(success, error) {

    /**
     * Copies success and error from a generic callback result.
     */
    internal constructor(data: OneIDCallbackData) : this(data.success, data.error)

}
