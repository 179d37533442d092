package com.dradanor.orunningplus.bean

/** One day of the running plan: its date. */
class PlanDayItemBean {
    var year = 0
    var month = 0
    var day = 0
}
