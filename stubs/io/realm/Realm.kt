// Stand-in for Realm Java (io.realm): a store kept as one JSON file (Gson) per configuration in the app's files folder.
package io.realm

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import io.realm.annotations.PrimaryKey
import java.io.File
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Date

/**
 * Data lives in one JSON file that each call reads or rewrites whole, writes need no transaction,
 * and query results are detached copies, whereas Realm Java requires writes inside a transaction
 * and returns live, managed results.
 */
interface RealmModel

enum class Sort { ASCENDING, DESCENDING }

/** RealmList. */
class RealmList<E> : ArrayList<E>()

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}

class RealmConfiguration private constructor(internal val file: File, internal val schemaVersion: Long, internal val migration: RealmMigration?) {
    class Builder {
        private var version = 0L
        private var migration: RealmMigration? = null
        fun schemaVersion(version: Long) = apply { this.version = version }
        fun migration(migration: RealmMigration) = apply { this.migration = migration }
        fun build() = RealmConfiguration(File(Realm.filesDir, "default.realm"), version, migration)
    }
}

/** Each call reads the file, and each write saves it, so every instance sees the others' writes. */
class Realm private constructor(private val configuration: RealmConfiguration) {
    fun copyToRealmOrUpdate(obj: RealmModel) = edit { it.put(obj, true) }
    fun copyToRealm(obj: RealmModel) = edit { it.put(obj, false) }
    internal fun <E> where(cls: Class<E>) = RealmQuery(this, cls)
    internal fun read() = Store.load(configuration)
    internal fun edit(action: (Store) -> Unit) = read().also(action).save(configuration)

    companion object {
        internal var filesDir: File? = null
        private var default: RealmConfiguration? = null
        @JvmStatic fun init(context: Context) { filesDir = context.filesDir }
        @JvmStatic fun setDefaultConfiguration(configuration: RealmConfiguration) { default = configuration }
        @JvmStatic fun getInstance(configuration: RealmConfiguration) = Realm(configuration).also { it.read() }
        @JvmStatic fun getDefaultInstance() = getInstance(checkNotNull(default) { "No default RealmConfiguration" })
    }
}

class RealmQuery<E> internal constructor(private val realm: Realm, private val cls: Class<E>) {
    private val tests = ArrayList<(JsonObject) -> Boolean>()
    private var order: Comparator<JsonObject>? = null

    private fun equal(field: String, value: Any?) = apply {
        val v = Store.gson.toJsonTree(value)
        tests.add { (it.get(field) ?: JsonNull.INSTANCE) == v }
    }
    fun equalTo(field: String, value: String?) = equal(field, value)
    fun equalTo(field: String, value: Int?) = equal(field, value)
    fun equalTo(field: String, value: Boolean?) = equal(field, value)
    fun equalTo(field: String, value: Long?) = equal(field, value)
    fun lessThan(field: String, value: Date) = apply { tests.add { o -> o.get(field)?.takeIf { it.isJsonPrimitive }?.let { it.asLong < value.time } ?: false } }
    fun sort(field: String, sort: Sort) = apply {
        val up = compareBy<JsonObject> { (it.get(field) as? JsonPrimitive)?.run { if (isNumber) asDouble else if (isBoolean) asBoolean else asString } }
        order = if (sort == Sort.ASCENDING) up else up.reversed()
    }

    private fun rows(store: Store) = store.classes[cls.simpleName]?.objects.orEmpty().filter { o -> tests.all { it(o) } }
    internal fun findAll(): List<E> = rows(realm.read()).let { r -> order?.let { r.sortedWith(it) } ?: r }.map { Store.gson.fromJson(it, cls) }
    internal fun delete() = realm.edit { s -> rows(s).toSet().let { gone -> s.classes[cls.simpleName]?.objects?.removeAll(gone) } }
    fun greaterThanOrEqualTo(field: String, value: Date) = apply { tests.add { o -> o.get(field)?.takeIf { it.isJsonPrimitive }?.let { it.asLong >= value.time } ?: false } }
}

internal class Table(val fields: LinkedHashMap<String, String> = LinkedHashMap(), var primaryKey: String? = null,
                     val required: LinkedHashSet<String> = LinkedHashSet(), val objects: ArrayList<JsonObject> = ArrayList())

internal class Store(var version: Long = 0, val classes: LinkedHashMap<String, Table> = LinkedHashMap()) {
    fun save(c: RealmConfiguration) = c.file.writeText(gson.toJson(this))

    fun put(obj: Any, update: Boolean) {
        val t = classes.getOrPut(obj.javaClass.simpleName) { Table() }
        fieldsOf(obj.javaClass).forEach { f ->
            t.fields.putIfAbsent(f.name, (f.genericType as? ParameterizedType)?.let { "RealmList<${it.actualTypeArguments[0].typeName.substringAfterLast('.')}>" } ?: f.type.simpleName)
            if (f.isAnnotationPresent(PrimaryKey::class.java)) t.primaryKey = f.name
        }
        val row = gson.toJsonTree(obj).asJsonObject
        // Without update, a row whose primary key is already stored is added a second time, while
        // Realm's copyToRealm throws RealmPrimaryKeyConstraintException for it.
        t.primaryKey?.takeIf { update }?.let { pk -> t.objects.removeAll { it.get(pk) == row.get(pk) } }
        t.objects.add(row)
    }

    companion object {
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { d, _, _ -> JsonPrimitive(d.time) })
            .registerTypeAdapter(Date::class.java, JsonDeserializer<Date> { j: JsonElement, _, _ -> Date(j.asLong) })
            .disableHtmlEscaping().create()

        fun fieldsOf(cls: Class<*>): List<java.lang.reflect.Field> =
            generateSequence(cls) { it.superclass }.takeWhile { it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }.filter { it.modifiers and (Modifier.STATIC or Modifier.TRANSIENT) == 0 }.toList()

        /** A file older than the configuration is migrated on a dynamic view, then saved at the new version. */
        fun load(c: RealmConfiguration): Store {
            if (!c.file.exists()) return Store(c.schemaVersion)
            val s = gson.fromJson(c.file.readText(), Store::class.java)
            // A file at a higher version than the configuration loads as it is here, whereas Realm
            // Java refuses it with an IllegalArgumentException.
            if (s.version < c.schemaVersion) {
                val dynamic = DynamicRealm(s)
                c.migration?.migrate(dynamic, s.version, c.schemaVersion)
                dynamic.closed = true
                s.version = c.schemaVersion
                s.save(c)
            }
            return s
        }
    }
}
