// Stand-in for Glide under its obfuscated name (b.e.a.b_2): f(context) is Glide.with(context).
package b.e.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class b_2 {
    public static RequestManager f(Context context) { return Glide.with(context); }
}
