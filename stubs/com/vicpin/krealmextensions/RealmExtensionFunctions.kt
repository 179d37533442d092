// Stand-in for Kotlin-Realm-Extensions 2.x (com.vicpin.krealmextensions) under the names the app calls, over the io.realm stand-in.
@file:JvmName("RealmExtensionsKt")
package com.vicpin.krealmextensions

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.Sort
import io.realm.annotations.PrimaryKey

/** Marks a bean whose primary key the save functions number (the largest stored key plus one). */
@Target(AnnotationTarget.CLASS)
annotation class AutoIncrementPK

/**
 * Writes here run straight on the store with no transaction, whereas the library's transaction()
 * runs the block inside executeTransaction on the Realm.
 */
class RealmConfigStore {
    companion object {
        private val configurations = HashMap<Class<*>, RealmConfiguration>()
        fun init(cls: Class<out RealmModel>, configuration: RealmConfiguration) { configurations[cls] = configuration }
        fun fetchConfiguration(cls: Class<out RealmModel>): RealmConfiguration? = configurations[cls]
    }
}

private fun realmOf(cls: Class<out RealmModel>) = RealmConfigStore.fetchConfiguration(cls)?.let { Realm.getInstance(it) } ?: Realm.getDefaultInstance()
private fun primaryKey(cls: Class<*>) = cls.declaredFields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.apply { isAccessible = true }

fun <T : RealmModel> T.save() = realmOf(javaClass).transaction {
    if (isAutoIncrementPK()) listOf(this).initPk(it)
    if (hasPrimaryKey(it)) it.copyToRealmOrUpdate(this) else it.copyToRealm(this)
}
fun <T : RealmModel> T.deleteAll() = realmOf(javaClass).where(javaClass).delete()
fun <T : RealmModel> T.delete(query: RealmQuery<T>.() -> Unit) = realmOf(javaClass).where(javaClass).apply(query).delete()
fun <T : RealmModel> T.query(query: RealmQuery<T>.() -> Unit): List<T> = realmOf(javaClass).where(javaClass).apply(query).findAll()
fun <T : RealmModel> T.querySorted(fieldName: String, order: Sort, filter: RealmQuery<T>.() -> Unit) = query { filter(); sort(fieldName, order) }
fun <T : RealmModel> T.queryAll() = query {}
fun <T : RealmModel> T.queryFirst() = queryAll().firstOrNull()
fun Realm.transaction(action: (Realm) -> Unit) = action(this)
fun RealmModel.isAutoIncrementPK() = javaClass.isAnnotationPresent(AutoIncrementPK::class.java)
fun RealmModel.hasPrimaryKey(realm: Realm) = primaryKey(javaClass) != null
/** Numbers the beans on from the largest stored key. */
fun Collection<*>.initPk(realm: Realm) {
    val first = first() as RealmModel
    val pk = primaryKey(first.javaClass)!!
    var next = realm.where(first.javaClass).findAll().maxOfOrNull { (pk.get(it) as Number).toLong() } ?: 0L
    forEach { next++; pk.set(it, if (pk.type == Int::class.javaPrimitiveType || pk.type == Int::class.javaObjectType) (next).toInt() else next) }
}
