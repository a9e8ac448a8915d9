package com.ixtavio.mobad.core;

import android.os.IInterface;

/** Listener that the caller hands to showAd and showVideoAd; it crosses the bridge as its binder. */
public interface ShowListener extends IInterface {
}
