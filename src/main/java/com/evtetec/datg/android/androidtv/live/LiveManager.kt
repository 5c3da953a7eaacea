package com.evtetec.datg.android.androidtv.live

import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.model.Brand

/** Live TV of the app's brand for the viewer's TV provider sign-in and location. */
class LiveManager(
    private val authenticationManager: Authentication.Manager,
    private val geoStatusRepository: GeoStatusRepository,
    private val brand: Brand
)
