// Stand-in for the OneTrust SDK event listener that OneTrust.kt subclasses: told when the SDK's views are dismissed.
package com.evtetec.datg.android.marketingprivacy.onetrust;

public abstract class AbstractOTEventListener {
    public abstract void allSDKViewsDismissed(String interactionType);
}
