// Stand-in for Realm Java's DynamicRealm, RealmSchema, RealmObjectSchema and DynamicRealmObject (the migration's dynamic view of the stored data).
package io.realm

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Only PRIMARY_KEY is offered here, while Realm's FieldAttribute also has INDEXED and REQUIRED.
 */
enum class FieldAttribute { PRIMARY_KEY }

class DynamicRealm internal constructor(store: Store) {
    internal var closed = false
    val schema = RealmSchema(this, store)
    fun checkIfValid() = check(!closed) { "This Realm instance has already been closed" }
}

class RealmSchema internal constructor(private val realm: DynamicRealm, private val store: Store) {
    fun contains(className: String) = className in store.classes
    fun create(className: String): RealmObjectSchema {
        require(className !in store.classes) { "Class already exists: $className" }
        return RealmObjectSchema(realm, Table().also { store.classes[className] = it })
    }
    fun get(className: String) = store.classes[className]?.let { RealmObjectSchema(realm, it) }
    fun remove(className: String) { store.classes.remove(className) }
}

/** One stored class. */
class RealmObjectSchema internal constructor(private val realm: DynamicRealm, private val table: Table) {
    interface Function {
        fun apply(obj: DynamicRealmObject)
    }

    private fun field(name: String) = require(name in table.fields) { "Field name doesn't exist on object '$name'" }

    private fun add(name: String, type: String) = apply {
        require(name !in table.fields) { "Field already exists in '$name'" }
        table.fields[name] = type
        table.objects.forEach {
            when {
                type.startsWith("RealmList") -> it.add(name, JsonArray())
                type == "boolean" -> it.addProperty(name, false)
                type in listOf("int", "long", "float", "double", "short", "byte") -> it.addProperty(name, 0)
            }
        }
    }

    fun addField(name: String, type: Class<*>, vararg attributes: FieldAttribute) = add(name, type.simpleName).also { if (FieldAttribute.PRIMARY_KEY in attributes) table.primaryKey = name }
    fun addRealmListField(name: String, type: Class<*>) = add(name, "RealmList<${type.simpleName}>")
    fun setRequired(name: String, required: Boolean) = apply { field(name); if (required) table.required.add(name) else table.required.remove(name) }
    fun transform(function: Function) = apply { table.objects.forEach { function.apply(DynamicRealmObject(realm, table, it)) } }
    fun removeField(name: String) = apply {
        field(name)
        table.fields.remove(name); table.required.remove(name)
        if (table.primaryKey == name) table.primaryKey = null
        table.objects.forEach { it.remove(name) }
    }
    fun renameField(from: String, to: String) = apply {
        field(from)
        require(to !in table.fields) { "Field already exists in '$to'" }
        table.fields[to] = table.fields.remove(from)!!
        if (table.required.remove(from)) table.required.add(to)
        if (table.primaryKey == from) table.primaryKey = to
        table.objects.forEach { o -> o.remove(from)?.let { o.add(to, it) } }
    }
}

/** proxyState holds the realm and the row. */
class DynamicRealmObject internal constructor(realm: DynamicRealm, table: Table, private val row: JsonObject) {
    @JvmField val proxyState = ProxyState(realm, Row(table, row))

    fun getLong(field: String): Long = requireNotNull(row.get(field)) { "Illegal Argument: Field not found: $field" }.asLong
    fun setLong(field: String, value: Long) = row.addProperty(field, value)

    class ProxyState internal constructor(@JvmField val realm: DynamicRealm, @JvmField val row: Row)

    class Row internal constructor(private val table: Table, private val row: JsonObject) {
        fun getColumnIndex(name: String): Long = table.fields.keys.indexOf(name).toLong()
        fun setFloat(column: Long, value: Float) = row.addProperty(table.fields.keys.elementAt(column.toInt()), value)
    }
}
