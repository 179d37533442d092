// Stand-in for the Realtek DFU SDK's OtaException: a message and the error code.
package com.realsil.sdk.dfu.exception;

public class OtaException extends Exception {
    public final int errCode;

    public OtaException(String message, int errCode) {
        super(message);
        this.errCode = errCode;
    }
}
