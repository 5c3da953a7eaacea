/*
 * Builds the two sign-in provider lists by pairing the MVPDs returned from restarting
 * authentication with the global distributor info. It keeps only distributors whose id matches an
 * MVPD id, ignoring case. The main list keeps tier "0" and ends with a MoreProvidersItem, while
 * the more list keeps every other tier. If the distributor info has no distributors, each list
 * starts out empty.
 */
package com.evtetec.datg.android.abc.signin

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.signin.models.DistributorInfo
import com.evtetec.datg.android.abc.signin.models.DistributorItem
import com.evtetec.datg.android.abc.signin.models.MoreProvidersItem
import com.evtetec.datg.android.abc.signin.models.ProviderItem
import com.evtetec.datg.nebula.presentation.model.Distributor
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DistributorProviderService @Inject constructor(
        private val authenticationManager: AuthenticationManager,
        private val distributorRepository: DistributorRepository) : ProviderService {

    /**
     * zipWith emits only after both the authentication restart and the distributor info succeed,
     * and an error from either one fails the result. For example, an MVPD with id "ABC" matches a
     * distributor with id "abc" and tier "0".
     */
    override fun getMainProviderItems(): Single<List<ProviderItem>> =
            authenticationManager.restartAuthentication().zipWith(distributorRepository.globalDistributorInfo,
                BiFunction { mvpds: List<Mvpd>, providerInfo: DistributorInfo ->
                    mvpds.map { it.id.toLowerCase() }.let { mvpdIds ->
                        providerInfo.distributors?.filter {
                            // A distributor with a null id never matches, because every lowercased
                            // MVPD id is non-null.
                            mvpdIds.contains(it.id?.toLowerCase()) && it.tier == "0"
                        }
                    } ?: listOf()
                }).map { distributors -> distributors.map { DistributorItem(it) } + MoreProvidersItem }

    override fun getMoreProviderItems(): Single<List<DistributorItem>> =
            authenticationManager.restartAuthentication().zipWith(distributorRepository.globalDistributorInfo,
                BiFunction { mvpds: List<Mvpd>, providerInfo: DistributorInfo ->
                    mvpds.map { it.id.toLowerCase() }.let { mvpdIds ->
                        providerInfo.distributors?.filter {
                            // A tier of null or any value other than "0" passes here, so each
                            // matched distributor lands in exactly one of the two lists.
                            mvpdIds.contains(it.id?.toLowerCase()) && it.tier != "0"
                        }
                    } ?: listOf()
                }).map { distributors ->
                    distributors.map { DistributorItem(it) }
                }
}
