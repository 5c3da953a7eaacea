// Stand-in for the product API client (dtci.product): the models of its answers, read from JSON.
package com.evtetec.dtci.product.models

class Analytics(val name: String? = null, val params: Map<String, Any>? = null)

class Text(val text: String? = null, val accessibility: Text? = null)
