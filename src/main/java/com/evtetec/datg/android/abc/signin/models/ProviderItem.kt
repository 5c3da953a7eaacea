package com.evtetec.datg.android.abc.signin.models

/** A tile of the provider selection list: a distributor, "more providers" or "change country". */
sealed class ProviderItem

object MoreProvidersItem : ProviderItem()

object ChangeCountryItem : ProviderItem()
