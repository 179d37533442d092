/*
 * Per-object Realm migration functions chosen by an integer kind. Kind 0 writes 100.0f into
 * runningStride through the object's row, and kinds 1 and 2 copy dialId into dialId_temp as a
 * long. The companion holds one shared instance of each, and any other kind throws.
 */
package app.realm.migration

import io.realm.DynamicRealmObject
import io.realm.RealmObjectSchema

class FieldMigrator(val kind: Int) : RealmObjectSchema.Function {
    override fun apply(obj: DynamicRealmObject) {
        when (this.kind) {
            0 -> {
                // runningStride 默认值 100
                obj.proxyState.realm.checkIfValid()
                val columnIndex = obj.proxyState.row.getColumnIndex("runningStride")
                obj.proxyState.row.setFloat(columnIndex, 100.0f)
            }
            1 -> {
                obj.setLong("dialId_temp", obj.getLong("dialId"))
            }
            2 -> {
                obj.setLong("dialId_temp", obj.getLong("dialId"))
            }
            else -> throw NullPointerException()
        }
    }

    companion object {
         val RUNNING_STRIDE_FIX = FieldMigrator(0)
         val CUSTOM_DIAL_ID_FIX = FieldMigrator(1)
         val DIAL_ID_FIX = FieldMigrator(2)
    }
}
