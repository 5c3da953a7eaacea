// Stand-in for the Braze SDK (no registry serves it): the handler types the app's DI graph provides.
package com.braze

interface IBrazeDeeplinkHandler

interface IBrazeNotificationFactory
