package com.evtetec.datg.android.abc.common.extensions

import com.evtetec.datg.nebula.config.model.Brand

/**
 * Map from [Brand] to its Id [String] representation
 */
internal object BrandIdSelector : (Brand) -> CharSequence {
    /**
     * Returns the brand id unchanged, for use as a plain mapping function.
     */
    override fun invoke(brand: Brand): CharSequence = brand.id
}
