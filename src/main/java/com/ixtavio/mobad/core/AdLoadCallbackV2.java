/*
 * Defines a Binder callback for ad loading, like AdLoadCallback, except that a successful load
 * also carries an AdData next to the AdResponse. A Proxy marshals each call into a Parcel under
 * transaction code 1 (loaded) or 2 (error). The Stub's onTransact unpacks the arguments in the
 * same order and invokes the implementation. asInterface returns the local object when one is
 * registered under the descriptor, and a Proxy otherwise.
 */
package com.ixtavio.mobad.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdLoadCallbackV2 extends IInterface {

	public abstract static class Stub extends Binder implements
			AdLoadCallbackV2 {
		private static class Proxy
				implements AdLoadCallbackV2 {
			/**
			 * Binder of the remote Stub that every Proxy call targets.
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
			public void onAdLoaded(final AdResponse adResponse, final AdData adData, final boolean z) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.ixtavio.mobad.core.AdLoadCallbackV2");
					// Each parcelable is preceded by its own presence flag, so either argument may
					// be null independently. For example, a null AdResponse with a non-null AdData
					// writes 0, then 1 followed by the AdData fields, then the boolean.
					if (adResponse != null) {
						data.writeInt(1);
						adResponse.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					if (adData != null) {
						data.writeInt(1);
						adData.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					data.writeInt(z ? 1 : 0);
					// A synchronous call: readException surfaces any exception thrown on the stub
					// side, and the parcels are recycled in finally on every path.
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
					data.writeInterfaceToken("com.ixtavio.mobad.core.AdLoadCallbackV2");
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
			attachInterface(this, "com.ixtavio.mobad.core.AdLoadCallbackV2");
		}

		public static AdLoadCallbackV2 asInterface(final IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			IInterface localInterface = iBinder.queryLocalInterface("com.ixtavio.mobad.core.AdLoadCallbackV2");
			// Falls back to a Proxy when queryLocalInterface finds nothing or finds an object of
			// another type.
			return (localInterface == null || !(localInterface instanceof AdLoadCallbackV2)) ? new Proxy(iBinder) : (AdLoadCallbackV2) localInterface;
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(final int i, final Parcel parcel, final Parcel reply, final int flags) throws RemoteException {
			switch (i) {
				case 1:
					parcel.enforceInterface("com.ixtavio.mobad.core.AdLoadCallbackV2");
					// The three readInt calls and two createFromParcel calls run left to right,
					// mirroring the Proxy's write order. Swapping the AdResponse and AdData writes
					// on one side alone would misread the parcel.
					onAdLoaded(parcel.readInt() != 0 ? AdResponse.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0 ? AdData.CREATOR.createFromParcel(parcel) : null, parcel.readInt() != 0);
					reply.writeNoException();
					return true;
				case 2:
					parcel.enforceInterface("com.ixtavio.mobad.core.AdLoadCallbackV2");
					int code = parcel.readInt();
					String message = parcel.readString();
					// code and message are read into locals first so the trailing boolean is read
					// after them, matching the Proxy's write order.
					onError(code, message, parcel.readInt() != 0);
					reply.writeNoException();
					return true;
				case INTERFACE_TRANSACTION:
					reply.writeString("com.ixtavio.mobad.core.AdLoadCallbackV2");
					return true;
				default:
					return super.onTransact(i, parcel, reply, flags);
			}
		}
	}

	void onAdLoaded(AdResponse adResponse, AdData adData, boolean z) throws RemoteException;

	void onError(int code, String message, boolean flag) throws RemoteException;
}
