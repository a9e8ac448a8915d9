package com.ixtavio.mobad.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

/**
 * Stand-in for the ad server app's AdServer (ad services are not rebuilt): logs every call and
 * answers the version and the two loads.
 */
final class AdServer {
    static final int VERSION = 1;

    private AdServer() {
    }

    /** Answers method {@code id} into {@code reply}; false for an id the server does not have. */
    static boolean call(int id, Object[] args, Parcel reply) throws RemoteException {
        if (id < 1 || id > 18) {
            return false;
        }
        Log.i("AdServer", id + " " + AdServerService.readable(args));
        Object result = null;
        if (id == 1) {
            result = VERSION;
        } else if (id == 2 || id == 17) {
            Bundle values = AdServerService.valuesOf(args[0]);
            IBinder callback = (IBinder) args[1];
            boolean empty = values == null || values.isEmpty();
            if (id == 2 && empty) {
                AdLoadCallback.Stub.asInterface(callback).onError(1, "empty request", false);
            } else if (id == 2) {
                AdLoadCallback.Stub.asInterface(callback).onAdLoaded(new AdResponse(values), false);
            } else if (empty) {
                AdLoadCallbackV2.Stub.asInterface(callback).onError(1, "empty request", false);
            } else {
                AdLoadCallbackV2.Stub.asInterface(callback).onAdLoaded(new AdResponse(values), new AdData(values), false);
            }
        }
        reply.writeValue(result);
        return true;
    }
}
