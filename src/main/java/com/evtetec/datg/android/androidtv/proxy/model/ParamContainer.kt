package com.evtetec.datg.android.androidtv.proxy.model

import com.evtetec.datg.nebula.pluto.param.LayoutModuleParams
import com.evtetec.datg.nebula.pluto.param.LayoutParams

/**
 * The params of one layout request and of its modules, built for the same auth level.
 */
class ParamContainer(val layoutParams: LayoutParams, val layoutModuleParams: LayoutModuleParams)
