package com.dradanor.orunningplus.bean

import io.realm.RealmModel
import java.util.Date

/** One sport record synced from the watch (a Realm bean): when, how long (seconds), how far (km), calories (kcal). */
open class SportBean(
    var date: Date? = null,
    var sportTime: Int = 0,
    var distance: Float = 0f,
    var calories: Float = 0f
) : RealmModel {
    override fun toString() = "SportBean(date=$date, sportTime=$sportTime, distance=$distance, calories=$calories)"
}
