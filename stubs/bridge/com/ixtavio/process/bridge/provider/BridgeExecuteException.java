package com.ixtavio.process.bridge.provider;

/** Stands in for the process-bridge library's exception: a call or its result refused. */
public class BridgeExecuteException extends Exception {
    private final int code;

    public BridgeExecuteException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
