// Stand-in for Google Fit's Device: the device that records the data.
package com.google.android.gms.fitness.data;

public final class Device {
    public final String manufacturer, model, uid;

    public Device(String manufacturer, String model, String uid) {
        this.manufacturer = manufacturer;
        this.model = model;
        this.uid = uid;
    }
}
