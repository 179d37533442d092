package com.dradanor.orunningplus.bean

import io.realm.RealmModel

/** A blood oxygen reading synced from the watch for a day; isHistory marks one from an earlier sync. */
open class BloodOxygenBean : RealmModel {
    var macAddress: String? = null
    var isHistory = false
    var year = 0
    var month = 0
    var day = 0
    var bloodOxygen = 0
}
