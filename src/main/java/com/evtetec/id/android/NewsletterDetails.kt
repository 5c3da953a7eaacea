/*
 * Bundles a newsletter's campaign ID, changeable email, and legal and marketing detail lists.
 */
package com.evtetec.id.android

data class NewsletterDetails(
        val campaignId: String? = null,
        var email: String?,
        val legal: List<LegalDetail>?,
        val marketing: List<MarketingDetail>)
