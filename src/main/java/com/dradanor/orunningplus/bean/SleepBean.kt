package com.dradanor.orunningplus.bean

import io.realm.RealmModel
import java.util.Date

/** One sleep segment synced from the watch: its start and hour, its mode (0 awake, 1 light, 2 deep) and minutes, and the night's light and deep minutes up to it. */
open class SleepBean : RealmModel {
    var macAddress: String? = null
    var date: Date? = null
    var hour = 0
    var sleepMode = 0
    var subTime = 0
    var light = 0
    var deep = 0
}
