package com.ixtavio.process.bridge.provider;

/** Stands in for the process-bridge library's exception: no server to send a call to. */
public class BridgeDispatchException extends Exception {
    public BridgeDispatchException(String message, int code) {
        super(message + " (" + code + ")");
    }
}
