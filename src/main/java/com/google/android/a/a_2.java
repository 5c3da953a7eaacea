/*
 * Base for a Binder client proxy. s() starts a request Parcel stamped with the fixed interface
 * descriptor, and A0 sends that request as transaction 1 and returns the reply.
 */
package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    private final IBinder b;
    private final String c;

    /**
     * The request is recycled on every path. The reply is recycled only on a RuntimeException;
     * otherwise the caller owns it and must recycle it.
     */
    protected final Parcel A0(Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.b.transact(1, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    protected final Parcel s() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.c);
        return obtain;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.b;
    }

    protected a_2(IBinder iBinder) {
        this.b = iBinder;
        this.c = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }
}
