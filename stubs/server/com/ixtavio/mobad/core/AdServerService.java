package com.ixtavio.mobad.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

/**
 * Stand-in for the ad server app's service (ad services are not rebuilt): answers
 * "com.ixtavio.ads.mobad.server" and hands each bridge call to AdServer or AdResourceServer by its
 * target name.
 */
public class AdServerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                String target = data.readString();
                data.readBundle(); // the client's bundle
                Object[] args = unpack(data.readBundle(AdServerService.class.getClassLoader()));
                if ("com.ixtavio.mobad.core.AdServer".equals(target)) {
                    return AdServer.call(code, args, reply);
                }
                return "com.ixtavio.mobad.core.AdResourceServer".equals(target) && AdResourceServer.call(code, args, reply);
            }
        };
    }

    /** The host's part: installs this app's service and show activity into Robolectric. */
    public static void install(Application app) throws PackageManager.NameNotFoundException {
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        ComponentName service = new ComponentName(app, AdServerService.class);
        packageManager.addServiceIfNotPresent(service);
        packageManager.addIntentFilterForService(service, new IntentFilter("com.ixtavio.ads.mobad.server"));
        ComponentName activity = new ComponentName(app, AdShowActivity.class);
        packageManager.addActivityIfNotPresent(activity);
        packageManager.addIntentFilterForActivity(activity, new IntentFilter("com.ixtavio.ads.mobad.show"));
        shadowOf(app).setComponentNameAndServiceForBindService(service,
                Robolectric.setupService(AdServerService.class).onBind(null));
    }

    /** The arguments that the bridge packed under their positions. */
    static Object[] unpack(Bundle packed) {
        Object[] args = new Object[packed.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = packed.get(String.valueOf(i));
        }
        return args;
    }

    /** The values that a core Parcelable or a Bundle writes; null for null. */
    static Bundle valuesOf(Object parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        ((Parcelable) parcelable).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle values = parcel.readBundle();
        parcel.recycle();
        if (values != null) {
            values.size(); // unparcels, so that toString shows the values
        }
        return values;
    }

    static String readable(Object[] args) {
        String[] shown = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof int[] ? Arrays.toString((int[]) args[i])
                    : String.valueOf(args[i] instanceof Parcelable ? valuesOf(args[i]) : args[i]);
        }
        return Arrays.toString(shown);
    }
}
