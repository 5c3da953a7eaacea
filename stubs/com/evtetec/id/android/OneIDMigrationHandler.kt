// Stand-in for OneID's migration handler and recovery context, named only by its Dagger component.
package com.evtetec.id.android

import com.evtetec.id.android.localdata.LocalStorage

class OneIDMigrationHandler

class OneIDRecoveryContext {
    internal lateinit var storage: LocalStorage
}
