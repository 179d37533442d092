// Stand-in for Google Fit's DataType (play-services-fitness is not on Maven Central): a named kind of data.
package com.google.android.gms.fitness.data;

public final class DataType {
    public final String name;

    public DataType(String name) { this.name = name; }
}
