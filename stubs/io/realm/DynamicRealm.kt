// Stand-in for Realm Java's RealmSchema and DynamicRealmObject (the migration's dynamic view of the stored data).
package io.realm

import com.google.gson.JsonObject
import y.d.h0_2
import y.d.i as DynamicRealm

/** c contains, d create, e get, l remove. */
class RealmSchema internal constructor(private val realm: DynamicRealm, private val store: Store) {
    fun c(className: String) = className in store.classes
    fun d(className: String): h0_2 {
        require(className !in store.classes) { "Class already exists: $className" }
        return h0_2(realm, Table().also { store.classes[className] = it })
    }
    fun e(className: String) = store.classes[className]?.let { h0_2(realm, it) }
    fun l(className: String) { store.classes.remove(className) }
}

/** i getLong, j setLong; a_4 is its proxy state: f the realm (a() = checkIfValid), d the row. */
class DynamicRealmObject internal constructor(realm: DynamicRealm, table: Table, private val row: JsonObject) {
    @JvmField val a_4 = ProxyState(realm, Row(table, row))

    fun i(field: String): Long = requireNotNull(row.get(field)) { "Illegal Argument: Field not found: $field" }.asLong
    fun j(field: String, value: Long) = row.addProperty(field, value)

    class ProxyState internal constructor(@JvmField val f: DynamicRealm, @JvmField val d: Row)

    /** getColumnIndex(name), k = setFloat(column, value). */
    class Row internal constructor(private val table: Table, private val row: JsonObject) {
        fun getColumnIndex(name: String): Long = table.fields.keys.indexOf(name).toLong()
        fun k(column: Long, value: Float) = row.addProperty(table.fields.keys.elementAt(column.toInt()), value)
    }
}
