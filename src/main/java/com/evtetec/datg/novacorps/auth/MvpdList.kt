package com.evtetec.datg.novacorps.auth

import com.adobe.adobepass.accessenabler.models.Mvpd

/**
 * wrapper for the list of mvpds
 */
internal data class MvpdList(val mvpdList: ArrayList<Mvpd>) : AccessEnablerResult()
