package com.dradanor.orunningplus.bean

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import java.util.Date

/** A weight reading synced from the watch (fields as AppRealmMigration defines them). */
open class WeightBean : RealmModel {
    @PrimaryKey var id = 0
    var macAddress: String? = null
    var weightValue = 0f
    var date: Date? = null
    var year = 0
    var month = 0
    var day = 0
    var hour = 0
    var minute = 0
    var week = 0
}
