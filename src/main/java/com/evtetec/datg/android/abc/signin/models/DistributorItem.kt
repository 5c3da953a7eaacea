/*
 * Wraps one Distributor so it can be used as a ProviderItem.
 */
package com.evtetec.datg.android.abc.signin.models

import com.evtetec.datg.nebula.presentation.model.Distributor

data class DistributorItem(val distributor: Distributor) : ProviderItem()
