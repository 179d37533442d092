// Stand-in for Glide 4's RequestManager (not served on Maven Central); o(model) is the obfuscated load(model) of b.e.a.b_2's callers.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) { this.context = context; }

    public RequestBuilder<File> asFile() { return new RequestBuilder<>(context); }

    public RequestBuilder<Drawable> load(String model) { return new RequestBuilder<Drawable>(context).load(model); }
}
