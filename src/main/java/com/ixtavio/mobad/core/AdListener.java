package com.ixtavio.mobad.core;

import android.os.IInterface;

/** Listener that the caller hands to requestAd; it crosses the bridge as its binder. */
public interface AdListener extends IInterface {
}
