// Stand-in for Google Fit's DataSource: where data come from (type, raw/derived, device, app, stream name).
package com.google.android.gms.fitness.data;

public final class DataSource {
    public final DataType dataType;
    public final int type;
    public final Device device;
    public final zza application;
    public final String streamName;

    public DataSource(DataType dataType, int type, Device device, zza application, String streamName) {
        this.dataType = dataType;
        this.type = type;
        this.device = device;
        this.application = application;
        this.streamName = streamName;
    }
}
