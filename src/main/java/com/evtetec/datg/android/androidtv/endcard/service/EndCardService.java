package com.evtetec.datg.android.androidtv.endcard.service;

import com.evtetec.datg.nebula.pluto.model.Layout;

import u9.w_2;

/**
 * Fetches the end card layout for an end card id paired with a media id.
 */
public interface EndCardService {
    w_2<Layout> requestEndCard(String endCardId, String mediaId);
}
