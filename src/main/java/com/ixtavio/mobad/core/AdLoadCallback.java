/*
 * Defines a Binder callback that reports either a loaded ad or an error, along with the Stub and
 * Proxy classes that carry it between processes. A caller in another process holds a Proxy. The
 * Proxy flattens the arguments into a Parcel and sends them with transaction code 1 or 2. The
 * receiving Stub's onTransact reads the arguments back in the same order and calls the concrete
 * implementation. The descriptor string that is written and enforced must be identical on both
 * sides.
 */
package com.ixtavio.mobad.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdLoadCallback extends IInterface {

	public abstract static class Stub extends Binder implements
			AdLoadCallback {
		private static class Proxy
				implements AdLoadCallback {
			/**
			 * Binder of the remote Stub, which receives every forwarded call.
			 */
			private IBinder remote;

			Proxy(final IBinder iBinder) {
				this.remote = iBinder;
			}

			@Override
			public IBinder asBinder() {
				return this.remote;
			}

			@Override
			public void onAdLoaded(final AdResponse adResponse, final boolean z) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.ixtavio.mobad.core.AdLoadCallback");
					// A leading 1 or 0 marks whether a parcelable follows, which lets null make
					// the trip. For example, onAdLoaded(null, true) writes 0 then 1, and the stub
					// reads the 0 as null and the 1 as true.
					if (adResponse != null) {
						data.writeInt(1);
						adResponse.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeInt(z ? 1 : 0);
					// Flags 0 make this a blocking two-way call. readException rethrows any
					// exception the stub reported, and the finally block recycles both parcels
					// even in that case.
					this.remote.transact(1, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onError(final int code, final String message, final boolean flag) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.ixtavio.mobad.core.AdLoadCallback");
					data.writeInt(code);
					data.writeString(message);
					data.writeInt(flag ? 1 : 0);
					this.remote.transact(2, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

		public Stub() {
			attachInterface(this, "com.ixtavio.mobad.core.AdLoadCallback");
		}

		public static AdLoadCallback asInterface(final IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			IInterface localInterface = iBinder.queryLocalInterface("com.ixtavio.mobad.core.AdLoadCallback");
			// A same-process object implementing this interface is returned as is, which skips
			// marshalling; otherwise calls go through a new Proxy.
			return (localInterface == null || !(localInterface instanceof AdLoadCallback)) ? new Proxy(iBinder) : (AdLoadCallback) localInterface;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(final int i, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
			switch (i) {
				case 1:
					parcel.enforceInterface("com.ixtavio.mobad.core.AdLoadCallback");
					// Java evaluates arguments left to right, so the presence flag, the AdResponse
					// and the boolean are read in the order the Proxy wrote them.
					onAdLoaded(parcel.readInt() != 0 ? AdResponse.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0);
					reply.writeNoException();
					return true;
				case 2:
					parcel.enforceInterface("com.ixtavio.mobad.core.AdLoadCallback");
					int code = parcel.readInt();
					String message = parcel.readString();
					onError(code, message, parcel.readInt() != 0);
					reply.writeNoException();
					return true;
				case INTERFACE_TRANSACTION:
					reply.writeString("com.ixtavio.mobad.core.AdLoadCallback");
					return true;
				default:
					return super.onTransact(i, parcel, reply, flags);
			}
		}
	}

	void onAdLoaded(AdResponse adResponse, boolean z) throws RemoteException;

	void onError(int code, String message, boolean flag) throws RemoteException;
}
