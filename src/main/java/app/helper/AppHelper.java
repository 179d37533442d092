/*
 * Collects stateless static helpers that other code calls inline. They build strings and
 * StringBuilder contents and hand them to a logging callback or to static b.s.a.a.k1.a methods,
 * set UI text and colors from resources fetched through an application holder, and add Realm query
 * conditions derived from a Date. Others configure charts and pickers, or build device command
 * bytes and exception objects for transfer code. No field exists, so the calls need no order, and
 * shared state lives only in the arguments and in DeviceHolder's instance. Many helpers mutate
 * what they receive, such as a caller's StringBuilder, DecimalFormat, RealmQuery, list or view,
 * and callers see those changes afterwards.
 */
package app.helper;

import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceHolder;
import app.sport.core.event.TodayDateEvent;
import app.config.util.ActionHelper;
import app.util.AppLogger;
import app.config.util.AppSecurityParams;
import app.config.util.PreferenceHelper;
import app.config.util.TimeUtils;
import b.v.a.b.n.e;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cqkct.android.ble.BleManagerHandler;
import com.cqkct.fundo.dfu.DfuBaseService;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.zza;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.util.Optional;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.stream.JsonReader;
import com.kct.bluetooth.conn.ClockDialPushController;
import com.kct.bluetooth.pkt.FunDo.l;
import com.kct.bluetooth.utils.Log;
import com.kct.bluetooth.utils.Utils;
import com.kct.command.g;
import com.luck.picture.lib.PictureSelectorActivity;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.DataColorBean;
import com.dradanor.orunningplus.bean.PlanDayItemBean;
import com.dradanor.orunningplus.bean.RemindBean;
import com.dradanor.orunningplus.function.details.pecificDetails.day.PressureDetailDayFragment;
import com.dradanor.orunningplus.function.details.pecificDetails.month.PressureDetailMonthFragment;
import com.dradanor.orunningplus.function.details.pecificDetails.week.PressureDetailWeekFragment;
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;
import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment;
import com.dradanor.orunningplus.function.main.settings.SettingsFragment;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment;
import com.dradanor.orunningplus.function.main.todaySpecific.TodaySpecificFragment;
import com.dradanor.orunningplus.function.plan.IntroductoryRunningPlanActivity;
import com.dradanor.orunningplus.function.runningSetting.RunningSettingActivity;
import com.dradanor.orunningplus.function.sportStatistics.week.WeekStatisFragment;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.orunningplus.view.PickerView.view.OptionsPickerView;
import com.dradanor.orunningplus.view.Progress.ProgressCircle;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.orunningplus.view.them.ToolbarTextView;
import com.realsil.sdk.dfu.exception.OtaException;
import com.realsil.sdk.dfu.model.DfuProgressInfo;

import freemarker.core.FMParser;
import freemarker.core.ParseException;
import freemarker.core.SimpleCharStream;

import io.realm.RealmList;
import io.realm.RealmQuery;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

/**
 * Every member is static and no field is declared, so each call depends only on its arguments and
 * on the singletons a few methods reach.
 */
public class AppHelper {
    /**
     * Swaps the decimal separator in the locale's symbols and installs them in the caller's
     * DecimalFormat, so the change stays on that format for later uses. Example: pattern "0.0",
     * separator ',' and value 3.5f give "3,5", which is set on the TextView the holder finds for
     * viewId. The messge and formattedMessage strings only label the null checks.
     */
    public static void formatDecimalIntoHolder(Locale locale, String messge, char separatorCurrency, DecimalFormat decimalFormat, float value, String formattedMessage, BaseViewHolder holder, int viewId) {
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(locale);
        Intrinsics.checkNotNullExpressionValue(decimalFormatSymbols, messge);
        decimalFormatSymbols.setDecimalSeparator(separatorCurrency);
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        // The float is boxed and formatted as a Number, so it is widened to double first and
        // rounded by the format's RoundingMode, HALF_EVEN unless changed. With pattern "0.0",
        // 0.25f becomes "0.2".
        String formatted = decimalFormat.format(Float.valueOf(value));
        Intrinsics.checkNotNullExpressionValue(formatted, formattedMessage);
        ((TextView) holder.getView(viewId)).setText(formatted);
    }

    /**
     * Joins the two strings with no separator before the callback receives them; a null part
     * becomes the text "null".
     */
    public static void emitConcatenated(String a, String b, AppLogger.LogCallback cb) {
        String concatenated = a + b;
        cb.log(concatenated);
    }

    /**
     * Consumes the expected token first. jj_consume_token itself throws a ParseException when the
     * next token is of another kind, so a mismatch surfaces there. On success a fresh
     * ParseException with no message is returned, not thrown, and the caller must throw it.
     */
    public static ParseException createParseException(FMParser parser, int ftlToken) throws ParseException {
        parser.jj_consume_token(ftlToken);
        return new ParseException();
    }

    /**
     * initCause can set a cause only once; the new error has none yet, so it succeeds and returns
     * the same object typed as Throwable, keeping the ClassNotFoundException as its cause.
     */
    public static Throwable toNoClassDefError(ClassNotFoundException e) {
        return new NoClassDefFoundError().initCause(e);
    }

    /**
     * Plain concatenation inserts no spaces or separators, so each fragment must carry its own
     * spacing; the three parts run as one statement and any SQL error comes from execSQL.
     */
    public static void execSqlConcat(String a, String b, String c, Database db) {
        String sql = a + b + c;
        db.execSQL(sql);
    }

    /**
     * The sum is computed in int and then boxed, so a total beyond Integer.MAX_VALUE wraps to a
     * negative value before the Integer is created.
     */
    public static Integer sumInts(int total, int times, int day) {
        return total + times + day;
    }

    /**
     * Only format is null-checked, with messge as the message; the returned DecimalFormat is built
     * from the ftlCompatible pattern, and an invalid pattern makes the constructor throw
     * IllegalArgumentException.
     */
    public static DecimalFormat createDecimalFormat(String format, String messge, String ftlCompatible) {
        Intrinsics.checkNotNullParameter(format, messge);
        return new DecimalFormat(ftlCompatible);
    }

    /**
     * The throwable contributes its toString, class name plus message, so the callback gets no
     * stack trace.
     */
    public static void reportThrowable(String msg, Throwable tr, AppLogger.LogCallback cb) {
        String out = msg + tr;
        cb.log(out);
    }

