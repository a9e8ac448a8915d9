/*
 * Forwards ad-server operations through the BaseServiceClient bridge. Every method calls
 * checkMainThread first. It then passes its arguments, boxing primitives, to the same remote
 * target name and the inherited mTargetIdentify, along with a distinct integer code per operation.
 * Only getVersion waits for a value, using callForResult; the rest use call and return nothing.
 * Callback objects such as ServerCallback, AdLoadCallback, AdLoadCallbackV2 and AdListener are
 * handed over as ordinary arguments.
 */
package com.ixtavio.mobad.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;

import com.ixtavio.process.bridge.client.BaseServiceClient;
import com.ixtavio.process.bridge.provider.BridgeDispatchException;
import com.ixtavio.process.bridge.provider.BridgeExecuteException;

public final class AdServerClient extends BaseServiceClient {

    public AdServerClient(Context context, Bundle bundle) {
        super(context, null, bundle);
        // Same action string as AdResourceClient.
        this.defaultActions = new String[] {"com.ixtavio.ads.mobad.server"};
    }

    public final int getVersion() throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        Object result = callForResult(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 1);
        // Integer.TYPE is the primitive int class, matching this method's int return. A result of
        // any other type is rejected with error code 102004.
        checkNullResultType(result, Integer.TYPE);
        if (result == null || (result instanceof Integer)) {
            return ((Integer) result).intValue();
        }
        throw new BridgeExecuteException("return value is not match:" + result, 102004);
    }

    public final void startSession(int i, IBinder iBinder, String str, String str2, AppExtraInfo appExtraInfo, int i2, int i3, ServerCallback serverCallback)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        // The IBinder and ServerCallback are passed unchanged, alongside the two strings,
        // AppExtraInfo and the three boxed ints, in parameter order.
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 5, Integer.valueOf(i), iBinder, str, str2, appExtraInfo, Integer.valueOf(i2), Integer.valueOf(i3), serverCallback);
    }

    public final void loadAd(AdRequest adRequest, AdLoadCallback adLoadCallback)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        // loadAd and loadAdV2 send the same AdRequest but use different codes (2 versus 17) and
        // callback types. The V2 callback also receives an AdData on success.
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 2, adRequest, adLoadCallback);
    }

    public final void loadAdV2(AdRequest adRequest, AdLoadCallbackV2 adLoadCallbackV2)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 17, adRequest, adLoadCallbackV2);
    }

    public final void requestAd(AdRequest adRequest, AdListener adListener)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        // A third request path, code 10, which takes an AdListener in place of a load callback.
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 10, adRequest, adListener);
    }

    public final void sendAction(String action) throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 3, action);
    }

    public final void reportAdEvent(String str, int i, String str2, int i2, int i3, Bundle bundle, AppExtraInfo appExtraInfo)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        // Each report method starts with the same string, int, string arguments and ends with an
        // AppExtraInfo. Only the data between them and the code change; the codes are 11 to 18,
        // excluding 17.
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 12, str, Integer.valueOf(i), str2, Integer.valueOf(i2), Integer.valueOf(i3), bundle, appExtraInfo);
    }

    public final void reportAdStatus(String str, int i, String str2, int i2, AppExtraInfo appExtraInfo)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 11, str, Integer.valueOf(i), str2, Integer.valueOf(i2), appExtraInfo);
    }

    public final void reportAdDetail(String str, int i, String str2, int i2, String str3, int i3, AppExtraInfo appExtraInfo)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 13, str, Integer.valueOf(i), str2, Integer.valueOf(i2), str3, Integer.valueOf(i3), appExtraInfo);
    }

    public final void reportAdFlag(String str, int i, String str2, int i2, boolean z, AppExtraInfo appExtraInfo)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 18, str, Integer.valueOf(i), str2, Integer.valueOf(i2), Boolean.valueOf(z), appExtraInfo);
    }

    public final void reportClick(String str, int i, String str2, AdClickData adClickData, AppExtraInfo appExtraInfo)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 15, str, Integer.valueOf(i), str2, adClickData, appExtraInfo);
    }

    public final void reportExpose(String str, int i, String str2, AdExposeData adExposeData, AppExtraInfo appExtraInfo)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 16, str, Integer.valueOf(i), str2, adExposeData, appExtraInfo);
    }

    public final void reportAdArray(String str, int i, String str2, boolean z, int[] iArr, AppExtraInfo appExtraInfo)
            throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        // The int array is passed as a single argument among the others, not spread into separate
        // values.
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 14, str, Integer.valueOf(i), str2, Boolean.valueOf(z), iArr, appExtraInfo);
    }

    public final void updateConfig(String str, String str2) throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 7, str, str2);
    }

    public final void release() throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        // Sends code 4 with no payload beyond the target name and identity.
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 4);
    }

    public final void removeAd(String str) throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 6, str);
    }

    public final void updateExtra(String str, String str2) throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        // updateConfig (7), updateExtra (8) and putExtra (9) all take two strings and differ only
        // in the code sent.
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 8, str, str2);
    }

    public final void putExtra(String str, String str2) throws BridgeExecuteException, BridgeDispatchException {
        checkMainThread();
        call(this.mContext, "com.ixtavio.mobad.core.AdServer", this.mTargetIdentify, 9, str, str2);
    }
}
