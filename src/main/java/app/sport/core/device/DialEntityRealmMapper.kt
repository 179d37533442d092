package app.sport.core.device

import com.dradanor.orunningplus.bean.ZdDialEntity
import io.realm.RealmQuery
import io.realm.Sort

/** The query of the dials the watch reported: all of them, in the order they were stored (by id). */
object DialEntityRealmMapper : (RealmQuery<ZdDialEntity>) -> Unit {
    override fun invoke(query: RealmQuery<ZdDialEntity>) {
        query.sort("id", Sort.ASCENDING)
    }
}