    /**
     * Takes total, removes the distance from the calendar's day to day, then removes times.
     * Example: total 30, day 20, utils.getDay yielding 15 and times 3 give 30 - (20 - 15) - 3 =
     * 22.
     */
    public static Integer computeDayOffset(Calendar calendar, TimeUtils.DateUtils utils, int day, int total, int times) {
        int sub = total - (day - utils.getDay(calendar.getTime()));
        return sub - times;
    }

    /**
     * Applies colors to colored and returns a new one-element list holding listed; BarData built
     * from it, as in createBarData, receives exactly that one set.
     */
    public static ArrayList buildDataSetList(BarDataSet colored, int[] colors, BarDataSet listed) {
        colored.setColors(colors);
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(listed);
        return dataSets;
    }

    /**
     * The list is rendered by its own toString and appended directly after str.
     */
    public static void reportList(String str, List list, AppLogger.LogCallback cb) {
        String out = str + list;
        cb.log(out);
    }

    /**
     * Writes value under key in the cache, then returns whatever stored already holds; the result
     * comes from stored, not from the cache write.
     */
    public static Object putAndGetValue(Long value, DeviceCacheManager cache, String key, Optional stored) {
        cache.setValue(key, value);
        return stored.get();
    }

    /**
     * Calendar.getInstance uses the default time zone and locale, so fields read later from this
     * calendar follow device settings even though its instant equals date.
     */
    public static Calendar createCalendarAt(String messge, Date date) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, messge);
        calendar.setTime(date);
        return calendar;
    }

    /**
     * UUID.toString gives the standard 36-character hyphenated form, which is appended to preText
     * and passed to b.s.a.a.k1.a.x.
     */
    public static void logUuid(String preText, UUID uuid) {
        String message = preText + uuid;
        b.s.a.a.k1.a.x(message);
    }

    /**
     * Reads the address from DeviceHolder's instance on each call, so it reflects whichever device
     * is held at that moment.
     */
    public static String getBleAddress2() {
        return DeviceHolder.getInstance().getDevice().getBleAddress();
    }

    /**
     * The stored long becomes its decimal text, so 1234 turns into "1234", and that text is what
     * utils.parseDate must accept; defaultValue is used when the key is absent.
     */
    public static Date parseStoredDate(PreferenceHelper pref, String key, long defaultValue, TimeUtils.DateUtils utils) {
        try {
            String str = String.valueOf(pref.getLong(key, defaultValue));
            return utils.parseDate(str);
        } catch (Throwable e) {
            // rethrow always throws, so this throw only satisfies the compiler; whatever the
            // preference read or parseDate throws, checked or not, reaches the caller unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Same text as logUuid, preText followed by the UUID's toString, but it goes to
     * b.s.a.a.k1.a.n1.
     */
    public static void warnUuid(String preText, UUID uuid) {
        String message = preText + uuid;
        b.s.a.a.k1.a.n1(message);
    }

    /**
     * The leading empty string makes the whole expression string concatenation; without it the int
     * and char operands would be added numerically. Example: 12, ':', 30, ':', 5 give "12:30:5".
     */
    public static String concatMixedValues(int a, char b, int c, char d, int e) {
        return "" + a + b + c + d + e;
    }

    /**
     * When a equals c, the second put replaces the first value and the raw map holds one entry.
     */
    public static HashMap buildPairMap(String a, String b, String c, String d) {
        HashMap values = new HashMap();
        values.put(a, b);
        values.put(c, d);
        return values;
    }

    /**
     * The text is wrapped in a new TodayDateEvent; only subscribers registered on this bus
     * instance receive it.
     */
    public static void postBleMessage(String message, EventBus bus) {
        bus.post(new TodayDateEvent(message));
    }

    /**
     * percents is current minus total and goes to info.a; the return value is index plus
     * partIncomeCrc32 and does not depend on the progress values. Example: current 40, total 10,
     * index 3, partIncomeCrc32 7 pass 30 and return 10.
     */
    public static int reportProgressAndSum(int current, int total, DfuProgressInfo info, int index, int partIncomeCrc32) {
        int percents = current - total;
        info.a(percents);
        return index + partIncomeCrc32;
    }

    /**
     * The raw list accepts a new e built from index, so the list's element type is not checked
     * here.
     */
    public static void addEntry(int index, List entries) {
        entries.add(new e(index));
    }

    /**
     * Booleans render as "true" or "false", so "ok" with true yields "oktrue".
     */
    public static void reportBoolean(String pre, boolean bool, AppLogger.LogCallback cb) {
        String out = pre + bool;
        cb.log(out);
    }

    /**
     * length is only the starting capacity and does not limit the result; capacity 4 with "step"
     * and 12 still yields "step12".
     */
    public static String buildStringWithInts(int length, String pre, int i) {
        return new StringBuilder(length).append(pre).append(i).toString();
    }

    /**
     * The characteristic's property bit mask goes through b.v.a.a.c.e.a.a and the returned text is
     * passed to b.s.a.a.k1.a.x.
     */
    public static void logCharacteristicProperties(BluetoothGattCharacteristic gatt) {
        String formatBlDebug = b.v.a.a.c.e.a.a(gatt.getProperties());
        b.s.a.a.k1.a.x(formatBlDebug);
    }

    /**
     * value becomes part of the message, while bool travels separately as the first argument of
     * m1.
     */
    public static void logBooleanPair(String pre, boolean value, boolean bool) {
        String message = pre + value;
        b.s.a.a.k1.a.m1(bool, message);
    }

    /**
     * The caller's builder keeps the appended label; the return is the builder's whole content,
     * not only the label.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        return builder.append(recyclerView.exceptionLabel()).toString();
    }

    /**
     * Same conversion of the property mask as logCharacteristicProperties, but the text is passed
     * to l1.
     */
    public static void warnCharacteristicProperties(BluetoothGattCharacteristic gatt) {
        String formatBlDebug = b.v.a.a.c.e.a.a(gatt.getProperties());
        b.s.a.a.k1.a.l1(formatBlDebug);
    }

    /**
     * Two independent steps: the text view takes the provider's color for s1, then the activity's
     * cached lookup for rvSport is returned.
     */
    public static View applyColorAndFindSportView(AppSecurityParams.ColorProvider mFragment, String s1, ThemeTextView textView, SportDetailsActivity activity, int rvSport) {
        int color = mFragment.getColor(s1);
        textView.setTextColor(color);
        return activity._$_findCachedViewById(rvSport);
    }

    /**
     * The caller's builder is extended with reader.getPreviousPath() and its full content is
     * returned.
     */
    public static String appendJsonPath(JsonReader reader, StringBuilder builder) {
        return builder.append(reader.getPreviousPath()).toString();
    }

    /**
     * BitmapFactory.decodeStream returns null when the data cannot be decoded, so the second check
     * throws in that case, after the stream is closed; an IOException from open propagates as
     * declared.
     */
    public static Bitmap loadAssetBitmap(OSportApplciation.ApplicationHolder holder, String fileName, String s, String s1) throws IOException {
        InputStream inputStream = holder.getContext().getAssets().open(fileName);
        Intrinsics.checkNotNullExpressionValue(inputStream, s);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        Intrinsics.checkNotNullExpressionValue(bitmap, s1);
        return bitmap;
    }

    /**
     * Writes the four values in parameter order. Example: '[', true, ',' and false append
     * "[true,false".
     */
    public static void appendCharBoolPairs(StringBuilder builder, char suffix, boolean locked, char c, boolean nCriptMode) {
        builder.append(suffix);
        builder.append(locked);
        builder.append(c);
        builder.append(nCriptMode);
    }

    /**
     * The id resolves against the application context's resources; an unknown id makes getString
     * throw Resources.NotFoundException before the null check.
     */
    public static String getStringResource(OSportApplciation.ApplicationHolder holder, int launch, String s) {
        Context context = holder.getContext();
        String title = context.getResources().getString(launch);
        Intrinsics.checkNotNullExpressionValue(title, s);
        return title;
    }

    public static void setPickerClickListener(PictureSelectorActivity activity, String type3, TextView btnText) {
        // The listener is created through activity.new, so the instance holds a reference to
        // activity for as long as the button keeps it.
        btnText.setOnClickListener(activity.new c(type3));
    }

    /**
     * The builder stays modified after the call, so reusing it carries this value into later text.
     */
    public static void logBuilderInt(StringBuilder builder, int value) {
        builder.append(value);
        String codesign = builder.toString();
        b.s.a.a.k1.a.x(codesign);
    }

    public static String getSettingString(OSportApplciation.ApplicationHolder holder, String key, String message) {
        FirebaseRemoteConfig config = holder.getConfig();
        // fetchAndActivate starts an asynchronous fetch and returns at once, so getString reads
        // the values active at call time; a fetch started here affects only later reads.
        config.fetchAndActivate();
        String value = config.getString(key);
        Intrinsics.checkNotNullExpressionValue(value, message);
        return value;
    }

    /**
     * mainColor is a color resource id, resolved to an ARGB value through the application context,
     * not a color value itself.
     */
    public static void setTextColorFromResource(OSportApplciation.ApplicationHolder holder, int mainColor, ThemeTextView codesign) {
        Context context = holder.getContext();
        codesign.setTextColor(ContextCompat.getColor(context, mainColor));
    }

    /**
     * Same as logBuilderInt, but the text is passed to b.s.a.a.k1.a.l1.
     */
    public static void warnBuilderInt(StringBuilder builder, int value) {
        builder.append(value);
        String hideCode = builder.toString();
        b.s.a.a.k1.a.l1(hideCode);
    }

    /**
     * Class.getName gives the binary name, so a nested class appears as "Outer$Inner".
     */
    public static String appendClassName(Class cls, StringBuilder builder) {
        return builder.append(cls.getName()).toString();
    }

    /**
     * Looks up the string resource pre through the application context and shows it in msg; s only
     * labels the null check.
     */
    public static void setTextFromStringResource(OSportApplciation.ApplicationHolder holder, int pre, String s, ThemeTextView msg) {
        Context activity = holder.getContext();
        String text = activity.getResources().getString(pre);
        Intrinsics.checkNotNullExpressionValue(text, s);
        msg.setText(text);
    }

    /**
     * The builder keeps the appended value, and the callback receives all of its content,
     * including earlier text.
     */
    public static void reportBuilderInt(StringBuilder builder, int value, AppLogger.LogCallback cb) {
        builder.append(value);
        String compatible = builder.toString();
        cb.log(compatible);
    }

    public static String concatStringInt(String pre, int value) {
        return pre + value;
    }

    /**
     * Same lookup as setTextFromStringResource, applied to a ToolbarTextView; the parameter named
     * context is only the null-check message.
     */
    public static void setToolbarTextFromResource(OSportApplciation.ApplicationHolder holder, int resource, String context, ToolbarTextView time) {
        Context calendar = holder.getContext();
        String sweepFlag = calendar.getResources().getString(resource);
        Intrinsics.checkNotNullExpressionValue(sweepFlag, context);
        time.setText(sweepFlag);
    }

    /**
     * Nothing is returned; the caller reads the result from its own builder.
     */
    public static void appendStringCharString(StringBuilder builder, String head, char end, String head1) {
        builder.append(head);
        builder.append(end);
        builder.append(head1);
    }

    public static String concatStringIntString(String start, int value, String end) {
        return start + value + end;
    }

    /**
     * The resolved ARGB int is boxed into the raw list, so the list stores color values, not
     * resource ids.
     */
    public static void addColorToList(OSportApplciation.ApplicationHolder holder, int color, ArrayList list) {
        Context context = holder.getContext();
        list.add(Integer.valueOf(ContextCompat.getColor(context, color)));
    }

    /**
     * The activity's string for heart3 sits between heart2 and heart4 in the builder.
     */
    public static void appendStringResource(StringBuilder builder, String heart2, RunningSettingActivity mActivity, int heart3, String heart4) {
        builder.append(heart2);
        builder.append(mActivity.getString(heart3));
        builder.append(heart4);
    }

    /**
     * Ints are appended as decimal text: "x", 1, "y", 2 give "x1y2".
     */
    public static String concatFourParts(String start, int h1, String h2, int h3) {
        return start + h1 + h2 + h3;
    }

    /**
     * decodeResource applies the density scaling of these resources before the bitmap is added to
     * photoList.
     */
    public static void addDecodedBitmap(OSportApplciation.ApplicationHolder holder, String photoWallFragment, int step, ArrayList photoList) {
        Context context = holder.getContext();
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, photoWallFragment);
        Bitmap bitmap = BitmapFactory.decodeResource(resources, step);
        photoList.add(bitmap);
    }

    public static void reportBuilderString(StringBuilder builder, String content, AppLogger.LogCallback cb) {
        builder.append(content);
        String out = builder.toString();
        cb.log(out);
    }

    public static String concatFiveParts(String appName, int versions, String area_s, int versionCunt, String status) {
        return appName + versions + area_s + versionCunt + status;
    }

    /**
     * Arguments map by position: themeColor to the background color list, then codesign_font_gray
     * to gray text, home_cell_back_color to global text and navBackColor to home cell back color;
     * callers must follow this order, not the names.
     */
    public static void applyColorTheme(DataColorBean colorBean, RealmList themeColor, String codesign_font_gray, String home_cell_back_color, String navBackColor) {
        colorBean.setBackGroundColorLists(themeColor);
        colorBean.setGrayTextColor(codesign_font_gray);
        colorBean.setGlobalTextColor(home_cell_back_color);
        colorBean.setHomeCellBackColor(navBackColor);
    }

    /**
     * The view shows the builder's whole content, including any text it held before contents.
     */
    public static void appendAndSetText(StringBuilder builder, String contents, ThemeTextView version) {
        builder.append(contents);
        version.setText(builder.toString());
    }

    /**
     * put replaces any earlier value for key; the return is distance plus distanceFromTidy,
     * unrelated to the map, so 5 and 7 give 12.
     */
    public static int putIntAndSum(int drVal, HashMap drMap, String key, int distance, int distanceFromTidy) {
        drMap.put(key, drVal);
        return distance + distanceFromTidy;
    }

    /**
     * Positional mapping again: themeName feeds setImagePath, imageName_s setThemeName,
     * str_TabbarSelectColor setImageName and TabbarUnselectColor setNavBackColor.
     */
    public static void applyImageTheme(DataColorBean colorBean, String themeName, String imageName_s, String str_TabbarSelectColor, String TabbarUnselectColor) {
        colorBean.setImagePath(themeName);
        colorBean.setThemeName(imageName_s);
        colorBean.setImageName(str_TabbarSelectColor);
        colorBean.setNavBackColor(TabbarUnselectColor);
    }

    public static void appendThreeStrings(StringBuilder builder, String strTabbarBackgroundColor_s, String latlng, String str_TabbarSelectColor) {
        builder.append(strTabbarBackgroundColor_s);
        builder.append(latlng);
        builder.append(str_TabbarSelectColor);
    }

    /**
     * The long is written in decimal, so "t=" and 1500 give "t=1500".
     */
    public static String concatLong(String start, long end) {
        return start + end;
    }

    /**
     * Positional mapping: str_Color to main color, strTabbarBackgroundColor_s to tab bar
     * background, latlng to selected color and strTabbarBackgroundColor to unselected color.
     */
    public static void applyTabbarTheme(DataColorBean colorBean, String str_Color, String strTabbarBackgroundColor_s, String latlng, String strTabbarBackgroundColor) {
        colorBean.setMainColor(str_Color);
        colorBean.setTabbarBackgroundColor(strTabbarBackgroundColor_s);
        colorBean.setTabbarSelectColor(latlng);
        colorBean.setTabbarUnselectColor(strTabbarBackgroundColor);
    }

    public static void appendFourStrings(StringBuilder builder, String formatLog, String end, String head1, String head2) {
        builder.append(formatLog);
        builder.append(end);
        builder.append(head1);
        builder.append(head2);
    }

    public static String concatLongWithSuffix(String start, long end, String disclaimer) {
        return start + end + disclaimer;
    }

    public static void setRemindType(RemindBean remindBean, int mStartHeart) {
        // checkNotNull throws a NullPointerException for a null bean before setType runs.
        Intrinsics.checkNotNull(remindBean);
        remindBean.setType(mStartHeart);
    }

    /**
     * Same pattern as applyColorAndFindSportView, for the plan activity: color first, then the
     * cached view lookup.
     */
    public static View applyColorAndFindPlanView(AppSecurityParams.ColorProvider msg, String pre_header, ThemeTextView mId, IntroductoryRunningPlanActivity launch, int mId1) {
        int mSleepProgrssbar = msg.getColor(pre_header);
        mId.setTextColor(mSleepProgrssbar);
        return launch._$_findCachedViewById(mId1);
    }

    public static String concatUri(String start, Uri disclaimSettingUri) {
        return start + disclaimSettingUri;
    }

    /**
     * postScale on a new identity matrix gives a pure scale about the origin; 2 and 0.5 double
     * widths and halve heights.
     */
    public static Matrix createScaleMatrix(float appBackgroundColor, float navBackColor1) {
        Matrix imgmatrix = new Matrix();
        imgmatrix.postScale(appBackgroundColor, navBackColor1);
        return imgmatrix;
    }

    /**
     * Any text already in builder becomes part of the executed statement, since the whole content
     * runs after the two appends.
     */
    public static void appendAndExecSql(StringBuilder builder, String start, String end, Database db) {
        builder.append(start);
        builder.append(end);
        String sql = builder.toString();
        db.execSQL(sql);
    }

    /**
     * The fragment is rendered by its toString between head and bracket; null becomes "null".
     */
    public static String concatFragment(String head, Fragment prefix, String bracket) {
        return head + prefix + bracket;
    }

    public static void applyPressureDayColor(PressureDetailDayFragment dateUtils, AppSecurityParams.ColorProvider utils, ThemeTextView content) {
        // The fragment supplies a color name and the provider converts it to the int color applied
        // to content.
        int content_color = utils.getColor(dateUtils.getglobalTextColor1());
        content.setTextColor(content_color);
    }

    /**
     * Date.toString formats in the default time zone, so the same instant prints differently
     * across devices.
     */
    public static void reportBuilderDate(StringBuilder builder, Date content, AppLogger.LogCallback cb) {
        builder.append(content);
        String out = builder.toString();
        cb.log(out);
    }

    public static String concatObject(String head, Object s_Speed) {
        return head + s_Speed;
    }

    public static void applyPressureMonthColor(PressureDetailMonthFragment dateUtils, AppSecurityParams.ColorProvider utils, ThemeTextView content) {
        int content_color = utils.getColor(dateUtils.getglobalTextColor1());
        content.setTextColor(content_color);
    }

    /**
     * The builder receives the text Utils.a returns for tr, and the whole content goes to that
     * library's Log.w with message_code as the first argument.
     */
    public static void logThrowable(Throwable tr, StringBuilder codesign_Font_Gray, String message_code) {
        codesign_Font_Gray.append(Utils.a(tr));
        String err = codesign_Font_Gray.toString();
        Log.w(message_code, err);
    }

    public static String concatWithBuffer(String src, String two) {
        // A local StringBuffer is used, so its synchronization has no other thread to contend
        // with.
        return (new StringBuffer()).append(src).append(two).toString();
    }

    public static void applyPressureWeekColor(PressureDetailWeekFragment m, AppSecurityParams.ColorProvider c, ThemeTextView w) {
        int globalTextColor = c.getColor(m.getglobalTextColor1());
        w.setTextColor(globalTextColor);
    }

    public static void setPlanDay(Calendar calendar, TimeUtils.DateUtils utils, PlanDayItemBean pI) {
        // The plan item stores whatever utils.getDay reports for the calendar's current instant.
        int day_byte = utils.getDay(calendar.getTime());
        pI.setDay(day_byte);
    }

    public static String concatStrings(String facing_switch, String facing_switch_ui) {
        return facing_switch + facing_switch_ui;
    }

    public static void applyWeightDayColor(WeightDetailDayFragment fragment, AppSecurityParams.ColorProvider msg, ThemeTextView me) {
        int mL = msg.getColor(fragment.getglobalTextColor1());
        me.setTextColor(mL);
    }

    public static void setPlanMonth(Calendar calendar, TimeUtils.DateUtils utils, PlanDayItemBean pI) {
        int month_byte = utils.getMonth(calendar.getTime());
        pI.setMonth(month_byte);
    }

    public static String concatThreeStrings(String time_curve_type, String time_curve_type_ui, String content_code) {
        return time_curve_type + time_curve_type_ui + content_code;
    }

    public static void applySettingsBackground(SettingsFragment data, AppSecurityParams.ColorProvider mContext, RelativeLayout layout) {
        int homeColl = mContext.getColor(data.getHomeCellBackColor1());
        layout.setBackgroundColor(homeColl);
    }

    /**
     * Float arithmetic: (5 - 2) * 3 + 1 = 10.
     */
    public static float interpolate(float x_speed, float red, float green, float blue) {
        return (x_speed - red) * green + blue;
    }

    public static void setPlanYear(Calendar calendar, TimeUtils.DateUtils utils, PlanDayItemBean pI) {
        pI.setYear(utils.getYear(calendar.getTime()));
    }

    public static String concatFourStrings(String egg, String alarmName, String rRepast_Super_Appetite, String itemName) {
        return egg + alarmName + rRepast_Super_Appetite + itemName;
    }

    public static void applySettingsTextColor(SettingsFragment data, AppSecurityParams.ColorProvider mContext, ThemeTextView xTextUtil) {
        int mAppearance = mContext.getColor(data.getglobalTextColor1());
        xTextUtil.setTextColor(mAppearance);
    }

    public static int scaleAndOffset(int magicNumber, int time1, int time2, int time3) {
        // Multiplication happens before integer division, which truncates: 7, 3, 2, 1 give 21 / 2
        // = 10, plus 1 is 11. A time2 of zero throws ArithmeticException, and a large product can
        // overflow.
        return (magicNumber * time1) / time2 + time3;
    }

    /**
     * The calendar is null-checked first; its Date then appends in Date.toString form, followed by
     * code.
     */
    public static void appendCalendarTime(Calendar calendar, String strToast, StringBuilder xTextUtil, char code) {
        Intrinsics.checkNotNullExpressionValue(calendar, strToast);
        xTextUtil.append(calendar.getTime());
        xTextUtil.append(code);
    }

    public static String concatFiveStrings(String gScs, String split_nums, String parentfileName, String mode, String str) {
        return gScs + split_nums + parentfileName + mode + str;
    }

    public static void setCircleIconAndColor(TodayCircleFragment fragment, int circleOver, ProgressCircle pro, int i) {
        // circleOver is a color resource id resolved through the fragment's activity resources
        // before being passed with i.
        int top = fragment.getMActivity().getResources().getColor(circleOver);
        pro.setIconAndColor(i, top);
    }

    /**
     * The context from the holder is null-checked under the name switcher_spo2_october;
     * ContextCompat.getDrawable can return null, which the second check turns into a
     * NullPointerException.
     */
    public static Drawable getDrawableResource(OSportApplciation.ApplicationHolder holder, String switcher_spo2_october, int icon) {
        Context context = holder.getContext();
        Intrinsics.checkNotNullParameter(context, switcher_spo2_october);
        Drawable drawable = ContextCompat.getDrawable(context, icon);
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }

    /**
     * getTimeInMillis is milliseconds since the epoch, appended as a decimal long.
     */
    public static void reportCalendarMillis(Calendar calendar, String switcher_continuos, StringBuilder builder, AppLogger.LogCallback cb) {
        Intrinsics.checkNotNullExpressionValue(calendar, switcher_continuos);
        builder.append(calendar.getTimeInMillis());
        String out = builder.toString();
        cb.log(out);
    }

    /**
     * Uses the current instant, so the result changes when the day rolls over.
     */
    public static int getTodayDayIndex(TimeUtils.DateUtils utils) {
        return utils.getDay(new Date());
    }

    /**
     * The builder gets the string for switcher_heart, then switcher_more, then the string for
     * get_data.
     */
    public static void appendActivityStrings(RunningSettingActivity activity, int switcher_heart, StringBuilder builder, String switcher_more, int get_data) {
        builder.append(activity.getString(switcher_heart));
        builder.append(switcher_more);
        builder.append(activity.getString(get_data));
    }

    /**
     * RealmQuery.equalTo adds the condition to this same query, so ignoring its return still
     * narrows where; the field named seconds is compared with utils.getMonth(date).
     */
    public static void putDateSeconds(TimeUtils.DateUtils recorderConfig, Date date, RealmQuery where, String seconds) {
        where.equalTo(seconds, recorderConfig.getMonth(date));
    }

    /**
     * The field is compared with the value b.a.b.e.a.b derives from date.
     */
    public static void putWeekDate(Date date, RealmQuery where, String field) {
        where.equalTo(field, b.a.b.e.a.b(date));
    }

    /**
     * The caller's StringBuffer keeps both appends; the full content is returned.
     */
    public static String appendToBuffer(StringBuffer builder, String content, String switcher_duration) {
        builder.append(content);
        builder.append(switcher_duration);
        return builder.toString();
    }

    public static void applyWeekStatisColor(WeekStatisFragment fragment, AppSecurityParams.ColorProvider msg, ThemeTextView me) {
        int mLastAppearance = msg.getColor(fragment.getglobalTextColor1());
        me.setTextColor(mLastAppearance);
    }

    /**
     * The field named month is compared with utils.getYear(date), narrowing the passed query in
     * place.
     */
    public static void putDateMonth(TimeUtils.DateUtils recorderConfig, Date date, RealmQuery where, String month) {
        where.equalTo(month, recorderConfig.getYear(date));
    }

    /**
     * Narrows the query with the value b.a.b.e.a.f derives from date.
     */
    public static void putDateFraction(Date date, RealmQuery where, String url) {
        where.equalTo(url, b.a.b.e.a.f(date));
    }

    public static String appendIntChar(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * Narrows the query with utils.getDay(date) on the field named day_.
     */
    public static void putDateOffset(TimeUtils.DateUtils recorderConfig, Date date, RealmQuery where, String day_) {
        where.equalTo(day_, recorderConfig.getDay(date));
    }

    public static void showOptionsPicker(OptionsPickerBuilder builder, int theme_1, List dialog_, List dialog_1, List dialog_2) {
        // The background color must be set on the builder before build; the three lists are
        // supplied before show so the dialog opens populated.
        OptionsPickerView publishDialog = builder.setBgColor(theme_1).build();
        publishDialog.setNPicker(dialog_, dialog_1, dialog_2);
        publishDialog.show();
    }

    /**
     * bin.a runs first for its side effect; the b_2 built from s1 and size is returned, not
     * thrown.
     */
    public static com.cqkct.fundo.dfu.internal.exception.b_2 createDfuException(DfuBaseService bin, int fileName, String s, String s1, int size) {
        bin.a(fileName, s);
        return new com.cqkct.fundo.dfu.internal.exception.b_2(s1, size);
    }

    public static String appendIntString(StringBuilder builder, int value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static void setTextIntChar(ThemeTextView msg, String strTo, int strClickTo, char strCancel) {
        Intrinsics.checkNotNullExpressionValue(msg, strTo);
        // The leading empty string keeps this string concatenation, so setText receives text;
        // otherwise int plus char would add numerically and pick the int overload. Example: 5 and
        // '%' give "5%".
        msg.setText("" + strClickTo + strCancel);
    }

    /**
     * Narrows the query with the value b.a.b.e.a.k derives from date.
     */
    public static void putDateKey(Date date, RealmQuery where, String mNoNight) {
        where.equalTo(mNoNight, b.a.b.e.a.k(date));
    }

    public static String appendStringTwoChars(StringBuilder builder, String head, char end, char issigned) {
        builder.append(head);
        builder.append(end);
        builder.append(issigned);
        return builder.toString();
    }

    public static void setTextFromActivity(ThemeTextView msg, String strTo, GpsSportActivity activity, int here) {
        // The view is only null-checked; the activity's string for here replaces its text.
        Intrinsics.checkNotNullExpressionValue(msg, strTo);
        String title = activity.getString(here);
        msg.setText(title);
    }

    public static String appendTwoStrings(StringBuilder builder, String head, String head1) {
        builder.append(head);
        builder.append(head1);
        return builder.toString();
    }

    public static void setTextFromProvider(ThemeTextView msg, String strTo, ActionHelper.StringProvider activity, int here) {
        // Same as setTextFromActivity, but the string comes from the provider.
        Intrinsics.checkNotNullExpressionValue(msg, strTo);
        msg.setText(activity.getString(here));
    }

    /**
     * Same procedure as formatDecimalIntoHolder: the caller's DecimalFormat keeps the new
     * separator afterwards, and the result is shown in view.
     */
    public static void formatDecimalIntoView(Locale locale, String messge, char separatorCurrency, DecimalFormat decimalFormat, float averageHeartRate_1, String averageHeartRate, ThemeTextView view) {
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(locale);
        Intrinsics.checkNotNullExpressionValue(decimalFormatSymbols, messge);
        decimalFormatSymbols.setDecimalSeparator(separatorCurrency);
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        String arithmeticTitle = decimalFormat.format(Float.valueOf(averageHeartRate_1));
        Intrinsics.checkNotNullExpressionValue(arithmeticTitle, averageHeartRate);
        view.setText(arithmeticTitle);
    }

    public static String appendThreeStringsBuilder(StringBuilder num1, String aboutc, String eventBusC, String about0) {
        num1.append(aboutc);
        num1.append(eventBusC);
        num1.append(about0);
        return num1.toString();
    }

    /**
     * The view's current text goes first, then title, the activity string and at, so the builder
     * ends up holding all four.
     */
    public static void appendViewTextAndResource(ThemeTextView msg, String messge, StringBuilder builder, String title, RunningSettingActivity mActivity, int get_device_hardwareVersion, String at) {
        Intrinsics.checkNotNullExpressionValue(msg, messge);
        builder.append(msg.getText().toString());
        builder.append(title);
        builder.append(mActivity.getString(get_device_hardwareVersion));
        builder.append(at);
    }

    /**
     * The UUID's hyphenated text is appended and the builder's full content goes to x.
     */
    public static void logUuidBuilder(UUID suffix, StringBuilder builder) {
        String sQL = suffix.toString();
        builder.append(sQL);
        String ret = builder.toString();
        b.s.a.a.k1.a.x(ret);
    }

    public static String appendFourStringsBuilder(StringBuilder bg, String ported, String number, String aux, String error) {
        bg.append(ported);
        bg.append(number);
        bg.append(aux);
        bg.append(error);
        return bg.toString();
    }

    /**
     * The address is read from DeviceHolder when this runs and compared as a string on field.
     */
    public static void putBleAddress(RealmQuery where, String field) {
        String rRemove_Advice = DeviceHolder.getInstance().getDevice().getBleAddress();
        where.equalTo(field, rRemove_Advice);
    }

    /**
     * Same as logUuidBuilder, but the text is passed to n1.
     */
    public static void warnUuidBuilder(UUID suffix, StringBuilder builder) {
        String sQL = suffix.toString();
        builder.append(sQL);
        String ret = builder.toString();
        b.s.a.a.k1.a.n1(ret);
    }

    /**
     * Arrays.copyOf takes the first count arguments; a count larger than the array pads with
     * nulls, a negative one throws NegativeArraySizeException. Example: ["a","b","c"], count 2 and
     * "%s-%s" give "a-b".
     */
    public static String formatArgs(Object[] args, int count, String messge, String str) {
        String empty = String.format(messge, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(empty, str);
        return empty;
    }

    public static void putIntField(RealmQuery query, String paramName, int value, String field) {
        // paramName only names the query in the null check; the condition goes on field.
        Intrinsics.checkNotNullParameter(query, paramName);
        query.equalTo(field, value);
    }

    /**
     * Same text as logUuidBuilder; mole goes to y as a separate first argument.
     */
    public static void logUuidWithFlag(UUID suffix, StringBuilder builder, boolean mole) {
        String sQL = suffix.toString();
        builder.append(sQL);
        String ret = builder.toString();
        b.s.a.a.k1.a.y(mole, ret);
    }

    public static StringBuffer newStringBufferOf(String head) {
        return (new StringBuffer()).append(head);
    }

    /**
     * getAbsolutePath resolves a relative path against the current working directory.
     */
    public static void appendAbsolutePath(File inPath, String messge, StringBuilder builder) {
        Intrinsics.checkNotNullExpressionValue(inPath, messge);
        builder.append(inPath.getAbsolutePath());
    }

    public static void reportHexBuilder(byte[] content, StringBuilder builder, AppLogger.LogCallback cb) {
        // The builder receives the text b.a.b.e.e.a produces from content, and the callback gets
        // all of the builder.
        builder.append(b.a.b.e.e.a(content));
        String out = builder.toString();
        cb.log(out);
    }

    public static StringBuilder newStringBuilderOfChar(char head) {
        // Appending is needed because passing the char to the StringBuilder constructor would
        // treat it as an int capacity and leave the builder empty.
        return new StringBuilder().append(head);
    }

    /**
     * parent must be non-null; when no view with the id exists beneath it, requireNonNull throws a
     * NullPointerException with message s.
     */
    public static View findViewRequired(View parent, int mTitleBarView, String s) {
        Intrinsics.checkNotNull(parent);
        View mTitleBarView2 = parent.findViewById(mTitleBarView);
        Objects.requireNonNull(mTitleBarView2, s);
        return mTitleBarView2;
    }

    /**
     * Logs first, then compares; Intrinsics.areEqual is null-safe, true when both are null and
     * false when only one is.
     */
    public static boolean reportAndCompare(String str, String dataString, AppLogger.LogCallback cb, String return_home, String camera_list) {
        String out = str + dataString;
        cb.log(out);
        return Intrinsics.areEqual(return_home, camera_list);
    }

    /**
     * Subtracts start from what utils.getMonth reports for the calendar's instant: 7 and 2 give 5.
     */
    public static int computeDaySubtract(Calendar dateUtils, TimeUtils.DateUtils utils, int start) {
        int day2 = utils.getMonth(dateUtils.getTime());
        return day2 - start;
    }

    /**
     * printStackTrace writes to System.err; only e.toString() reaches H.
     */
    public static void logIoException(IOException e) {
        e.printStackTrace();
        b.s.a.a.k1.a.H(e.toString());
    }

    public static byte[] encodeBytes(byte size, byte current, byte[] bytes) {
        // A new g is created per call, so no state carries between encodings through this helper.
        return new g().a(size, current, bytes);
    }

    public static StringBuilder newStringBuilderWithInt(int perPageMaxCapcityValue, String entity_name) {
        // The int is the starting capacity, not content; only entity_name is appended.
        return new StringBuilder(perPageMaxCapcityValue).append(entity_name);
    }

    /**
     * The exception's toString is appended to the caller's builder, which stays modified, and the
     * whole text goes to H.
     */
    public static void logInterrupted(InterruptedException e, StringBuilder builder) {
        String formatedException = e.toString();
        builder.append(formatedException);
        String finale = builder.toString();
        b.s.a.a.k1.a.H(finale);
    }

    public static byte[] nextCommandBytes(AtomicInteger builder, byte[] but, byte[] progress) {
        // getAndIncrement returns the counter's current value and adds one atomically, so
        // concurrent callers each get a distinct number; a counter at 5 builds with 5 and is left
        // at 6.
        return com.kct.command.Utils.a(com.kct.command.f.a(builder.getAndIncrement(), but), progress);
    }

    /**
     * Only the view is checked; the returned builder is always empty.
     */
    public static StringBuilder newBuilderForView(ThemeTextView that, String last_lose_two_tip) {
        Intrinsics.checkNotNullExpressionValue(that, last_lose_two_tip);
        return new StringBuilder();
    }

    public static void logStringInt(String entity_name, int start) {
        String out = entity_name + start;
        b.s.a.a.k1.a.x(out);
    }

    /**
     * Applies the three settings to the chart and returns its X axis so the caller can continue
     * configuring it.
     */
    public static XAxis configureChart(BarChart data, int perPageMaxCapcityValue, boolean default_sport_record_record, boolean go, String messge) {
        data.setMaxVisibleValueCount(perPageMaxCapcityValue);
        data.setPinchZoom(default_sport_record_record);
        data.setDrawGridBackground(go);
        XAxis pref = data.getXAxis();
        Intrinsics.checkNotNullExpressionValue(pref, messge);
        return pref;
    }

    public static StringBuilder newBuilderWithText(ThemeTextView that, String messge, String arbitrary_cancel_current_version) {
        Intrinsics.checkNotNullExpressionValue(that, messge);
        return new StringBuilder().append(arbitrary_cancel_current_version);
    }

    public static void warnStringInt(String entity_name, int start) {
        String out = entity_name + start;
        b.s.a.a.k1.a.l1(out);
    }

    /**
     * The three ints are summed into one length for GetSuffix: 1, 2 and 3 request 6.
     */
    public static char[] charArrayOfSum(int a, int b, int c, SimpleCharStream stream) {
        return stream.GetSuffix(a + b + c);
    }

    public static StringBuilder newBuilderOfString(String paste_last_bracket_end) {
        return new StringBuilder().append(paste_last_bracket_end);
    }

    public static void errorStringInt(String entity_name, int end) {
        String out = entity_name + end;
        b.s.a.a.k1.a.n1(out);
    }

    /**
     * Sets the left axis label count without forcing it and returns the axis for further setup.
     */
    public static YAxis configureLeftAxis(BarChart chart, String message, int labelCount) {
        YAxis axisLeft = chart.getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(axisLeft, message);
        axisLeft.setLabelCount(labelCount);
        return axisLeft;
    }

    public static StringBuilder newBuilderStringIntString(String progress, int mIncomeLength, String currentZip) {
        return new StringBuilder().append(progress).append(mIncomeLength).append(currentZip);
    }

    /**
     * The text is head followed by updateUrl; BleManagerHandler.a receives the handler,
     * mCurrentFile and that text.
     */
    public static void sendHandlerMessage(String head, int updateUrl, BleManagerHandler handler, int mCurrentFile) {
        String out = head + updateUrl;
        BleManagerHandler.a(handler, mCurrentFile, out);
    }

    /**
     * The bar width is in x-axis value units, so 0.5 fills half the distance between adjacent x
     * values.
     */
    public static BarData createBarData(ArrayList dataSets, float barWidth) {
        BarData barData = new BarData(dataSets);
        barData.setBarWidth(barWidth);
        return barData;
    }

    public static StringBuilder newBuilderFiveParts(String end_comma_current_version, int areas, String now, int last_minute, String zero) {
        return new StringBuilder().append(end_comma_current_version).append(areas).append(now).append(last_minute).append(zero);
    }

    public static void reportStringInt(String entity_name, int long_seat, AppLogger.LogCallback cb) {
        String out = entity_name + long_seat;
        cb.log(out);
    }

    public static DataSet createDataSet(boolean firstOk, String firstMessage, boolean secondOk, String secondMessage, DataType dataType, int type, Device device, zza application, String streamName) {
        // Each checkState throws IllegalStateException with its message when false, checked in
        // order, so the DataSource is created only after both pass.
        Preconditions.checkState(firstOk, firstMessage);
        Preconditions.checkState(secondOk, secondMessage);
        return DataSet.create(new DataSource(dataType, type, device, application, streamName));
    }

    public static StringBuilder newBuilderLongParts(String ago, long history, String user) {
        return new StringBuilder().append(ago).append(history).append(user);
    }

    /**
     * Uses the platform log at debug level under tag.
     */
    public static void logDebugStringInt(String combine, int b, String tag) {
        String out = combine + b;
        android.util.Log.d(tag, out);
    }

    public static int copyBytesRange(int size, int offset, int maxLength, byte[] buffer, int mCurrentPosition, byte[] mFileData, int mIncomeLength) {
        // Copies at most maxLength bytes and no more than remain after offset. Example: size 100,
        // offset 90, maxLength 20 copy 10 and return 10. If offset exceeds size the length is
        // negative and arraycopy throws IndexOutOfBoundsException.
        int length = Math.min(maxLength, size - offset);
        System.arraycopy(buffer, mCurrentPosition, mFileData, mIncomeLength, length);
        return length;
    }

    public static StringBuilder newBuilderTwoParts(String mIncome2UrlSpeed, String currentZip) {
        return new StringBuilder().append(mIncome2UrlSpeed).append(currentZip);
    }

    /**
     * Same as logDebugStringInt but at error level.
     */
    public static void logErrorStringInt(String combine, int b, String tag) {
        String out = combine + b;
        android.util.Log.e(tag, out);
    }

    public static l.b_2 createDeviceCommand(int no) {
        // Creates a new b_2 and returns what a(no) yields on it.
        return new l.b_2().a(no);
    }

    public static StringBuilder newBuilderThreeParts(String internalConnect, String currentZip, String i) {
        return new StringBuilder().append(internalConnect).append(currentZip).append(i);
    }

    public static void logStringIntFlag(String head, int bp, boolean mole) {
        String out = head + bp;
        b.s.a.a.k1.a.y(mole, out);
    }

    /**
     * The logged text is mIncomeLength followed by string; the exception carries mIncome2UrlResult
     * and i and is returned, not thrown.
     */
    public static OtaException createOtaExceptionLogged(String mIncomeLength, int string, String mIncome2UrlResult, int i) {
        String out = mIncomeLength + string;
        b.s.a.a.k1.a.H(out);
        return new OtaException(mIncome2UrlResult, i);
    }

    public static StringBuilder newBuilderFiveStrings(String currentZip, String start, String below, String across, String appended) {
        return new StringBuilder().append(currentZip).append(start).append(below).append(across).append(appended);
    }

    /**
     * Sets the resolved text on view, then returns the fragment's cached view for mTopViewInfo.
     */
    public static View setTextAndFindFragmentView(OSportApplciation.ApplicationHolder holder, int anim_8_180, String messge, ThemeTextView view, TodaySpecificFragment fragment, int mTopViewInfo) {
        Context context = holder.getContext();
        String startRotateAnim = context.getResources().getString(anim_8_180);
        Intrinsics.checkNotNullExpressionValue(startRotateAnim, messge);
        view.setText(startRotateAnim);
        return fragment._$_findCachedViewById(mTopViewInfo);
    }

    public static OtaException createOtaException(String mIncomeLength, String mIncome2UrlResult, int i) {
        // Logs only mIncomeLength; the returned exception uses the other message and code.
        b.s.a.a.k1.a.H(mIncomeLength);
        return new OtaException(mIncome2UrlResult, i);
    }

    /**
     * Negative when date is before the current instant, zero when equal, positive when after.
     */
    public static int compareToNow(Date date) {
        Date second = new Date();
        return date.compareTo(second);
    }

    public static void pushExceptionToController(String src, com.kct.bluetooth.conn.a connection, ClockDialPushController striker) {
        // The Exception is created here, so its stack trace points at this helper, not at the
        // failure site.
        Exception e = new Exception(src);
        com.kct.bluetooth.conn.a.a(connection, striker, e);
    }

    /**
     * String.format uses the default locale and throws an IllegalFormatException when args do not
     * fit name.
     */
    public static OtaException createOtaExceptionFormatted(String name, Object[] args, String pwd, int port) {
        String str = String.format(name, args);
        b.s.a.a.k1.a.H(str);
        return new OtaException(pwd, port);
    }

    /**
     * head keeps the executed statement after the call; the returned builder is new and starts
     * with second.
     */
    public static StringBuilder appendAndExecSqlReturn(StringBuilder head, String end, String num, Database db, String second) {
        head.append(end);
        head.append(num);
        String sql = head.toString();
        db.execSQL(sql);
        return new StringBuilder().append(second);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does nothing at run time. The original
        // throwable, whatever its type, propagates unchanged, and callers write throw rethrow(e)
        // so the compiler sees that path end.
        throw (T) thrown;
    }
}
