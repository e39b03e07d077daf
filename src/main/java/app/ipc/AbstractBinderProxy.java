/*
 * Base for Binder client stubs: it holds a remote IBinder and its interface descriptor, builds
 * request Parcels stamped with that descriptor, and sends them with transact. A caller gets a
 * Parcel from newRequestParcel or newParcel, writes its arguments, then passes it with a
 * transaction code to one of the transact methods. Those methods always recycle the request
 * parcel. A returned reply parcel belongs to the caller, who must recycle it. The unchecked
 * variants let a RemoteException escape without declaring it.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public AbstractBinderProxy(IBinder iBinder, String str, int i) {
        this.kind = i;
        this.remote = iBinder;
        this.descriptor = str;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel newRequestParcel() {
        String str;
        // Every kind value yields the same thing: a fresh Parcel whose first entry is the
        // descriptor token.
        switch (this.kind) {
            case 1:
                str = this.descriptor;
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(str);
                return obtain;
            default:
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(this.descriptor);
                return obtain2;
        }
    }

    public final Parcel newParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    public final void transactOneway(Parcel parcel, int i) throws RemoteException {
        try {
            // Flag 1 is a one-way call, so no reply parcel is passed and the call does not wait
            // for the remote side.
            this.remote.transact(i, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    public final Parcel transactForReplyUnchecked(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                // readException rethrows any exception the remote side wrote into the reply. On a
                // RuntimeException the reply is recycled before it propagates; on success the
                // caller owns it.
                obtain.readException();
                return obtain;
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            // A RemoteException from transact is rethrown unchanged, though this method does not
            // declare it.
            throw sneakyRethrow(th);
        }
    }

    public final Parcel transactForReply(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(i, parcel, obtain, 0);
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    public final void transactVoid(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                // The reply is recycled as well, since it is only read for an exception.
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        // Erasure makes this cast unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write "throw sneakyRethrow(th)".
        throw (T) th;
    }
}
