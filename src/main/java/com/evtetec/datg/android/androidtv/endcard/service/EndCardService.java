/*
 * Declares one call that fetches, as a Single, the end card Layout for an end card id and a media
 * id.
 */
package com.evtetec.datg.android.androidtv.endcard.service;

import com.evtetec.datg.nebula.pluto.model.Layout;

import io.reactivex.Single;

public interface EndCardService {
    Single<Layout> requestEndCard(String endCardId, String mediaId);
}
