// Stand-in for PictureSelector's PictureSelectionConfig (not served on Maven Central), under the obfuscated field names the app sets.
package com.luck.picture.lib.config;

public class PictureSelectionConfig {
    public int r, s, F, q, E;
    public boolean u0_2, v0, w0, q0, n0, z0, o0, H0, r0, A0, B0, F0, G0, K0, L0, I0, J0, N0;
    public float W0;
    public String h1;
}
