package com.ixtavio.mobad.core;

import android.os.IInterface;

/** Callback that the caller hands to startSession; it crosses the bridge as its binder. */
public interface ServerCallback extends IInterface {
}
