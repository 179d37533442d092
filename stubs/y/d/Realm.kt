// Stand-in for Realm Java's classes under the obfuscated names the app calls (y.d = io.realm), over the io.realm stand-in's store.
package y.d

import com.google.gson.JsonArray
import io.realm.DynamicRealmObject
import io.realm.RealmSchema
import io.realm.Store
import io.realm.Table

typealias x_2 = io.realm.Realm

/** RealmList. */
class c0_2<E> : ArrayList<E>()

/** RealmMigration: migrate(realm, oldVersion, newVersion). */
interface d0_2 {
    fun a(realm: i, oldVersion: Long, newVersion: Long)
}

/** FieldAttribute. */
enum class j { PRIMARY_KEY }

/** DynamicRealm: g() is getSchema(), a() is checkIfValid(). */
class i internal constructor(store: Store) {
    internal var closed = false
    private val schema = RealmSchema(this, store)
    fun g() = schema
    fun a() = check(!closed) { "This Realm instance has already been closed" }
}

/** RealmObjectSchema over one stored class: a addField, b addRealmListField, l setRequired, m transform, k renameField, j removeField. */
class h0_2 internal constructor(private val realm: i, private val table: Table) {
    /** RealmObjectSchema.Function. */
    interface c {
        fun a(obj: DynamicRealmObject)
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

    fun a(name: String, type: Class<*>, vararg attributes: j) = add(name, type.simpleName).also { if (j.PRIMARY_KEY in attributes) table.primaryKey = name }
    fun b(name: String, type: Class<*>) = add(name, "RealmList<${type.simpleName}>")
    fun l(name: String, required: Boolean) = apply { field(name); if (required) table.required.add(name) else table.required.remove(name) }
    fun m(function: c) = apply { table.objects.forEach { function.a(DynamicRealmObject(realm, table, it)) } }
    fun j(name: String) = apply {
        field(name)
        table.fields.remove(name); table.required.remove(name)
        if (table.primaryKey == name) table.primaryKey = null
        table.objects.forEach { it.remove(name) }
    }
    fun k(from: String, to: String) = apply {
        field(from)
        require(to !in table.fields) { "Field already exists in '$to'" }
        table.fields[to] = table.fields.remove(from)!!
        if (table.required.remove(from)) table.required.add(to)
        if (table.primaryKey == from) table.primaryKey = to
        table.objects.forEach { o -> o.remove(from)?.let { o.add(to, it) } }
    }
}
