package com.ixtavio.process.bridge.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.ixtavio.process.bridge.provider.BridgeDispatchException;
import com.ixtavio.process.bridge.provider.BridgeExecuteException;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the process-bridge library's service client: binds the service answering one of
 * defaultActions and sends each call as one binder transaction whose code is the method id.
 */
public abstract class BaseServiceClient {
    private static final long BIND_SECONDS = 5;

    protected final Context mContext;
    protected final String mTargetIdentify;
    protected String[] defaultActions;
    private final Bundle mBundle;

    public BaseServiceClient(Context context, String targetIdentify, Bundle bundle) {
        this.mContext = context;
        this.mTargetIdentify = targetIdentify;
        this.mBundle = bundle;
    }

    protected final void checkMainThread() throws BridgeExecuteException {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new BridgeExecuteException("called on the main thread", 102001);
        }
    }

    protected final void checkNullResultType(Object result, Class<?> type) throws BridgeExecuteException {
        if (result == null && type.isPrimitive()) {
            throw new BridgeExecuteException("null result for " + type, 102002);
        }
    }

    protected final void call(Context context, String target, String identify, int method, Object... args)
            throws BridgeDispatchException {
        callForResult(context, target, identify, method, args);
    }

    protected final Object callForResult(Context context, String target, String identify, int method, Object... args)
            throws BridgeDispatchException {
        for (String action : defaultActions) {
            Intent intent = new Intent(action).setPackage(identify);
            ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
            if (info != null) {
                intent.setClassName(info.serviceInfo.packageName, info.serviceInfo.name);
                return transact(context, intent, target, method, args);
            }
        }
        throw new BridgeDispatchException("no service answers " + Arrays.toString(defaultActions), 101001);
    }

    private Object transact(Context context, Intent intent, String target, int method, Object[] args)
            throws BridgeDispatchException {
        BlockingQueue<IBinder> bound = new ArrayBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                bound.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The caller waits, so the connection must not come through the main looper.
            IBinder binder = context.bindService(intent, Context.BIND_AUTO_CREATE, Runnable::run, connection)
                    ? bound.poll(BIND_SECONDS, TimeUnit.SECONDS) : null;
            if (binder == null) {
                throw new BridgeDispatchException("no binder from " + intent.getComponent(), 101002);
            }
            data.writeString(target);
            data.writeBundle(mBundle);
            data.writeBundle(pack(args));
            if (!binder.transact(method, data, reply, 0)) {
                throw new BridgeDispatchException(target + " does not answer method " + method, 101003);
            }
            return reply.readValue(BaseServiceClient.class.getClassLoader());
        } catch (RemoteException | InterruptedException e) {
            throw new BridgeDispatchException(e.toString(), 101002);
        } finally {
            reply.recycle();
            data.recycle();
            context.unbindService(connection);
        }
    }

    /** A call's arguments under their positions; a callback as its binder. */
    static Bundle pack(Object... args) {
        Bundle packed = new Bundle();
        for (int i = 0; i < args.length; i++) {
            String key = String.valueOf(i);
            Object arg = args[i] instanceof IInterface ? ((IInterface) args[i]).asBinder() : args[i];
            if (arg instanceof IBinder) {
                packed.putBinder(key, (IBinder) arg);
            } else if (arg instanceof Parcelable) {
                packed.putParcelable(key, (Parcelable) arg);
            } else if (arg instanceof Integer) {
                packed.putInt(key, (Integer) arg);
            } else if (arg instanceof Boolean) {
                packed.putBoolean(key, (Boolean) arg);
            } else if (arg instanceof int[]) {
                packed.putIntArray(key, (int[]) arg);
            } else {
                packed.putString(key, (String) arg);
            }
        }
        return packed;
    }
}
