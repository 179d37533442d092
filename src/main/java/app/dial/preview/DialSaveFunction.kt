package app.dial.preview

import com.vicpin.krealmextensions.d
import com.vicpin.krealmextensions.f
import com.vicpin.krealmextensions.h
import io.realm.Realm
import io.realm.RealmModel

/**
 * saveAll must be non-empty RealmModels, since first() throws on an empty collection. Only the
 * first element goes to h.
 */
class DialSaveFunction(val saveAll: Collection<*>) : (Realm) -> Unit {
    override fun invoke(realm: Realm) {
        if (h(saveAll.first() as RealmModel)) {
            f(saveAll, realm)
        }
        saveAll.forEach {
            if (d(it as RealmModel, realm)) {
                realm.p(it)
            }else {
                realm.o(it)
            }
        }
    }

}
