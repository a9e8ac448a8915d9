package com.ixtavio.process.bridge.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.ixtavio.process.bridge.provider.BridgeDispatchException;

import java.util.Arrays;

/**
 * Stands in for the process-bridge library's activity client: starts getTargetClass() in the app
 * whose activity answers one of defaultActions, with the call as extras.
 */
public abstract class BaseActivityClient {
    protected final Context mContext;
    protected String[] defaultActions;
    private final Bundle mBundle;

    public BaseActivityClient(Context context, Bundle bundle) {
        this.mContext = context;
        this.mBundle = bundle;
    }

    protected abstract String getTargetClass();

    protected final void call(Activity activity, String target, int method, Object... args)
            throws BridgeDispatchException {
        for (String action : defaultActions) {
            ResolveInfo info = activity.getPackageManager().resolveActivity(new Intent(action), 0);
            if (info != null) {
                activity.startActivity(new Intent(action).setClassName(info.activityInfo.packageName, getTargetClass())
                        .putExtra("target", target).putExtra("method", method).putExtra("bundle", mBundle)
                        .putExtra("arguments", BaseServiceClient.pack(args)));
                return;
            }
        }
        throw new BridgeDispatchException("no activity answers " + Arrays.toString(defaultActions), 101001);
    }
}
