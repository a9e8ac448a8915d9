package com.ixtavio.mobad.core;

import android.os.IInterface;

/** Listener for the user's interaction with a shown ad; it crosses the bridge as its binder. */
public interface InteractListener extends IInterface {
}
