// Stand-in for an obfuscated library's date-part util (b.a.b.e.a): b week of year, f hour of day, k the day as yyyyMMdd.
package b.a.b.e;

import java.util.Calendar;
import java.util.Date;

public final class a {
    private static Calendar at(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    public static int b(Date date) { return at(date).get(Calendar.WEEK_OF_YEAR); }

    public static int f(Date date) { return at(date).get(Calendar.HOUR_OF_DAY); }

    public static int k(Date date) {
        Calendar c = at(date);
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
