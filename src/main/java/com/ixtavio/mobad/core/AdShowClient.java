/*
 * Sends ad display requests to AdShowActivity through BaseActivityClient, using the show action as
 * the default. The two public methods differ only in the code passed: 1 for showAd and 2 for
 * showVideoAd. Both forward the caller's Activity, two strings, a boxed int and boolean, an
 * AppExtraInfo, and the show and interact listeners.
 */
package com.ixtavio.mobad.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ixtavio.process.bridge.client.BaseActivityClient;
import com.ixtavio.process.bridge.provider.BridgeDispatchException;
import com.ixtavio.process.bridge.provider.BridgeExecuteException;

public final class AdShowClient extends BaseActivityClient {
    public AdShowClient(Context context, Bundle bundle) {
        super(context, bundle);
        this.defaultActions = new String[] {"com.ixtavio.ads.mobad.show"};
    }

    @Override
    protected String getTargetClass() {
        // The same class name that both show methods pass to call.
        return "com.ixtavio.mobad.core.AdShowActivity";
    }

    public final void showAd(Activity context, String str, String str2, int i, boolean z, AppExtraInfo appExtraInfo, ShowListener showListener, InteractListener interactListener)
            throws BridgeExecuteException, BridgeDispatchException {
        // Unlike AdServerClient, no checkMainThread call precedes this, and the caller's Activity
        // takes the place of mContext.
        call(context, "com.ixtavio.mobad.core.AdShowActivity", 1, str, str2, Integer.valueOf(i), Boolean.valueOf(z), appExtraInfo, showListener, interactListener);
    }

    public final void showVideoAd(Activity context, String str, String str2, int i, boolean z, AppExtraInfo appExtraInfo, ShowListener showListener, InteractListener interactListener)
            throws BridgeExecuteException, BridgeDispatchException {
        call(context, "com.ixtavio.mobad.core.AdShowActivity", 2, str, str2, Integer.valueOf(i), Boolean.valueOf(z), appExtraInfo, showListener, interactListener);
    }
}
