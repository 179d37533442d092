/*
 * Adds filter conditions to the Realm query passed in as obj, narrowing records to the connected
 * device's BLE address and one calendar day. The mode, fixed at construction, picks one of four
 * condition sets, and modes 1 and 2 also sort by date. Calls mutate the given query and return
 * Unit, so callers keep using their own query afterwards. Modes 0 and 3 split the day with
 * CalendarUtils, while modes 1 and 2 use TimeUtils.
 */
package com.dradanor.orunningplus.function.main.icTodaySpecific;

import app.common.time.CalendarUtils;
import app.device.DeviceHolder;
import app.config.util.TimeUtils;

import com.dradanor.orunningplus.function.main.icTodaySpecific.IcTodaySpecificFragment;

import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * obj must be a RealmQuery. The argument is an IcTodaySpecificFragment in modes 0, 2 and 3 and a
 * Date in mode 1.
 */
public final class IcTodayRealmQuery extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke. Only values 0 to 3 are handled.
     */
    public final int mode;
    /**
     * Cast in invoke to the type the mode expects, so a mismatched argument fails with
     * ClassCastException when the function runs, not when it is built.
     */
    public final Object argument;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch repeats the device filter itself instead of sharing it, so a change to that
        // filter must be made in all four.
        int i = this.mode;
        // Only modes 1 and 2 pass this, paired with the date field.
        Sort sort = Sort.DESCENDING;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any mode other than 0 to 3 throws a NullPointerException.
                        throw null;
                    } else {
                        RealmQuery realmQuery = (RealmQuery)obj;
                        // The BLE address is looked up on every call, so the query matches
                        // whichever device DeviceHolder holds at that moment.
                        String bleAddress = DeviceHolder.getInstance().getDevice().getBleAddress();
                        realmQuery.equalTo("macAddress", bleAddress);
                        // Modes 0 and 3 pass identical arguments, including isHistory false, which
                        // modes 1 and 2 omit.
                        realmQuery.equalTo("isHistory", Boolean.FALSE);
                        // currentDate is read separately for year, month and day, each time at
                        // invoke time.
                        realmQuery.equalTo("year", CalendarUtils.yearOf(((IcTodaySpecificFragment)this.argument).currentDate));
                        realmQuery.equalTo("month", CalendarUtils.monthOf(((IcTodaySpecificFragment)this.argument).currentDate));
                        realmQuery.equalTo("day", CalendarUtils.dayOf(((IcTodaySpecificFragment)this.argument).currentDate));
                        // Unit is returned because the useful effect is the conditions added to
                        // realmQuery, not a value.
                        return Unit.INSTANCE;
                    }
                } else {
                    RealmQuery realmQuery = (RealmQuery)obj;
                    // The sort is added before the equality filters, and both end up on the same
                    // query object.
                    realmQuery.sort("date", sort);
                    String bleAddress = DeviceHolder.getInstance().getDevice().getBleAddress();
                    realmQuery.equalTo("macAddress", bleAddress);
                    TimeUtils.Companion timeUtils = TimeUtils.Companion;
                    // Mode 2 differs from mode 1 only in reading the date from the fragment
                    // instead of a Date argument.
                    realmQuery.equalTo("year", timeUtils.getYear(((IcTodaySpecificFragment)this.argument).currentDate));
                    realmQuery.equalTo("month", timeUtils.getMonth(((IcTodaySpecificFragment)this.argument).currentDate));
                    realmQuery.equalTo("day", timeUtils.getDay(((IcTodaySpecificFragment)this.argument).currentDate));
                    return Unit.INSTANCE;
                }
            } else {
                RealmQuery realmQuery = (RealmQuery)obj;
                realmQuery.sort("date", sort);
                String bleAddress = DeviceHolder.getInstance().getDevice().getBleAddress();
                realmQuery.equalTo("macAddress", bleAddress);
                TimeUtils.Companion timeUtils = TimeUtils.Companion;
                // Year, month and day are three separate equalTo conditions, so a record must
                // match all three to be kept.
                realmQuery.equalTo("year", timeUtils.getYear((Date)this.argument));
                realmQuery.equalTo("month", timeUtils.getMonth((Date)this.argument));
                realmQuery.equalTo("day", timeUtils.getDay((Date)this.argument));
                return Unit.INSTANCE;
            }
        } else {
            RealmQuery realmQuery = (RealmQuery)obj;
            String bleAddress = DeviceHolder.getInstance().getDevice().getBleAddress();
            realmQuery.equalTo("macAddress", bleAddress);
            realmQuery.equalTo("isHistory", Boolean.FALSE);
            realmQuery.equalTo("year", CalendarUtils.yearOf(((IcTodaySpecificFragment)this.argument).currentDate));
            realmQuery.equalTo("month", CalendarUtils.monthOf(((IcTodaySpecificFragment)this.argument).currentDate));
            realmQuery.equalTo("day", CalendarUtils.dayOf(((IcTodaySpecificFragment)this.argument).currentDate));
            return Unit.INSTANCE;
        }
    }

    /**
     * Neither value is checked here, so an unknown mode or a wrong argument type only fails when
     * invoke runs.
     */
    public IcTodayRealmQuery(int i, Object obj) {
        // Arity 1 matches Function1.
        super(1);
        this.mode = i;
        this.argument = obj;
    }
}
