// Stand-in for Glide 4 (not served on Maven Central): with(context) gives the RequestManager that loads files and images.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) { return new RequestManager(context); }
}
