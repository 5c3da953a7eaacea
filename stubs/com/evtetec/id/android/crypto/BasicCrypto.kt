// Stand-in for OneID's crypto helper, named only by its Dagger component.
package com.evtetec.id.android.crypto

import com.evtetec.id.android.logging.Logger

class BasicCrypto {
    internal lateinit var logger: Logger
}
