package app.realm.migration

import app.util.AppLogger
import java.util.Date
import y.d.d0_2
import y.d.i
import y.d.j

/**
 * realm升级
 */
class AppRealmMigration : d0_2 {

    /**
     * Each block tests myOldVersion after the blocks above have raised it by one, so one call
     * walks every step from oldVersion upward in order. With oldVersion 9, the blocks for 9, 10,
     * 11, 12, 13 and 14 all run. newVersion is never compared. Blocks must stay in ascending
     * order, because each one only sees the counter left by those above it.
     */
    override fun a(realm: i, oldVersion: Long, newVersion: Long) {
        // A copy, since Kotlin parameters are read-only; the log lines below still print the
        // untouched oldVersion and newVersion.
        var myOldVersion = oldVersion

        val schema = realm.g()

        //v1 -> v2
        if (myOldVersion == 1L) {
            // This step has no try, so an exception here leaves a() before any later step runs.
            // The same holds for the other untried steps below.
            schema.d("ECGBean")
                .a("macAddress", String::class.java)
                .a("date", Date::class.java)
                .a("dateStr", String::class.java)
                .a("ecgDataArr", String::class.java)
                .a("ppgDataArr", String::class.java)
                .a("ecgHR", Int::class.javaPrimitiveType!!)
                .a("ecgSBP", Int::class.javaPrimitiveType!!)
                .a("ecgDBP", Int::class.javaPrimitiveType!!)
                .a("healthHrvIndex", Int::class.javaPrimitiveType!!)
                .a("healthFatigueIndex", Int::class.javaPrimitiveType!!)
                .a("healthLoadIndex", Int::class.javaPrimitiveType!!)
                .a("healthBodyIndex", Int::class.javaPrimitiveType!!)
                .a("healtHeartIndex", Int::class.javaPrimitiveType!!)
            myOldVersion += 1

        }
        if (myOldVersion == 2L) {
            try {
                // With ?., a null result skips the call with no exception and no log line.
                schema.e("UserInfo")?.a("stride", Float::class.javaPrimitiveType!!)
            } catch (e: Exception) {
                e.printStackTrace()
                // Logs the original oldVersion and newVersion, not the counter, so the text alone
                // does not show which step failed.
                AppLogger.log("UserInfo 添加属性失败  ${oldVersion} ${newVersion}")
            }
            // The counter advances even when the try above caught an exception, so a failed step
            // never blocks the later ones.
            myOldVersion += 1
        }

        if (myOldVersion == 3L) {
            try {
                schema.e("UserInfo")?.let {
                    it.a("runningStride", Float::class.javaPrimitiveType!!)
                        .m(FieldMigrator.RUNNING_STRIDE_FIX)
                        .k("stride", "walkingStride")
                }

            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.log("UserInfo 添加属性失败  ${oldVersion} ${newVersion}")
            }
            myOldVersion += 1

        }


        if (myOldVersion == 4L) {
            if (!schema.c("ContactBean")) {
                schema.d("ContactBean")
                    .a("contactName", String::class.java)
                    .a("contactPhone", String::class.java)
            }
            myOldVersion += 1
        }
        if (myOldVersion == 5L) {

            if (schema.c("ContactBean")) {

                try {
                    // Every call in this chain is guarded by ?., so one null ends the chain
                    // quietly.
                    schema.e("ContactBean")
                        ?.a("contactPhoto", String::class.java)
                        ?.a("lastName", String::class.java)
                        ?.a("firstName", String::class.java)
                        ?.a("reserve", String::class.java)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("ContactBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            myOldVersion += 1
        }
        if (myOldVersion == 6L) {
            if (!schema.c("GoogleDirveSynBean")) {
                // In Kotlin, Int::class.java and Boolean::class.java give the primitive int and
                // boolean, the same as the javaPrimitiveType used on the other fields.
                schema.d("GoogleDirveSynBean")
                    .a("id", Long::class.javaPrimitiveType!!, j.PRIMARY_KEY)
                    .a("date", Date::class.java)
                    .a("google_id", String::class.java)
                    .a("step_num", Int::class.javaPrimitiveType!!)
                    .a("sleep_num", Int::class.javaPrimitiveType!!)
                    .a("heartRate_num", Int::class.javaPrimitiveType!!)
                    .a("bodyTemp_num", Int::class.javaPrimitiveType!!)
                    .a("bloodPressure_num", Int::class.javaPrimitiveType!!)
                    .a("bloodOxygen_num", Int::class.javaPrimitiveType!!)
                    .a("activity_num", Int::class.javaPrimitiveType!!)
                    .a("db_version", String::class.java)
                    .a("json_version", String::class.java)
                    .a("backup_state", Int::class.java)
                    .a("backup_result", Int::class.java)
                    .a("errorMessage", String::class.java)
                    .a("sync_day_type", Int::class.java)
                    .a("sync_enable", Boolean::class.java)
            }
            myOldVersion += 1
        }
        // Prints the counter after the steps up to 6. For oldVersion 3 it logs 7. For oldVersion 8
        // it logs 8, because no block above has matched yet.
        AppLogger.log("migrate:oldVer = $myOldVersion")

        // 添加背景色
        if (myOldVersion == 7L) {

            if (!schema.c("DataColorBean")) {

                try {
                    schema.d("DataColorBean")
                        .a("imagePath", String::class.java)
                        .a("themeName", String::class.java)
                        .a("imageName", String::class.java)
                        .a("navBackColor", String::class.java)
                        .a("navTextColor", String::class.java)
                        .a("navImageColor", String::class.java)
                        .a("changeImageColor", String::class.java)
                        .a("lightWhiteBackColor", String::class.java)
                        .a("grayTextColor", String::class.java)
                        .a("globalTextColor", String::class.java)
                        .a("homeCellBackColor", String::class.java)
                        .a("mainColor", String::class.java)
                        .a("tabbarBackgroundColor", String::class.java)
                        .a("tabbarSelectColor", String::class.java)
                        .a("tabbarUnselectColor", String::class.java)
                        .b("backGroundColorLists", String::class.java)
                        .l("backGroundColorLists", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("ColorBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            myOldVersion += 1
        }

        // Step 10 defines ZdDialInfo again with Long lists, so a field change here needs checking
        // against that definition.
        if (myOldVersion == 8L) { // 数字盘信息
            if (!schema.c("ZdDialEntity")) {
                schema.d("ZdDialEntity")
                    .a("id", Long::class.javaPrimitiveType!!, j.PRIMARY_KEY)
                    .a("macAddress", String::class.java)
                    .a("userId", String::class.java)
                    .a("dialId", Int::class.javaPrimitiveType!!)
                    .a("dialPreViewImg", String::class.java)
                    .a("dialType", Int::class.javaPrimitiveType!!)

            }

            // 自定义盘
            if (!schema.c("ZdDialCustomEntity")) {
                schema.d("ZdDialCustomEntity")
                    .a("id", Long::class.javaPrimitiveType!!, j.PRIMARY_KEY)
                    .a("macAddress", String::class.java)
                    .a("userId", String::class.java)
                    .a("dialId", Int::class.javaPrimitiveType!!)
                    .a("screenType", Int::class.javaPrimitiveType!!)
                    .a("dialPreViewImg", String::class.java)
                    .b("dialElements", Int::class.javaPrimitiveType!!)
                    .a("dialElementsCount", Int::class.javaPrimitiveType!!)
                    .a("dialElementsTextColor", Int::class.javaPrimitiveType!!)
                    .a("dialBgImg", String::class.java)
                    .a("dialScaleSerialImg", Int::class.javaPrimitiveType!!)
                    .a("dialPointerSerialImg", Int::class.javaPrimitiveType!!)
                    .a("dialPointerSecondColor", Int::class.javaPrimitiveType!!)
                    .a("dialNumberColor", Int::class.javaPrimitiveType!!)
                    .a("dialDesignFilePath", String::class.java)
                    .a("isPointer", Boolean::class.java)
            }

            // 数字盘信息总表
            if (!schema.c("ZdDialInfo")) {
                schema.d("ZdDialInfo")
                    .a("id", Long::class.javaPrimitiveType!!, j.PRIMARY_KEY)
                    .a("macAddress", String::class.java)
                    .a("dialCount", Int::class.javaPrimitiveType!!)
                    .a("dialCustomizeCount", Int::class.javaPrimitiveType!!)
                    .a("dialPrefabCount", Int::class.javaPrimitiveType!!)
                    .b("dialCustomizeList", Int::class.javaPrimitiveType!!)
                    .l("dialCustomizeList", true)
                    .b("dialPrefabList", Int::class.javaPrimitiveType!!)
                    .l("dialPrefabList", true)
                    .a("dialId", Int::class.javaPrimitiveType!!)
                    .a("screenType", Int::class.javaPrimitiveType!!)
                    .a("dialWidth", Int::class.javaPrimitiveType!!)
                    .a("dialHeight", Int::class.javaPrimitiveType!!)
            }
            myOldVersion += 1
        }

        if (myOldVersion == 9L) {

            if (schema.c("ZdDialCustomEntity")) {

                try {
                    schema.e("ZdDialCustomEntity")
                        ?.a("index", Int::class.javaPrimitiveType!!)


                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("ContactBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            myOldVersion += 1
        }

        if (myOldVersion == 10L) {

            // 预制盘 本地持久化表
            if (!schema.c("PrefabDialBean")) {
                // id here is a String, unlike the Long ids of the Zd tables.
                schema.d("PrefabDialBean")
                    .a("id", String::class.java, j.PRIMARY_KEY)
                    .a("adapterID", String::class.java)
                    .a("dialName", String::class.java)
                    .a("dialSize", String::class.java)
                    .a("dialPreviewPath", String::class.java)
                    .a("filePath", String::class.java)
                    .a("appDescribe", String::class.java)
            }

            // dialId 改为 Long 类型，ZdDialInfo 重建
            if (schema.c("ZdDialCustomEntity")) {
                // No try in this step: an exception in any of these chains leaves a() and skips
                // steps 11 to 14.
                schema.e("ZdDialCustomEntity")?.let {
                    // dialId_temp is Long, where step 8 declared dialId as Int. CUSTOM_DIAL_ID_FIX
                    // names both dialId and dialId_temp, so it sits between the call adding
                    // dialId_temp and the two calls naming dialId.
                    it.a("dialId_temp", Long::class.javaPrimitiveType!!)
                        .m(FieldMigrator.CUSTOM_DIAL_ID_FIX)
                        .j("dialId")
                        .k("dialId_temp", "dialId")
                }
            }

            if (schema.c("ZdDialEntity")) {

                schema.e("ZdDialEntity")?.let {
                    // Same sequence as for ZdDialCustomEntity above, with DIAL_ID_FIX, whose body
                    // matches CUSTOM_DIAL_ID_FIX.
                    it.a("dialId_temp", Long::class.javaPrimitiveType!!)
                        .m(FieldMigrator.DIAL_ID_FIX)
                        .j("dialId")
                        .k("dialId_temp", "dialId")
                }
            }

            if (schema.c("ZdDialInfo")) {
                // The fields passed below match step 8 except dialCustomizeList and
                // dialPrefabList, which use Long instead of Int.
                schema.l("ZdDialInfo")
                schema.d("ZdDialInfo")
                    .a("id", Long::class.javaPrimitiveType!!, j.PRIMARY_KEY)
                    .a("macAddress", String::class.java)
                    .a("dialCount", Int::class.javaPrimitiveType!!)
                    .a("dialCustomizeCount", Int::class.javaPrimitiveType!!)
                    .a("dialPrefabCount", Int::class.javaPrimitiveType!!)
                    .b("dialCustomizeList", Long::class.javaPrimitiveType!!)
                    .l("dialCustomizeList", true)
                    .b("dialPrefabList", Long::class.javaPrimitiveType!!)
                    .l("dialPrefabList", true)
                    .a("dialId", Int::class.javaPrimitiveType!!)
                    .a("screenType", Int::class.javaPrimitiveType!!)
                    .a("dialWidth", Int::class.javaPrimitiveType!!)
                    .a("dialHeight", Int::class.javaPrimitiveType!!)
            }

            myOldVersion += 1

        }

        // Version 11 carries no schema change; this block only advances the counter so that the
        // step for 12 is reached.
        if (myOldVersion == 11L) {
            myOldVersion += 1
        }

        if (myOldVersion == 12L) {
            if (!schema.c("SportHrBean")) {

                try {
                    // Each class in this step gets its own try, so a failure on one still lets the
                    // next be attempted.
                    schema.d("SportHrBean")
                        .a("index", Int::class.javaPrimitiveType!!)
                        .a("startTime", Long::class.javaPrimitiveType!!)
                        .a("consumeTime", Int::class.javaPrimitiveType!!)
                        .a("value", Int::class.javaPrimitiveType!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("MenstruationHistoryBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            if (!schema.c("SportKilometerBean")) {

                try {
                    schema.d("SportKilometerBean")
                        .a("index", Int::class.javaPrimitiveType!!)
                        .a("time", Long::class.javaPrimitiveType!!)
                        .a("lon", Long::class.javaPrimitiveType!!)
                        .a("lat", Long::class.javaPrimitiveType!!)
                        .a("kmOfSteps", Int::class.javaPrimitiveType!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("MenstruationHistoryBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            if (!schema.c("SportStepBean")) {

                try {
                    schema.d("SportStepBean")
                        .a("index", Int::class.javaPrimitiveType!!)
                        .a("startTime", Long::class.javaPrimitiveType!!)
                        .a("consumeTime", Int::class.javaPrimitiveType!!)
                        .a("step", Int::class.javaPrimitiveType!!)
                        .a("distance", Int::class.javaPrimitiveType!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("MenstruationHistoryBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            if (!schema.c("SportSwimBean")) {

                try {
                    schema.d("SportSwimBean")
                        .a("index", Int::class.javaPrimitiveType!!)
                        .a("time", Long::class.javaPrimitiveType!!)
                        .a("backstrokeCount", Int::class.javaPrimitiveType!!)
                        .a("breaststrokeCount", Int::class.javaPrimitiveType!!)
                        .a("butterflyCount", Int::class.javaPrimitiveType!!)
                        .a("freestyleCount", Int::class.javaPrimitiveType!!)
                        .a("medleyCount", Int::class.javaPrimitiveType!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("MenstruationHistoryBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }


            if (!schema.c("MenstruationBean")) {

                try {
                    schema.d("MenstruationBean")
                        .a("name", String::class.java)
                        .a("watchRemind", Boolean::class.javaPrimitiveType!!)
                        .a("isOpen", Boolean::class.javaPrimitiveType!!)
                        .a("period", Int::class.javaPrimitiveType!!)
                        .a("lastTimeMenstruation", Date::class.java)
                        .a("periodMenstruation", Int::class.javaPrimitiveType!!)
                        .a("startreminder", Int::class.javaPrimitiveType!!)
                        .a("endTime", String::class.java)
                        .a("endHour", Int::class.javaPrimitiveType!!)
                        .a("endMinute", Int::class.javaPrimitiveType!!)
                        .a("pregnancyLastTimeMenstruation", Date::class.java)
                        .a("pregnancyWatchRemind", Boolean::class.javaPrimitiveType!!)
                        .a("pregnancyIsOpen", Boolean::class.javaPrimitiveType!!)
                        .a("pregnancyDueDate", Date::class.java)
                        .a("pregnancyDueDateReminder", Int::class.javaPrimitiveType!!)
                        .a("pregnancyReminder", Date::class.java)
                        .a("pregnancyEndTime", String::class.java)
                        .a("pregnancyEndHour", Int::class.javaPrimitiveType!!)
                        .a("pregnancyEndMinute", Int::class.javaPrimitiveType!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("MenstruationBean 添加属性失败  ${oldVersion} ${newVersion}")
                }

                // Nested inside the MenstruationBean check, so this runs only when that check
                // passed.
                if (!schema.c("MenstruationHistoryBean")) {
                    try {
                        schema.d("MenstruationHistoryBean")
                            .a("id", String::class.java)
                            .a("blueId", String::class.java)
                            .a("macString", String::class.java)
                            .a("userId", String::class.java)
                            .a("date", Date::class.java)
                            .a("menstrualType", String::class.java)


                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log("MenstruationHistoryBean 添加属性失败  ${oldVersion} ${newVersion}")
                    }
                }

            }
            myOldVersion += 1
        }

        if (myOldVersion == 13L) {
            if (!schema.c("PressureBean")) {
                try {
                    // id is Int here, where the Zd and GoogleDirveSynBean tables use Long.
                    schema.d("PressureBean")
                        .a("id", Int::class.javaPrimitiveType!!, j.PRIMARY_KEY)
                        .a("macAddress", String::class.java)
                        .a("pressureValue", Int::class.javaPrimitiveType!!)
                        .a("date", Date::class.java)
                        .l("date", true)


                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("PressureBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            myOldVersion += 1
        }

        // Last step in the chain; it leaves myOldVersion at 14, and nothing runs after it.
        if (myOldVersion == 14L) {
            if (!schema.c("FreshPressureBean")) {
                try {
                    schema.d("FreshPressureBean")
                        .a("id", Int::class.javaPrimitiveType!!, j.PRIMARY_KEY)
                        .a("macAddress", String::class.java)
                        .a("pressureValue", Int::class.javaPrimitiveType!!)
                        .a("date", Date::class.java)
                        .a("year", Int::class.javaPrimitiveType!!)
                        .a("month", Int::class.javaPrimitiveType!!)
                        .a("day", Int::class.javaPrimitiveType!!)
                        .a("hour", Int::class.javaPrimitiveType!!)
                        .a("minute", Int::class.javaPrimitiveType!!)
                        .a("week", Int::class.javaPrimitiveType!!)
                        .l("date", true)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("FreshPressureBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            if (!schema.c("WeightBean")) {
                try {
                    schema.d("WeightBean")
                        .a("id", Int::class.javaPrimitiveType!!, j.PRIMARY_KEY)
                        .a("macAddress", String::class.java)
                        .a("weightValue", Float::class.javaPrimitiveType!!)
                        .a("date", Date::class.java)
                        .a("year", Int::class.javaPrimitiveType!!)
                        .a("month", Int::class.javaPrimitiveType!!)
                        .a("day", Int::class.javaPrimitiveType!!)
                        .a("hour", Int::class.javaPrimitiveType!!)
                        .a("minute", Int::class.javaPrimitiveType!!)
                        .a("week", Int::class.javaPrimitiveType!!)
                        .l("date", true)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("WeightBean 添加属性失败  ${oldVersion} ${newVersion}")
                }

            }
        }

    }

}
