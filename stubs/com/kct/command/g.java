// Stand-in for the KCT command encoder (obfuscated com.kct.command.g): a(cmd, key, payload) is cmd, key, payload length, payload.
package com.kct.command;

public class g {
    public byte[] a(byte cmd, byte key, byte[] payload) {
        byte[] out = new byte[payload.length + 3];
        out[0] = cmd;
        out[1] = key;
        out[2] = (byte) payload.length;
        System.arraycopy(payload, 0, out, 3, payload.length);
        return out;
    }
}
