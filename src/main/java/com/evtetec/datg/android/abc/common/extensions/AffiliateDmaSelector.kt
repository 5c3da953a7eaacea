package com.evtetec.datg.android.abc.common.extensions

import com.evtetec.datg.nebula.geo.model.Affiliate

/**
 * Mapping an [Affiliate] to a [String], the DMA of the affiliate, or an empty string if it has none.
 */
internal object AffiliateDmaSelector : (Affiliate) -> CharSequence {
    /**
     * A null DMA becomes an empty string, so callers never receive null.
     */
    override fun invoke(affiliate: Affiliate): CharSequence = affiliate.dma ?: ""
}
