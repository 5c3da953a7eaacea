package com.evtetec.datg.android.abc.common.content

import com.evtetec.datg.nebula.pluto.model.LayoutType

/**
 * Sign-in confirmation layouts: whether the brand of the pending content is in the provider's
 * package, or no brand is.
 */
enum class AuthLayoutType {
    AUTH_BRAND_INCLUDED, AUTH_BRAND_EXCLUDED, AUTH_BRAND_NONE;

    val layoutType: LayoutType get() = LayoutType.valueOf(name)
}
