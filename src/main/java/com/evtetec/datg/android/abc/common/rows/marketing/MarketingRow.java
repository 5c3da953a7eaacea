/*
 * Declares a row adapter item that can show a warning before an external link is followed.
 */
package com.evtetec.datg.android.abc.common.rows.marketing;

import com.evtetec.datg.android.abc.common.rows.Row;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MarketingRow extends Row.AdapterItem {

    void showExternalLinkWarning(Function0<Unit> onConfirmExternalLink);

    final class DefaultImpls {
        /**
         * Supplies refresh for Java implementers by calling the parent interface's default, so
         * they need not write their own.
         */
        public static void refresh(MarketingRow target) {
            Row.AdapterItem.DefaultImpls.refresh(target);
        }
    }
}
