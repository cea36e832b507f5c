/*
 * Client-side Binder proxy for the config service interface. Each method follows the same steps.
 * It obtains request and reply Parcels and writes the interface token. It then makes a synchronous
 * transact call with a fixed code, rethrows any remote exception through readException, reads the
 * result, and recycles both parcels in finally. Codes 1 to 7 and the token string must match what
 * the receiving binder expects, or calls reach the wrong method or are rejected.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class ConfigServiceProxy implements ConfigInterface {
    /**
     * Remote binder that every transaction goes through.
     */
    private IBinder remote;

    ConfigServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        // Returns the wrapped remote binder.
        return this.remote;
    }

    @Override
    public final String getFansId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The interface token lets the receiving side check that the request is meant for this
            // interface.
            data.writeInterfaceToken("com.telnonor.configservice.ConfigInterface");
            // Code 1 gets the fans id; flag 0 means a two-way call that waits for the reply.
            this.remote.transact(1, data, reply, 0);
            // Rethrows an exception written by the remote side, before the result is read.
            reply.readException();
            return reply.readString();
        } finally {
            // Recycling in finally returns both parcels to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String getNickname2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.telnonor.configservice.ConfigInterface");
            // Code 2 reads nickname2.
            this.remote.transact(2, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String getLevel2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.telnonor.configservice.ConfigInterface");
            // Code 3 reads level2.
            this.remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String getUserPic2() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.telnonor.configservice.ConfigInterface");
            // Code 4 reads userPic2.
            this.remote.transact(4, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setFansId(String str) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.telnonor.configservice.ConfigInterface");
            // The string argument goes after the token, which is the order the receiver reads them
            // in.
            data.writeString(str);
            // Code 5 sets the fans id; the reply holds only a possible exception.
            this.remote.transact(5, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void setNickname2(String str) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.telnonor.configservice.ConfigInterface");
            data.writeString(str);
            // Code 6 sets nickname2.
            this.remote.transact(6, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int getCurrentStarId3() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.telnonor.configservice.ConfigInterface");
            // Code 7 returns an int, so the reply is read with readInt rather than readString.
            this.remote.transact(7, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
