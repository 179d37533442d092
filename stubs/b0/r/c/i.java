// Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated name (b0.r.c.i); hands on to the real Intrinsics.
package b0.r.c;

import kotlin.jvm.internal.Intrinsics;

public final class i {
    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void e(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void c(Object value) { Intrinsics.checkNotNull(value); }

    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
