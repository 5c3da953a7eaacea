/*
 * Supplies the user, device and session values that the analytics environment reports, drawing
 * them from repositories, device ad settings, the profile and Guardians. Every property is a
 * getter, so each read recomputes from current state rather than caching. Context, distributor,
 * connection, authentication and cast dependencies are forwarded to the base class. The cast
 * manager stays behind dagger's Lazy until it is first requested.
 */
package com.evtetec.datg.android.abc.analytics.omniture

import android.content.Context

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.extensions.advertisingIdThenUpdate
import com.evtetec.datg.android.abc.common.extensions.isLimitAdTrackingEnabled
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.Guardians

import dagger.Lazy

class AbcOmnitureEnvironmentData(
    private val userConfigRepository: UserConfigRepository,
    private val geoStatusRepository: GeoStatusRepository,
    private val context: Context,
    distributorRepository: DistributorRepository,
    connectionManager: ConnectionManager,
    authenticationManager: AuthenticationManager,
    private val profileManager: Profile.Manager,
    castManager: Lazy<CastManager>,
    private val oneIdSessionDelegate: OneIdSessionDelegate
) : OmnitureEnvironmentData(
    context,
    distributorRepository,
    connectionManager,
    authenticationManager,
    castManager
) {

    override val affiliateId: String
        get() {
            // A user-selected affiliate wins. Otherwise an affiliate is inferred only when geo
            // status lists exactly one, so with two listed and none selected the result is "none".
            var affiliateId = userConfigRepository.selectedAffiliateId
            if (affiliateId == null) {
                if (geoStatusRepository.affiliates.size == 1) {
                    affiliateId = geoStatusRepository.affiliates.first().id
                }
            }
            return affiliateId ?: "none"
        }
    override val campaignId: String
        get() = userConfigRepository.campaignId
    override val deviceAdId: String
        get() = context.advertisingIdThenUpdate().orEmpty()
    override val limitAdTracking: Boolean
        get() = context.isLimitAdTrackingEnabled()
    /**
     * True as soon as the profile holds at least one favorite.
     */
    override val personalization: Boolean
        get() = !profileManager.favoritesList.isEmpty()

    override val profileId: String
        get() {
            // A present oneId overrides both the profile id and swId. Without it, each falls back
            // to its own value or to an empty string.
            return Guardians.oneId ?: Guardians.profileId.orEmpty()
        }

    override val swId: String
        get() {
            return Guardians.oneId ?: Guardians.swId.orEmpty()
        }
    override val unId: String
        get() = oneIdSessionDelegate.unid.orEmpty()
}
