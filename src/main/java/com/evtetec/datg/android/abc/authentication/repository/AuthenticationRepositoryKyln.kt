/*
 * Persists authentication status, provider metadata and authorized brands in one key-value store,
 * and also keeps metadata and brands in memory. Metadata is loaded at construction, but the brand
 * list starts empty and is filled from storage only by readAuthorizedResources. The status shares
 * one key, and a separate boolean flag chooses the concrete class it is read back as;
 * writeAuthStatus keeps that flag in step. Setters write through to storage at once.
 */
package com.evtetec.datg.android.abc.authentication.repository

import android.content.Context
import com.evtetec.datg.android.abc.common.extensions.isNotNullOrEmpty
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.kyln.KylnStorage
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.auth.Authenticated
import com.evtetec.datg.novacorps.auth.AuthenticationStatus
import com.evtetec.datg.novacorps.auth.NotAuthenticated
import com.evtetec.datg.novacorps.auth.models.Metadata
import com.evtetec.datg.novacorps.auth.models.PreauthorizedResource

class AuthenticationRepositoryKyln(
    context: Context,
    private val storage: KylnStorage =
        KylnInternalStorage(REPO_AUTH, context)
) : AuthenticationRepository {

    private var metadata: Metadata? = readMetadata()
    private var authorizedResources: MutableList<Brand>? = mutableListOf()

    private fun readIsAuthenticated(): Boolean {
        // A missing flag reads as false, so an empty store counts as not authenticated.
        return storage.get(AUTHENTICATED, Boolean::class.java) ?: false
    }

    private fun readAuthStatus(): AuthenticationStatus? {
        // The flag picks which concrete class the single status key is read back as, because the
        // stored value alone does not say which one it is.
        val authenticationStatus = if (readIsAuthenticated()) {
            storage.get(AUTHENTICATION_STATUS, Authenticated::class.java)
        } else {
            storage.get(AUTHENTICATION_STATUS, NotAuthenticated::class.java)
        }
        Groot.debug("AuthRepositoryKyln", "readAuthStatus $authenticationStatus")
        return authenticationStatus
    }

    private fun readMetadata(): Metadata? {
        return storage.get(METADATA, Metadata::class.java)
    }

    private fun writeMetaData(metadata: Metadata?) {
        if (metadata == null) {
            storage.remove(METADATA)
        } else {
            storage.put(METADATA, metadata)
        }
    }

    private fun writeAuthStatus(authStatus: AuthenticationStatus?) {
        // Null clears both the flag and the status, and leaves WAS_EVER_AUTHENTICATED untouched.
        if (authStatus == null) {
            storage.remove(AUTHENTICATED)
            storage.remove(AUTHENTICATION_STATUS)
        } else {
            // Dropping the flag makes the next readAuthStatus read the status back as
            // NotAuthenticated. Any other status sets the flag and the ever-authenticated marker,
            // and nothing in this class removes that marker.
            if (authStatus is NotAuthenticated) {
                storage.remove(AUTHENTICATED)
            } else {
                storage.put(AUTHENTICATED, true)
                storage.put(WAS_EVER_AUTHENTICATED, true)
            }
            storage.put(AUTHENTICATION_STATUS, authStatus)
        }
    }

    override fun writeAuthorizedResources(ars: List<PreauthorizedResource>?) {
        if (ars == null) {
            authorizedResources?.clear()
            storage.remove(AUTHORIZED_RESOURCES)
        } else {
            // Example: resources A (authorized), B (not authorized) and C (authorized, null brand)
            // leave only A's brand in memory and only A's id in storage.
            val authorizedResources = ars.filter { it.authorized }
            setAuthorizedResources(
                authorizedResources.map {
                    it.brand
                }.filterNotNull().toMutableList()
            )
            // Only brand ids are persisted, and readAuthorizedResources turns them back into
            // brands.
            val resourcesIds = getAuthorizedResources()?.map { it.id } ?: listOf()
            storage.put(AUTHORIZED_RESOURCES, resourcesIds)
        }
    }

    override fun getMetadata(): Metadata? {
        return metadata
    }

    override fun getWasEverAuthenticated(): Boolean {
        return storage.get(WAS_EVER_AUTHENTICATED, Boolean::class.java) ?: false
    }

    override fun setMetadata(metadata: Metadata?) {
        this.metadata = metadata
        writeMetaData(metadata)
    }

    override fun getAuthorizedResources(): MutableList<Brand>? {
        return authorizedResources
    }

    override fun setAuthorizedResources(authorizedResources: List<Brand?>?) {
        // Null leaves the in-memory list null, after which the ?.clear and ?.add calls on it do
        // nothing.
        this.authorizedResources = (authorizedResources as List<Brand>?)?.toMutableList()
    }

    override fun readAuthorizedResources(): List<PreauthorizedResource> {

        // Absent data, or a value that is not a list, leaves the in-memory list as it is.
        val brands = (storage.get(AUTHORIZED_RESOURCES, List::class.java) as? List<String>)
        brands?.let {
            this.updateAuthorizedResources(it)
        }
        // Every brand comes back marked authorized, since only authorized ones were stored. A null
        // in-memory list yields an empty result.
        return getAuthorizedResources()
            ?.map { PreauthorizedResource(brand = it, authorized = true) }
            ?.toList()
            ?: listOf()
    }

    private fun updateAuthorizedResources(ids: List<String>) {
        // Refills the same list object in place, so references returned earlier by
        // getAuthorizedResources see the new contents.
        getAuthorizedResources()?.clear()
        ids.forEach {
            getAuthorizedResources()?.add(Brand.getBrandFromString(it))
        }
    }

    override fun readAuthorizedResourcesAsBrand(): List<Brand>? {
        // Returns the live in-memory list rather than a copy; otherwise it returns a new empty
        // list.
        return if (getAuthorizedResources().isNotNullOrEmpty()) {
            getAuthorizedResources()
        } else {
            emptyList()
        }
    }

    override fun clearAuthorizedResources() {
        writeAuthorizedResources(null)
    }

    override fun getAuthenticationStatus(): AuthenticationStatus? {
        return readAuthStatus()
    }

    override fun setAuthenticationStatus(authenticationStatus: AuthenticationStatus?) {
        this.authenticationStatus = authenticationStatus
        writeAuthStatus(this.authenticationStatus)
    }

    /**
     * Read from storage during construction, after metadata and the brand list, because Kotlin
     * runs property initializers in declaration order.
     */
    private var authenticationStatus: AuthenticationStatus? = readAuthStatus()

    companion object {
        // Name of the storage file. The constants below are the keys inside it.
        private const val REPO_AUTH = "android_starlord_authentication_file"
        private const val AUTHENTICATED = "android_starlord_is_authenticated"
        private const val WAS_EVER_AUTHENTICATED = "android_starlord_was_ever_authenticated"
        private const val AUTHENTICATION_STATUS = "android_starlord_authentication_status"
        private const val AUTHORIZED_RESOURCES = "android_starlord_authorized_resources"
        private const val METADATA = "android_starlord_metadata"
    }
}
