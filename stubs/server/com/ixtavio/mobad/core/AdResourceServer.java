package com.ixtavio.mobad.core;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;

/** Stand-in for the ad server app's resource server (ad services are not rebuilt). */
final class AdResourceServer {
    private AdResourceServer() {
    }

    /** 1: the Uri of the named resource, null for an empty name; false for any other id. */
    static boolean call(int id, Object[] args, Parcel reply) {
        if (id != 1) {
            return false;
        }
        String name = (String) args[0];
        reply.writeValue(TextUtils.isEmpty(name) ? null
                : Uri.withAppendedPath(Uri.parse("content://com.ixtavio.mobad.core.AdResourceServer"), name));
        return true;
    }
}
