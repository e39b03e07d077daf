// Stand-in for the Play Core internal Binder stub base (outside internal, not served): the
// descriptor it answers to and the transaction hook its subclasses override.
package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor, int kind) {
        if (descriptor != null) attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one transaction code; false leaves it unhandled. */
    public boolean onTransact(Parcel data, int code) {
        return false;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
        return onTransact(data, code) || super.onTransact(code, data, reply, flags);
    }
}
