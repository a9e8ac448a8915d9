/*
 * Asks a remote resource server, through the BaseServiceClient bridge, for a Uri corresponding to
 * a given string, and returns it to the caller.
 */
package com.ixtavio.mobad.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.ixtavio.process.bridge.client.BaseServiceClient;
import com.ixtavio.process.bridge.provider.BridgeDispatchException;
import com.ixtavio.process.bridge.provider.BridgeExecuteException;

public final class AdResourceClient extends BaseServiceClient {

    public AdResourceClient(Context context, Bundle bundle) {
        super(context, null, bundle);
        // Replaces the inherited action list with the single server action, the same one
        // AdServerClient uses.
        this.defaultActions = new String[] {"com.ixtavio.ads.mobad.server"};
    }

    public final Uri getResourceUri(String str) throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        Object result = callForResult(this.mContext, "com.ixtavio.mobad.core.AdResourceServer", this.mTargetIdentify, 1, str);
        checkNullResultType(result, Uri.class);
        // A null result is returned as null; any other non-Uri value is rejected with error code
        // 102004.
        if (result == null || (result instanceof Uri)) {
            return (Uri) result;
        }
        throw new BridgeExecuteException("return value is not match:" + result, 102004);
    }
}
