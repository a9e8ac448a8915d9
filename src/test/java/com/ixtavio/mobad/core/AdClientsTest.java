/*
 * Checks every client call end to end against the server that AdServerService.install registers in
 * Robolectric. It covers the values sent, the callbacks answered, the results read back, and the
 * error codes for a refused thread, a mistyped or null result, and a missing server. Server and
 * resource calls run on a worker thread through offMain, while show calls start activities on the
 * test's thread and are read back with shown. The AdServer log tag records each call as its method
 * id and arguments, which is what the test of calls without a result compares.
 */
package com.ixtavio.mobad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtavio.process.bridge.provider.BridgeDispatchException;
import com.ixtavio.process.bridge.provider.BridgeExecuteException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/** Every client job through the bridge and the stand-in server app, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdClientsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built per test from the Robolectric Application; installServer then registers the service
     * before any call is made.
     */
    private final AdServerClient server = new AdServerClient(app, new Bundle());
    private final AdResourceClient resources = new AdResourceClient(app, new Bundle());
    /**
     * Collects what the wired callbacks receive, in order, for a single comparison at the end.
     */
    private final List<String> received = new ArrayList<>();

    /** A test runs on the main looper's thread, which the server clients refuse. */
    static <T> T offMain(Callable<T> job) throws Exception {
        FutureTask<T> task = new FutureTask<>(job);
        Thread worker = new Thread(task);
        worker.start();
        // join waits until the job has finished, so task.get below returns at once with the result
        // or the failure.
        worker.join();
        try {
            return task.get();
        } catch (ExecutionException e) {
            // Rethrows the job's own exception so that assertThrows sees BridgeExecuteException or
            // BridgeDispatchException rather than ExecutionException.
            throw (Exception) e.getCause();
        }
    }

    /**
     * A one-entry Bundle whose toString reads as {key=value}, which the expected strings below
     * rely on.
     */
    static Bundle values(String key, String value) {
        Bundle values = new Bundle();
        values.putString(key, value);
        return values;
    }

    /** The text that the show activity started last by {@code host} shows. */
    static String shown(Activity host) {
        // getNextStartedActivity takes the next intent from the host's record of started
        // activities. Building AdShowActivity from that intent and running its setup lets the
        // first child of its content view be read as a TextView.
        Activity show = Robolectric.buildActivity(AdShowActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        return ((TextView) ((ViewGroup) show.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Before
    public void installServer() throws Exception {
        // Runs before every test, so each one starts with the service bound and the show activity
        // registered; some tests then replace or remove these.
        AdServerService.install(app);
    }

    @Test
    public void getVersionOffTheMainThreadOnly() throws Exception {
        // Off the main thread the call reaches AdServer and returns its version; on the test's
        // thread it is refused with 102001.
        assertEquals(AdServer.VERSION, (int) offMain(server::getVersion));
        assertEquals(102001, assertThrows(BridgeExecuteException.class, server::getVersion).getCode());
    }

    /** A plain binder has no local interface, so asInterface wraps it in the callback's Proxy. */
    private static IBinder wire(Binder stub) {
        // Forwarding through transact makes each callback call pass through a Parcel, so the test
        // covers the callbacks' wire format and not only a direct method call.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return stub.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void loadAdAndLoadAdV2AnswerThroughTheCallbacksWire() throws Exception {
        AdLoadCallback v1 = AdLoadCallback.Stub.asInterface(wire(new AdLoadCallback.Stub() {
            @Override
            public void onAdLoaded(AdResponse adResponse, boolean z) {
                received.add(AdServerService.valuesOf(adResponse) + " " + z);
            }

            @Override
            public void onError(int code, String message, boolean flag) {
                received.add(code + " " + message + " " + flag);
            }
        }));
        AdLoadCallbackV2 v2 = AdLoadCallbackV2.Stub.asInterface(wire(new AdLoadCallbackV2.Stub() {
            @Override
            public void onAdLoaded(AdResponse adResponse, AdData adData, boolean z) {
                received.add(AdServerService.valuesOf(adResponse) + " " + AdServerService.valuesOf(adData) + " " + z);
            }

            @Override
            public void onError(int code, String message, boolean flag) {
                received.add("V2 " + code + " " + message + " " + flag);
            }
        }));
        // Four loads: one with values, one empty, a V2 load with values, and a V2 load with a null
        // request; the server answers the empty and the null request with code 1 and "empty
        // request".
        offMain(() -> {
            server.loadAd(new AdRequest(values("slot", "banner")), v1);
            server.loadAd(new AdRequest(new Bundle()), v1);
            server.loadAdV2(new AdRequest(values("slot", "video")), v2);
            server.loadAdV2(null, v2);
            return null;
        });
        // Direct calls on the proxies check that a null response or message crosses as null and
        // that the flag is kept.
        v1.onAdLoaded(null, true);
        v1.onError(7, null, true);
        v2.onAdLoaded(null, new AdData(values("ad", "d")), true);
        // For example, the first entry is the request's values echoed back as the response with
        // false, and the V2 load echoes the same values as both response and data.
        assertEquals("[Bundle[{slot=banner}] false, 1 empty request false, Bundle[{slot=video}] Bundle[{slot=video}] false, "
                + "V2 1 empty request false, null true, 7 null true, null Bundle[{ad=d}] true]", received.toString());
    }

    @Test
    public void callsThatReturnNothingReachTheServerWithIdAndArguments() throws Exception {
        AppExtraInfo info = new AppExtraInfo(values("app", "demo"));
        Binder token = new Binder();
        offMain(() -> {
            // AdServer logs each call as its method id and arguments; startSession appears as 5
            // with its eight arguments, the token shown by its toString.
            server.startSession(1, token, "s", "t", info, 2, 3, null);
            server.requestAd(new AdRequest(values("slot", "feed")), null);
            server.sendAction("close");
            server.reportAdStatus("a", 1, "b", 2, info);
            server.reportAdEvent("a", 1, "b", 2, 3, values("k", "v"), null);
            server.reportAdDetail("a", 1, "b", 2, "c", 3, null);
            server.reportAdArray("a", 1, "b", true, new int[] {4, 5}, null);
            server.reportClick("a", 1, "b", new AdClickData(values("x", "10")), null);
            server.reportExpose("a", 1, "b", new AdExposeData(values("ms", "500")), null);
            server.reportAdFlag("a", 1, "b", 2, false, null);
            server.updateConfig("c1", "v1");
            server.updateExtra("e1", "v2");
            server.putExtra("p1", "v3");
            server.removeAd("ad9");
            server.release();
            return null;
        });
        // The ids follow the calls in order: 5, 10, 3, 11 to 16, 18, 7, 8, 9, 6 and 4. A null
        // AppExtraInfo is logged as null, and an int array as [4, 5].
        assertEquals(List.of("5 [1, " + token + ", s, t, Bundle[{app=demo}], 2, 3, null]", "10 [Bundle[{slot=feed}], null]",
                "3 [close]", "11 [a, 1, b, 2, Bundle[{app=demo}]]",
                "12 [a, 1, b, 2, 3, Bundle[{k=v}], null]", "13 [a, 1, b, 2, c, 3, null]",
                "14 [a, 1, b, true, [4, 5], null]", "15 [a, 1, b, Bundle[{x=10}], null]",
                "16 [a, 1, b, Bundle[{ms=500}], null]", "18 [a, 1, b, 2, false, null]", "7 [c1, v1]", "8 [e1, v2]",
                "9 [p1, v3]", "6 [ad9]", "4 []"),
                ShadowLog.getLogsForTag("AdServer").stream().map(item -> item.msg).toList());
    }

    @Test
    public void getResourceUriNamesTheResourceOrIsNull() throws Exception {
        // The resource server appends the name to its content Uri, so logo.png becomes the last
        // path segment; an empty name gives null instead of a Uri.
        assertEquals("content://com.ixtavio.mobad.core.AdResourceServer/logo.png",
                String.valueOf(offMain(() -> resources.getResourceUri("logo.png"))));
        assertNull(offMain(() -> resources.getResourceUri("")));
    }

    @Test
    public void showAdAndShowVideoAdStartTheShowActivity() throws Exception {
        // Show calls need an Activity to start from and run on the test's thread, not through
        // offMain.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdShowClient shows = new AdShowClient(app, new Bundle());
        shows.showAd(host, "slot1", "banner", 3, true, new AppExtraInfo(values("app", "demo")), null, null);
        // The shown text is the call's kind followed by its arguments in order, with the
        // AppExtraInfo shown as its Bundle.
        assertEquals("ad [slot1, banner, 3, true, Bundle[{app=demo}], null, null]", shown(host));
        shows.showVideoAd(host, "slot2", "video", 30, false, null, null, null);
        assertEquals("video ad [slot2, video, 30, false, null, null, null]", shown(host));
    }

    private void answerWith(Object result) {
        // Replaces the bound service with a binder that writes the same result for any call, so
        // the clients' checks on the result can be driven directly.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AdServerService.class),
                new Binder() {
                    @Override
                    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                        reply.writeValue(result);
                        return true;
                    }
                });
    }

    @Test
    public void aResultOfAnotherTypeIsRefusedWith102004AndANullIntIsRefused() throws Exception {
        // A String where an int or a Uri is expected is refused with 102004.
        answerWith("1");
        assertEquals(102004, assertThrows(BridgeExecuteException.class, () -> offMain(server::getVersion)).getCode());
        assertEquals(102004, assertThrows(BridgeExecuteException.class,
                () -> offMain(() -> resources.getResourceUri("logo.png"))).getCode());
        answerWith(null);
        // A null where getVersion needs an int is refused with 102002, since it cannot become a
        // primitive.
        assertEquals(102002, assertThrows(BridgeExecuteException.class, () -> offMain(server::getVersion)).getCode());
    }

    @Test
    public void withNoServerAnsweringEveryClientFailsToDispatch() {
        // With both components removed there is no service or activity left to resolve, so each
        // client throws BridgeDispatchException.
        shadowOf(app.getPackageManager()).removeService(new ComponentName(app, AdServerService.class));
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, AdShowActivity.class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertThrows(BridgeDispatchException.class, () -> offMain(server::getVersion));
        assertThrows(BridgeDispatchException.class, () -> offMain(() -> resources.getResourceUri("logo.png")));
        assertThrows(BridgeDispatchException.class,
                () -> new AdShowClient(app, null).showAd(host, "s", "b", 1, true, null, null, null));
    }
}
