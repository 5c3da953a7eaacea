// Stand-in for the product API client (dtci.product): the settings page of a product, its title and entries.
package com.evtetec.dtci.product.models.settings

import com.evtetec.dtci.product.models.Text

class Settings(val title: Text? = null, val items: List<SettingsItem>? = null)

/** An entry of the settings page: the page it opens (its id) and its label. */
class SettingsItem(val id: String? = null, val title: Text? = null)
