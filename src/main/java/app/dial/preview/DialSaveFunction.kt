package app.dial.preview

import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import io.realm.Realm
import io.realm.RealmModel

/**
 * saveAll must be non-empty RealmModels, since first() throws on an empty collection. Only the
 * first element goes to isAutoIncrementPK.
 */
class DialSaveFunction(val saveAll: Collection<*>) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        if ((saveAll.first() as RealmModel).isAutoIncrementPK()) {
            saveAll.initPk(realm)
        }
        saveAll.forEach {
            if ((it as RealmModel).hasPrimaryKey(realm)) {
                realm.copyToRealmOrUpdate(it)
            }else {
                realm.copyToRealm(it)
            }
        }
    }

}
