/*
 * Adds equality conditions to a Realm query on RemindBean, taken from the given reminder's bleMac,
 * type, startHour, startMinute and repeat fields. Mode 1 also requires the open field to match,
 * and any other mode throws. Called as a one-argument Kotlin function, it changes the passed query
 * in place and returns Unit.
 */
package com.dradanor.orunningplus.function.main.remind;

import com.dradanor.orunningplus.bean.RemindBean;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemindRealmQuery extends Lambda implements Function1 {
    // 1 also matches the open state
    public final int mode;
    /**
     * Field values are read from this reminder at each call.
     */
    public final RemindBean remind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                // The argument must be a RealmQuery, or the cast throws ClassCastException.
                RealmQuery<RemindBean> realmQuery = (RealmQuery)obj;
                // Each equalTo adds a condition to the same query object, so all conditions must
                // hold; the return values are not needed.
                realmQuery.equalTo("bleMac", this.remind.getBleMac());
                realmQuery.equalTo("type", this.remind.getType());
                realmQuery.equalTo("open", this.remind.getOpen());
                realmQuery.equalTo("startHour", this.remind.getStartHour());
                realmQuery.equalTo("startMinute", this.remind.getStartMinute());
                realmQuery.equalTo("repeat", this.remind.getRepeat());
                return Unit.INSTANCE;
            }
        } else {
            RealmQuery<RemindBean> realmQuery = (RealmQuery)obj;
            realmQuery.equalTo("bleMac", this.remind.getBleMac());
            realmQuery.equalTo("type", this.remind.getType());
            realmQuery.equalTo("startHour", this.remind.getStartHour());
            realmQuery.equalTo("startMinute", this.remind.getStartMinute());
            realmQuery.equalTo("repeat", this.remind.getRepeat());
            return Unit.INSTANCE;
        }
    }

    public RemindRealmQuery(int mode, RemindBean remind) {
        // Declares an arity of one for the Kotlin function type.
        super(1);
        this.mode = mode;
        this.remind = remind;
    }
}
