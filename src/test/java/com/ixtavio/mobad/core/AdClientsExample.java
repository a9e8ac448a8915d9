/*
 * Runs each client call with two sets of inputs against the server that AdServerService.install
 * registers in Robolectric and prints what comes back, so the results can be read by eye rather
 * than asserted. Server and resource calls run on a worker thread through AdClientsTest.offMain.
 * One getVersion on the test's own thread shows the refusal, and the two show calls start the show
 * activity, whose text is then printed.
 */
package com.ixtavio.mobad.core;

import static com.ixtavio.mobad.core.AdClientsTest.values;
import static com.ixtavio.mobad.core.AdServerService.valuesOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixtavio.process.bridge.provider.BridgeExecuteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The host's part, then every client job with two inputs and a few harmless mistakes. */
@RunWith(RobolectricTestRunner.class)
public class AdClientsExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out; // shows what the server logs
        Application app = RuntimeEnvironment.getApplication();
        // This must run before any client call, because without the registered service and
        // activity every call fails to dispatch.
        AdServerService.install(app);
        AdServerClient server = new AdServerClient(app, new Bundle());
        AdResourceClient resources = new AdResourceClient(app, new Bundle());
        // Each callback prints what the server sends back: the request's values, or code 1 with
        // its message when the request is empty.
        AdLoadCallback v1 = new AdLoadCallback.Stub() {
            @Override
            public void onAdLoaded(AdResponse adResponse, boolean z) {
                System.out.println("loadAd: " + valuesOf(adResponse));
            }

            @Override
            public void onError(int code, String message, boolean flag) {
                System.out.println("loadAd error " + code + ": " + message);
            }
        };
        AdLoadCallbackV2 v2 = new AdLoadCallbackV2.Stub() {
            @Override
            public void onAdLoaded(AdResponse adResponse, AdData adData, boolean z) {
                System.out.println("loadAdV2: " + valuesOf(adData));
            }

            @Override
            public void onError(int code, String message, boolean flag) {
                System.out.println("loadAdV2 error " + code + ": " + message);
            }
        };
        AdClientsTest.offMain(() -> {
            System.out.println("version: " + server.getVersion());
            // Two rounds give each call two inputs; for example, n = 2 uses slot2, token2, format
            // video, and ints 2 and 20 for startSession.
            for (int n = 1; n <= 2; n++) {
                String slot = "slot" + n;
                AppExtraInfo info = new AppExtraInfo(values("app", "demo" + n));
                server.startSession(n, null, slot, "token" + n, info, n, n * 10, null);
                server.loadAd(new AdRequest(values("slot", slot)), v1);
                server.loadAdV2(new AdRequest(values("format", n == 1 ? "banner" : "video")), v2);
                server.requestAd(new AdRequest(values("slot", slot)), null);
                server.sendAction("action" + n);
                server.reportAdStatus(slot, n, "status", n, info);
                server.reportAdEvent(slot, n, "event", n, n + 1, values("k", "v" + n), info);
                server.reportAdDetail(slot, n, "detail", n, "d" + n, n, info);
                // For n = 1 this sends true and [1, 2]; for n = 2 it sends false and [2, 4].
                server.reportAdArray(slot, n, "array", n == 1, new int[] {n, n * 2}, info);
                server.reportClick(slot, n, "click", new AdClickData(values("x", "" + n * 100)), info);
                server.reportExpose(slot, n, "expose", new AdExposeData(values("ms", "" + n * 500)), info);
                server.reportAdFlag(slot, n, "flag", n, n == 2, info);
                server.updateConfig("config" + n, "on");
                server.updateExtra("extra" + n, "x" + n);
                server.putExtra("put" + n, "y" + n);
                System.out.println("resource: " + resources.getResourceUri("logo" + n + ".png"));
                server.removeAd(slot);
                // The same client objects are used again in the second round after release.
                server.release();
            }
            // An empty request is one of the harmless mistakes: loadAd reports it through onError
            // with code 1 instead of throwing.
            server.loadAd(new AdRequest(new Bundle()), v1);
            // An empty resource name gives null rather than an exception.
            System.out.println("resource of an empty name: " + resources.getResourceUri(""));
            return null;
        });
        ShadowLog.stream = null;
        try {
            // The test's own thread is the main looper's, so getVersion is refused with
            // BridgeExecuteException instead of reaching the server.
            server.getVersion();
        } catch (BridgeExecuteException e) {
            System.out.println("on the main thread: " + e.getMessage());
        }
        // The show calls need an Activity to start from and run on the test's thread, without
        // offMain.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdShowClient shows = new AdShowClient(app, new Bundle());
        shows.showAd(host, "slot1", "banner", 3, true, new AppExtraInfo(values("app", "demo")), null, null);
        // The text is read right after each show, so each printout pairs with the call that
        // started it.
        System.out.println("shown: " + AdClientsTest.shown(host));
        // A null AppExtraInfo and null listeners are accepted here.
        shows.showVideoAd(host, "slot2", "video", 30, false, null, null, null);
        System.out.println("shown: " + AdClientsTest.shown(host));
    }
}
