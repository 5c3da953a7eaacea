/*
 * Keeps the global distributor list in memory and the signed-in distributor in persistent storage.
 * The list arrives through saveGlobalDistributorInfo and is held in a BehaviorSubject, so later
 * readers get the latest value. A signed-in distributor is looked up in that list by id before it
 * is stored, so the list must be saved before saveSignedInDistributor can store anything.
 */
package com.evtetec.datg.android.abc.common.repository

import android.content.Context

import com.evtetec.datg.android.abc.signin.models.DistributorInfo
import com.evtetec.datg.android.geo.CurrentDistributorProvider
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.nebula.presentation.model.Distributor

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DistributorRepositoryKyln @Inject constructor(
        context: Context,
        private val storage: KylnInternalStorage = KylnInternalStorage(STORAGE_FILE_KEY, context)
) : DistributorRepository, CurrentDistributorProvider {

    private var distributorsSubject: BehaviorSubject<DistributorInfo> = BehaviorSubject.create()

    companion object {
        private const val STORAGE_FILE_KEY = "android_starlord_distributors_file"
        private const val DISTRIBUTOR_SIGNED_IN_KEY = "android_starlord_signed_in_distributor"
        private const val TAG = "DistributorRepositoryKyln"
    }

    override fun clearSignedInDistributor() {
        Groot.debug(TAG, "clearing signed in distributor")
        storage.remove(DISTRIBUTOR_SIGNED_IN_KEY)
    }

    /**
     * Reads through getSignedInDistributor, so each call goes to storage.
     */
    override fun getCurrentDistributor(): Distributor? = signedInDistributor

    /**
     * Emits at once if a list has been saved, otherwise waits for the first one to arrive.
     */
    override fun getGlobalDistributorInfo(): Single<DistributorInfo> = distributorsSubject.firstOrError()

    override fun getGlobalDistributorsList(): List<Distributor>? = distributorsSubject.value?.distributors

    override fun getSignedInDistributor(): Distributor? = storage.get(DISTRIBUTOR_SIGNED_IN_KEY, Distributor::class.java)

    override fun saveDistributor(distributor: Distributor?) {
        // A null distributor is ignored and leaves the stored one in place.
        distributor?.let {
            Groot.debug(TAG, "saving distributor ${it.name}")
            storage.put(DISTRIBUTOR_SIGNED_IN_KEY, distributor)
        }
    }

    override fun saveGlobalDistributorInfo(distributorInfo: DistributorInfo) {
        Groot.debug(TAG, "saving ${distributorInfo.distributors?.size} global distributors")
        distributorsSubject.onNext(distributorInfo)

        // check if the distributor we stored is still valid
        saveDistributor(distributorInfo.distributors?.find { it.id == signedInDistributor?.id })
    }

    override fun saveSignedInDistributor(distributorId: String) {
        Groot.debug(TAG, "saving signed in distributor with it $distributorId")
        // Ids are compared ignoring case here, so "ABC" matches "abc", while
        // saveGlobalDistributorInfo compares exactly. With no list saved yet, nothing is stored.
        saveDistributor(distributorsSubject.value?.distributors?.find { it.id.equals(distributorId, ignoreCase = true) })
    }
}
