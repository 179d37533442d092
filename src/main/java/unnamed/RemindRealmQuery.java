package unnamed;

import com.dradanor.orunningplus.bean.RemindBean;

import io.realm.RealmQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * obj must be a RealmQuery of RemindBean. Every value is read from remind when invoked, not when
 * built.
 */
public final class RemindRealmQuery extends Lambda implements Function1 {
    // 1 also matches the open state
    public final int mode;
    public final Object remind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
            } else {
                RealmQuery<RemindBean> realmQuery = (RealmQuery)obj;
                realmQuery.g("bleMac", ((RemindBean)this.remind).getBleMac());
                realmQuery.e("type", ((RemindBean)this.remind).getType());
                realmQuery.c("open", ((RemindBean)this.remind).getOpen());
                realmQuery.e("startHour", ((RemindBean)this.remind).getStartHour());
                realmQuery.e("startMinute", ((RemindBean)this.remind).getStartMinute());
                realmQuery.g("repeat", ((RemindBean)this.remind).getRepeat());
                return Unit.INSTANCE;
            }
        } else {
            // Mode 0 passes the same fields minus open, so two reminders that differ only in that
            // flag get the same arguments.
            RealmQuery<RemindBean> realmQuery = (RealmQuery)obj;
            realmQuery.g("bleMac", ((RemindBean)this.remind).getBleMac());
            realmQuery.e("type", ((RemindBean)this.remind).getType());
            realmQuery.e("startHour", ((RemindBean)this.remind).getStartHour());
            realmQuery.e("startMinute", ((RemindBean)this.remind).getStartMinute());
            realmQuery.g("repeat", ((RemindBean)this.remind).getRepeat());
            return Unit.INSTANCE;
        }
    }

    public RemindRealmQuery(int i, Object obj) {
        super(1);
        this.mode = i;
        this.remind = obj;
    }
}
