/*
 * Upgrades a Realm database from older schema versions by editing the DynamicRealm schema in
 * place, with one block for each stored version from 1 to 14. Each block creates model classes,
 * adds fields or converts existing columns, and hands per-object value copies to FieldMigrator
 * instances passed to transform. Most later blocks check contains before creating a class and wrap
 * their changes in try/catch. They log failures through AppLogger and printStackTrace but still
 * advance the counter, so a failed step is skipped instead of stopping the chain. Blocks without a
 * try end the whole call on their first exception.
 */
package app.realm.migration

import app.util.AppLogger
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

/**
 * realm升级
 */
class AppRealmMigration : RealmMigration {

    /**
     * Each block tests myOldVersion after the blocks above have raised it by one, so one call
     * walks every step from oldVersion upward in order. With oldVersion 9, the blocks for 9, 10,
     * 11, 12, 13 and 14 all run. newVersion is never compared. Blocks must stay in ascending
     * order, because each one only sees the counter left by those above it.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // A local counter lets each block hand off to the next while oldVersion stays unchanged
        // for the log text. A stored version of 0 or of 15 and above matches no block, so the call
        // then changes nothing.
        var myOldVersion = oldVersion

        // One RealmSchema handle is shared by every step. A class created or altered in an earlier
        // block is therefore already visible to the contains and get checks of later blocks in the
        // same call.
        val schema = realm.schema

        //v1 -> v2
        if (myOldVersion == 1L) {
            // This step has no try, so an exception here leaves migrate() before any later step runs.
            // The same holds for the other untried steps below.
            schema.create("ECGBean")
                .addField("macAddress", String::class.java)
                .addField("date", Date::class.java)
                .addField("dateStr", String::class.java)
                .addField("ecgDataArr", String::class.java)
                .addField("ppgDataArr", String::class.java)
                .addField("ecgHR", Int::class.javaPrimitiveType!!)
                .addField("ecgSBP", Int::class.javaPrimitiveType!!)
                .addField("ecgDBP", Int::class.javaPrimitiveType!!)
                .addField("healthHrvIndex", Int::class.javaPrimitiveType!!)
                .addField("healthFatigueIndex", Int::class.javaPrimitiveType!!)
                .addField("healthLoadIndex", Int::class.javaPrimitiveType!!)
                .addField("healthBodyIndex", Int::class.javaPrimitiveType!!)
                .addField("healtHeartIndex", Int::class.javaPrimitiveType!!)
            // Reached only if every addField above returned; javaPrimitiveType is never null for
            // Int, so the !! calls cannot throw, and these columns hold primitive int values.
            // Unlike the later create steps, this one has no contains check before schema.create.
            myOldVersion += 1

        }
        if (myOldVersion == 2L) {
            try {
                // The safe call skips addField when UserInfo is not in the schema. No exception is
                // raised then, so nothing is logged and the step still counts as done.
                schema.get("UserInfo")?.addField("stride", Float::class.javaPrimitiveType!!)
            } catch (e: Exception) {
                e.printStackTrace()
                // The message carries the original oldVersion and newVersion, not the step number
                // that failed, so every failure in this method reads the same apart from the class
                // name.
                AppLogger.log("UserInfo 添加属性失败  ${oldVersion} ${newVersion}")
            }
            // The counter advances whether or not stride was added, so a failure here does not
            // stop steps 3 and later from running in this call.
            myOldVersion += 1
        }

        if (myOldVersion == 3L) {
            try {
                schema.get("UserInfo")?.let {
                    // runningStride must exist before transform runs, because RUNNING_STRIDE_FIX
                    // writes that column on every UserInfo object and sets it to 100.0f. The
                    // rename then depends on the stride column from step 2 and turns it into
                    // walkingStride, so the two stride values end up in separate columns.
                    it.addField("runningStride", Float::class.javaPrimitiveType!!)
                        .transform(FieldMigrator.RUNNING_STRIDE_FIX)
                        .renameField("stride", "walkingStride")
                }

            } catch (e: Exception) {
                // If the rename fails, for example because step 2 did not add stride, this catch
                // does not undo the addField and transform calls that already ran earlier in the
                // chain.
                e.printStackTrace()
                AppLogger.log("UserInfo 添加属性失败  ${oldVersion} ${newVersion}")
            }
            myOldVersion += 1

        }


        if (myOldVersion == 4L) {
            // The contains guard makes this step pass over a ContactBean that already exists
            // instead of creating it a second time.
            if (!schema.contains("ContactBean")) {
                schema.create("ContactBean")
                    .addField("contactName", String::class.java)
                    .addField("contactPhone", String::class.java)
            }
            myOldVersion += 1
        }
        if (myOldVersion == 5L) {

            if (schema.contains("ContactBean")) {

                try {
                    // Each addField in the chain runs on the result of the one before. A failure
                    // partway leaves the earlier fields in place and skips the rest, and the catch
                    // only logs it.
                    schema.get("ContactBean")
                        ?.addField("contactPhoto", String::class.java)
                        ?.addField("lastName", String::class.java)
                        ?.addField("firstName", String::class.java)
                        ?.addField("reserve", String::class.java)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("ContactBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            // Advanced even when ContactBean is absent; in that case the four extra fields are
            // simply never added.
            myOldVersion += 1
        }
        if (myOldVersion == 6L) {
            if (!schema.contains("GoogleDirveSynBean")) {
                // Int::class.java and Boolean::class.java are Kotlin's primitive int and boolean
                // classes, the same as javaPrimitiveType. backup_state, backup_result,
                // sync_day_type and sync_enable are therefore non-nullable like the other numeric
                // columns. The primary key is a primitive long.
                schema.create("GoogleDirveSynBean")
                    .addField("id", Long::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                    .addField("date", Date::class.java)
                    .addField("google_id", String::class.java)
                    .addField("step_num", Int::class.javaPrimitiveType!!)
                    .addField("sleep_num", Int::class.javaPrimitiveType!!)
                    .addField("heartRate_num", Int::class.javaPrimitiveType!!)
                    .addField("bodyTemp_num", Int::class.javaPrimitiveType!!)
                    .addField("bloodPressure_num", Int::class.javaPrimitiveType!!)
                    .addField("bloodOxygen_num", Int::class.javaPrimitiveType!!)
                    .addField("activity_num", Int::class.javaPrimitiveType!!)
                    .addField("db_version", String::class.java)
                    .addField("json_version", String::class.java)
                    .addField("backup_state", Int::class.java)
                    .addField("backup_result", Int::class.java)
                    .addField("errorMessage", String::class.java)
                    .addField("sync_day_type", Int::class.java)
                    .addField("sync_enable", Boolean::class.java)
            }
            myOldVersion += 1
        }
        // Logs the counter after steps 1 to 6. Starting from 3, the blocks for 3 to 6 each add one
        // and it prints 7. Starting from 8, none of those blocks match and it prints 8.
        AppLogger.log("migrate:oldVer = $myOldVersion")

        // 添加背景色
        if (myOldVersion == 7L) {

            if (!schema.contains("DataColorBean")) {

                try {
                    // setRequired on backGroundColorLists makes the list's String elements
                    // non-null. The whole create chain sits inside the try, so a failure leaves
                    // DataColorBean partly built and the step still advances.
                    schema.create("DataColorBean")
                        .addField("imagePath", String::class.java)
                        .addField("themeName", String::class.java)
                        .addField("imageName", String::class.java)
                        .addField("navBackColor", String::class.java)
                        .addField("navTextColor", String::class.java)
                        .addField("navImageColor", String::class.java)
                        .addField("changeImageColor", String::class.java)
                        .addField("lightWhiteBackColor", String::class.java)
                        .addField("grayTextColor", String::class.java)
                        .addField("globalTextColor", String::class.java)
                        .addField("homeCellBackColor", String::class.java)
                        .addField("mainColor", String::class.java)
                        .addField("tabbarBackgroundColor", String::class.java)
                        .addField("tabbarSelectColor", String::class.java)
                        .addField("tabbarUnselectColor", String::class.java)
                        .addRealmListField("backGroundColorLists", String::class.java)
                        .setRequired("backGroundColorLists", true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("ColorBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            myOldVersion += 1
        }

        if (myOldVersion == 8L) { // 数字盘信息
            if (!schema.contains("ZdDialEntity")) {
                // This step creates the three dial classes independently. Each one is created only
                // if missing, so an existing class keeps its current fields and is not checked
                // against this layout.
                schema.create("ZdDialEntity")
                    .addField("id", Long::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                    .addField("macAddress", String::class.java)
                    .addField("userId", String::class.java)
                    .addField("dialId", Int::class.javaPrimitiveType!!)
                    .addField("dialPreViewImg", String::class.java)
                    .addField("dialType", Int::class.javaPrimitiveType!!)

            }

            // 自定义盘
            if (!schema.contains("ZdDialCustomEntity")) {
                // dialElements is a list of primitive int values, and dialElementsCount is kept as
                // its own int column beside it. Nothing in this method keeps the two in step.
                schema.create("ZdDialCustomEntity")
                    .addField("id", Long::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                    .addField("macAddress", String::class.java)
                    .addField("userId", String::class.java)
                    .addField("dialId", Int::class.javaPrimitiveType!!)
                    .addField("screenType", Int::class.javaPrimitiveType!!)
                    .addField("dialPreViewImg", String::class.java)
                    .addRealmListField("dialElements", Int::class.javaPrimitiveType!!)
                    .addField("dialElementsCount", Int::class.javaPrimitiveType!!)
                    .addField("dialElementsTextColor", Int::class.javaPrimitiveType!!)
                    .addField("dialBgImg", String::class.java)
                    .addField("dialScaleSerialImg", Int::class.javaPrimitiveType!!)
                    .addField("dialPointerSerialImg", Int::class.javaPrimitiveType!!)
                    .addField("dialPointerSecondColor", Int::class.javaPrimitiveType!!)
                    .addField("dialNumberColor", Int::class.javaPrimitiveType!!)
                    .addField("dialDesignFilePath", String::class.java)
                    .addField("isPointer", Boolean::class.java)
            }

            // 数字盘信息总表
            if (!schema.contains("ZdDialInfo")) {
                // Both list fields are set required, so their Int elements may not be null. Step
                // 10 drops this layout and rebuilds it with Long lists.
                schema.create("ZdDialInfo")
                    .addField("id", Long::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                    .addField("macAddress", String::class.java)
                    .addField("dialCount", Int::class.javaPrimitiveType!!)
                    .addField("dialCustomizeCount", Int::class.javaPrimitiveType!!)
                    .addField("dialPrefabCount", Int::class.javaPrimitiveType!!)
                    .addRealmListField("dialCustomizeList", Int::class.javaPrimitiveType!!)
                    .setRequired("dialCustomizeList", true)
                    .addRealmListField("dialPrefabList", Int::class.javaPrimitiveType!!)
                    .setRequired("dialPrefabList", true)
                    .addField("dialId", Int::class.javaPrimitiveType!!)
                    .addField("screenType", Int::class.javaPrimitiveType!!)
                    .addField("dialWidth", Int::class.javaPrimitiveType!!)
                    .addField("dialHeight", Int::class.javaPrimitiveType!!)
            }
            myOldVersion += 1
        }

        if (myOldVersion == 9L) {

            if (schema.contains("ZdDialCustomEntity")) {

                try {
                    // Only existing ZdDialCustomEntity classes gain the index column. Since step 8
                    // creates that class when it is missing, it normally exists here.
                    schema.get("ZdDialCustomEntity")
                        ?.addField("index", Int::class.javaPrimitiveType!!)


                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("ContactBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            myOldVersion += 1
        }

        if (myOldVersion == 10L) {

            // 预制盘 本地持久化表
            if (!schema.contains("PrefabDialBean")) {
                // This class uses a String primary key, unlike the long or int ids of the other
                // classes created in this method.
                schema.create("PrefabDialBean")
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("adapterID", String::class.java)
                    .addField("dialName", String::class.java)
                    .addField("dialSize", String::class.java)
                    .addField("dialPreviewPath", String::class.java)
                    .addField("filePath", String::class.java)
                    .addField("appDescribe", String::class.java)
            }

            // dialId 改为 Long 类型，ZdDialInfo 重建
            if (schema.contains("ZdDialCustomEntity")) {
                // No try in this step: an exception in any of these chains leaves migrate() and skips
                // steps 11 to 14.
                schema.get("ZdDialCustomEntity")?.let {
                    // These four calls must stay in this order. The Long temp column is added,
                    // CUSTOM_DIAL_ID_FIX copies each row's Int dialId into it, and then the old
                    // column is removed so its name is free for the rename. Removing it before the
                    // transform would lose the stored ids. For example, a dialId of 42 is read as
                    // 42L and ends up in the new Long dialId.
                    it.addField("dialId_temp", Long::class.javaPrimitiveType!!)
                        .transform(FieldMigrator.CUSTOM_DIAL_ID_FIX)
                        .removeField("dialId")
                        .renameField("dialId_temp", "dialId")
                }
            }

            if (schema.contains("ZdDialEntity")) {

                schema.get("ZdDialEntity")?.let {
                    // The same four-call widening as above for ZdDialEntity, using DIAL_ID_FIX,
                    // which makes the same copy.
                    it.addField("dialId_temp", Long::class.javaPrimitiveType!!)
                        .transform(FieldMigrator.DIAL_ID_FIX)
                        .removeField("dialId")
                        .renameField("dialId_temp", "dialId")
                }
            }

            // When ZdDialInfo is absent it is not created here, so it stays missing after this
            // step.
            if (schema.contains("ZdDialInfo")) {
                // Removing the class discards all of its stored rows, so the rebuilt ZdDialInfo
                // starts empty. Only the element type of its two lists changes from Int to Long.
                schema.remove("ZdDialInfo")
                schema.create("ZdDialInfo")
                    .addField("id", Long::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                    .addField("macAddress", String::class.java)
                    .addField("dialCount", Int::class.javaPrimitiveType!!)
                    .addField("dialCustomizeCount", Int::class.javaPrimitiveType!!)
                    .addField("dialPrefabCount", Int::class.javaPrimitiveType!!)
                    .addRealmListField("dialCustomizeList", Long::class.javaPrimitiveType!!)
                    .setRequired("dialCustomizeList", true)
                    .addRealmListField("dialPrefabList", Long::class.javaPrimitiveType!!)
                    .setRequired("dialPrefabList", true)
                    .addField("dialId", Int::class.javaPrimitiveType!!)
                    .addField("screenType", Int::class.javaPrimitiveType!!)
                    .addField("dialWidth", Int::class.javaPrimitiveType!!)
                    .addField("dialHeight", Int::class.javaPrimitiveType!!)
            }

            myOldVersion += 1

        }

        if (myOldVersion == 11L) {
            // Version 11 brings no schema change; this block only moves the counter so that step
            // 12 can run.
            myOldVersion += 1
        }

        if (myOldVersion == 12L) {
            if (!schema.contains("SportHrBean")) {

                try {
                    // Each sport class below has its own contains guard and try. A failure in one
                    // is logged and does not stop the others from being created.
                    schema.create("SportHrBean")
                        .addField("index", Int::class.javaPrimitiveType!!)
                        .addField("startTime", Long::class.javaPrimitiveType!!)
                        .addField("consumeTime", Int::class.javaPrimitiveType!!)
                        .addField("value", Int::class.javaPrimitiveType!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("MenstruationHistoryBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            if (!schema.contains("SportKilometerBean")) {

                try {
                    schema.create("SportKilometerBean")
                        .addField("index", Int::class.javaPrimitiveType!!)
                        .addField("time", Long::class.javaPrimitiveType!!)
                        .addField("lon", Long::class.javaPrimitiveType!!)
                        .addField("lat", Long::class.javaPrimitiveType!!)
                        .addField("kmOfSteps", Int::class.javaPrimitiveType!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("MenstruationHistoryBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            if (!schema.contains("SportStepBean")) {

                try {
                    schema.create("SportStepBean")
                        .addField("index", Int::class.javaPrimitiveType!!)
                        .addField("startTime", Long::class.javaPrimitiveType!!)
                        .addField("consumeTime", Int::class.javaPrimitiveType!!)
                        .addField("step", Int::class.javaPrimitiveType!!)
                        .addField("distance", Int::class.javaPrimitiveType!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("MenstruationHistoryBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            if (!schema.contains("SportSwimBean")) {

                try {
                    schema.create("SportSwimBean")
                        .addField("index", Int::class.javaPrimitiveType!!)
                        .addField("time", Long::class.javaPrimitiveType!!)
                        .addField("backstrokeCount", Int::class.javaPrimitiveType!!)
                        .addField("breaststrokeCount", Int::class.javaPrimitiveType!!)
                        .addField("butterflyCount", Int::class.javaPrimitiveType!!)
                        .addField("freestyleCount", Int::class.javaPrimitiveType!!)
                        .addField("medleyCount", Int::class.javaPrimitiveType!!)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("MenstruationHistoryBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }


            if (!schema.contains("MenstruationBean")) {

                try {
                    // Date and String fields here are nullable, while the Int and Boolean fields
                    // are primitive and non-nullable.
                    schema.create("MenstruationBean")
                        .addField("name", String::class.java)
                        .addField("watchRemind", Boolean::class.javaPrimitiveType!!)
                        .addField("isOpen", Boolean::class.javaPrimitiveType!!)
                        .addField("period", Int::class.javaPrimitiveType!!)
                        .addField("lastTimeMenstruation", Date::class.java)
                        .addField("periodMenstruation", Int::class.javaPrimitiveType!!)
                        .addField("startreminder", Int::class.javaPrimitiveType!!)
                        .addField("endTime", String::class.java)
                        .addField("endHour", Int::class.javaPrimitiveType!!)
                        .addField("endMinute", Int::class.javaPrimitiveType!!)
                        .addField("pregnancyLastTimeMenstruation", Date::class.java)
                        .addField("pregnancyWatchRemind", Boolean::class.javaPrimitiveType!!)
                        .addField("pregnancyIsOpen", Boolean::class.javaPrimitiveType!!)
                        .addField("pregnancyDueDate", Date::class.java)
                        .addField("pregnancyDueDateReminder", Int::class.javaPrimitiveType!!)
                        .addField("pregnancyReminder", Date::class.java)
                        .addField("pregnancyEndTime", String::class.java)
                        .addField("pregnancyEndHour", Int::class.javaPrimitiveType!!)
                        .addField("pregnancyEndMinute", Int::class.javaPrimitiveType!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("MenstruationBean 添加属性失败  ${oldVersion} ${newVersion}")
                }

                // MenstruationHistoryBean is checked only inside the branch for a missing
                // MenstruationBean. When MenstruationBean already exists, this step does not
                // create the history class even if it is absent.
                if (!schema.contains("MenstruationHistoryBean")) {
                    try {
                        schema.create("MenstruationHistoryBean")
                            .addField("id", String::class.java)
                            .addField("blueId", String::class.java)
                            .addField("macString", String::class.java)
                            .addField("userId", String::class.java)
                            .addField("date", Date::class.java)
                            .addField("menstrualType", String::class.java)


                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLogger.log("MenstruationHistoryBean 添加属性失败  ${oldVersion} ${newVersion}")
                    }
                }

            }
            myOldVersion += 1
        }

        if (myOldVersion == 13L) {
            // The contains guard and the try together make this step a no-op when PressureBean is
            // present and a logged skip when creation fails. The counter advances in both cases.
            if (!schema.contains("PressureBean")) {
                try {
                    // Without setRequired a Date field is nullable; marking it required makes date
                    // non-null for every PressureBean row.
                    schema.create("PressureBean")
                        .addField("id", Int::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress", String::class.java)
                        .addField("pressureValue", Int::class.javaPrimitiveType!!)
                        .addField("date", Date::class.java)
                        .setRequired("date", true)


                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("PressureBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            myOldVersion += 1
        }

        // This is the last block, and it does not advance the counter. A block added after it
        // would not be reached in the same call unless this block also raises myOldVersion.
        if (myOldVersion == 14L) {
            if (!schema.contains("FreshPressureBean")) {
                try {
                    // FreshPressureBean keeps the full Date and also splits it into separate year
                    // to week int columns. Nothing in this method derives those columns from date.
                    schema.create("FreshPressureBean")
                        .addField("id", Int::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress", String::class.java)
                        .addField("pressureValue", Int::class.javaPrimitiveType!!)
                        .addField("date", Date::class.java)
                        .addField("year", Int::class.javaPrimitiveType!!)
                        .addField("month", Int::class.javaPrimitiveType!!)
                        .addField("day", Int::class.javaPrimitiveType!!)
                        .addField("hour", Int::class.javaPrimitiveType!!)
                        .addField("minute", Int::class.javaPrimitiveType!!)
                        .addField("week", Int::class.javaPrimitiveType!!)
                        .setRequired("date", true)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("FreshPressureBean 添加属性失败  ${oldVersion} ${newVersion}")
                }
            }
            if (!schema.contains("WeightBean")) {
                try {
                    // WeightBean has the same layout as FreshPressureBean except that the measured
                    // value is a primitive float, weightValue.
                    schema.create("WeightBean")
                        .addField("id", Int::class.javaPrimitiveType!!, FieldAttribute.PRIMARY_KEY)
                        .addField("macAddress", String::class.java)
                        .addField("weightValue", Float::class.javaPrimitiveType!!)
                        .addField("date", Date::class.java)
                        .addField("year", Int::class.javaPrimitiveType!!)
                        .addField("month", Int::class.javaPrimitiveType!!)
                        .addField("day", Int::class.javaPrimitiveType!!)
                        .addField("hour", Int::class.javaPrimitiveType!!)
                        .addField("minute", Int::class.javaPrimitiveType!!)
                        .addField("week", Int::class.javaPrimitiveType!!)
                        .setRequired("date", true)

                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.log("WeightBean 添加属性失败  ${oldVersion} ${newVersion}")
                }

            }
        }

    }

}
