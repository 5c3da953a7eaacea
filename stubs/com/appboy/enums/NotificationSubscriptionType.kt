// Stand-in for the Appboy/Braze SDK (no registry serves it): a user's push subscription state.
package com.appboy.enums

enum class NotificationSubscriptionType { OPTED_IN, UNSUBSCRIBED }
