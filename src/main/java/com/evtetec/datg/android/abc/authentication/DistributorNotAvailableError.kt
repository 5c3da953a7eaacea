package com.evtetec.datg.android.abc.authentication

/** The distributor the user is signed in to is no longer in the list of valid distributors. */
class DistributorNotAvailableError(val distributorName: String) : Exception("Distributor $distributorName not available")
