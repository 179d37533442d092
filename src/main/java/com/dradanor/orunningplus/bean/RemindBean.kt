package com.dradanor.orunningplus.bean

import io.realm.RealmModel

/** A reminder of the paired watch (a Realm bean): type code, on/off, start time, repeat days Monday..Sunday as "0"/"1". */
class RemindBean : RealmModel {
    var bleMac: String? = null
    var type = 0
    var open = true
    var startHour = 0
    var startMinute = 0
    var repeat = "0000000"
}
