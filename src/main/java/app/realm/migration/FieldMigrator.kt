package app.realm.migration

import io.realm.DynamicRealmObject
import y.d.h0_2

class FieldMigrator(val kind: Int) : h0_2.c {
    override fun a(obj: DynamicRealmObject) {
        // Kinds 1 and 2 share one body. Any other kind throws NullPointerException, so only the
        // three companion instances are usable.
        when (this.kind) {
            0 -> {
                // runningStride 默认值 100
                obj.a_4.f.a()
                val columnIndex = obj.a_4.d.getColumnIndex("runningStride")
                obj.a_4.d.k(columnIndex, 100.0f)
            }
            1 -> {
                obj.j("dialId_temp", obj.i("dialId"))
            }
            2 -> {
                obj.j("dialId_temp", obj.i("dialId"))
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
