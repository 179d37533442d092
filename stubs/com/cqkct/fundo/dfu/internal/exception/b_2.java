// Stand-in for CQKCT's DfuException under its obfuscated name (b_2): a message and the DFU error number.
package com.cqkct.fundo.dfu.internal.exception;

public class b_2 extends Exception {
    public final int errorNumber;

    public b_2(String message, int errorNumber) {
        super(message);
        this.errorNumber = errorNumber;
    }
}
