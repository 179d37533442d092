// Stand-in for Kotlin-Realm-Extensions 2.x (com.vicpin.krealmextensions) under the names the app calls, over the io.realm stand-in.
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.annotations.PrimaryKey
import y.d.x_2

/** Marks a bean whose primary key the save functions number (the largest stored key plus one). */
@Target(AnnotationTarget.CLASS)
annotation class AutoIncrementPK

class RealmConfigStore {
    companion object b {
        private val configurations = HashMap<Class<*>, RealmConfiguration>()
        fun init(cls: Class<out RealmModel>, configuration: RealmConfiguration) { configurations[cls] = configuration }
        /** fetchConfiguration */
        fun a(cls: Class<out RealmModel>): RealmConfiguration? = configurations[cls]
    }
}

private fun realmOf(cls: Class<out RealmModel>) = RealmConfigStore.a(cls)?.let { Realm.getInstance(it) } ?: Realm.getDefaultInstance()
private fun primaryKey(cls: Class<*>) = cls.declaredFields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.apply { isAccessible = true }

/** save */
fun <T : RealmModel> a(t: T) = realmOf(t.javaClass).q {
    if (h(t)) f(listOf(t), it)
    if (d(t, it)) it.p(t) else it.o(t)
}
/** save */
fun <T : RealmModel> T.p() = a(this)
/** deleteAll */
fun <T : RealmModel> c(t: T) = realmOf(t.javaClass).where(t.javaClass).delete()
/** delete(query) */
fun <T : RealmModel> T.b(query: RealmQuery<T>.() -> Unit) = realmOf(javaClass).where(javaClass).apply(query).delete()
/** query */
fun <T : RealmModel> j(t: T, query: RealmQuery<T>.() -> Unit): List<T> = realmOf(t.javaClass).where(t.javaClass).apply(query).findAll()
fun <T : RealmModel> T.query(query: RealmQuery<T>.() -> Unit) = j(this, query)
fun <T : RealmModel> T.querySorted(fieldName: String, order: Sort, query: RealmQuery<T>.() -> Unit) = j(this) { query(this); p(fieldName, order) }
/** queryAll */
fun <T : RealmModel> k(t: T) = j(t) {}
/** queryFirst */
fun <T : RealmModel> l(t: T) = k(t).firstOrNull()
/** transaction */
fun Realm.q(action: (Realm) -> Unit) = action(this)
/** isAutoIncrementPK */
fun h(m: RealmModel) = m.javaClass.isAnnotationPresent(AutoIncrementPK::class.java)
/** hasPrimaryKey */
fun d(m: RealmModel, realm: Realm) = primaryKey(m.javaClass) != null
/** initPk: numbers the beans on from the largest stored key. */
fun f(c: Collection<*>, realm: Realm) {
    val first = c.first() as RealmModel
    val pk = primaryKey(first.javaClass)!!
    var next = realm.where(first.javaClass).findAll().maxOfOrNull { (pk.get(it) as Number).toLong() } ?: 0L
    c.forEach { next++; pk.set(it, if (pk.type == Int::class.javaPrimitiveType || pk.type == Int::class.javaObjectType) (next).toInt() else next) }
}

/** The library's facade, called by class name. */
object RealmExtensionsKt {
    @JvmStatic fun <T : RealmModel> j(t: T, query: RealmQuery<T>.() -> Unit) = com.vicpin.krealmextensions.j(t, query)
    @JvmStatic fun <T : RealmModel> l(t: T) = com.vicpin.krealmextensions.l(t)
    @JvmStatic fun <T : RealmModel> b(t: T, query: RealmQuery<T>.() -> Unit) = t.b(query)
    @JvmStatic fun <T : RealmModel> c(t: T) = com.vicpin.krealmextensions.c(t)
    @JvmStatic fun q(realm: x_2, action: (x_2) -> Unit) = realm.q(action)
}
