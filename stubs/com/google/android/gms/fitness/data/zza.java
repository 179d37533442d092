// Stand-in for Google Fit's app descriptor (obfuscated zza, upstream Application): the recording app's package.
package com.google.android.gms.fitness.data;

public final class zza {
    public final String packageName;

    public zza(String packageName) { this.packageName = packageName; }
}
