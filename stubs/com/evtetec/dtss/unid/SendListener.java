// Stand-in for the unauthenticated-id library's listener of recorded ids.
package com.evtetec.dtss.unid;

public interface SendListener {
    void onSendSuccess2(UnauthenticatedId unid);

    void onSendFailure2(String reason);
}
