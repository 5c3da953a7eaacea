package com.evtetec.datg.android.androidtv.endcard.service

import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.nebula.pluto.model.Layout
import io.reactivex.Single

/** The end card layout from the content service: what follows [mediaId] in the playlist [endCardId], if any. */
class EndCardServiceApiProxy(private val apiProxy: ApiProxy) : EndCardService {
    override fun requestEndCard(endCardId: String?, mediaId: String): Single<Layout> = apiProxy.requestEndCard(mediaId, endCardId)
}
