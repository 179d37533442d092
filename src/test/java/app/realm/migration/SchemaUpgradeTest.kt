/*
 * Tests Realm schema migration by writing an old store file in JSON form and then opening the
 * default Realm instance with the app's configuration. The file is read back as JSON afterwards,
 * so each test checks the version, the class order, field names and types, and migrated objects
 * directly. One test starts at version 1 to run every step, and the other starts at version 9,
 * where one step fails.
 */
package app.realm.migration

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

/** An old store file (in the store's own JSON form) opened through the app's Realm configuration. */
@RunWith(RobolectricTestRunner::class)
class SchemaUpgradeTest {
    /**
     * The same default.realm file that Realm.getDefaultInstance opens, so writing it sets the
     * starting schema.
     */
    private val file = File(RuntimeEnvironment.getApplication().filesDir, "default.realm")

    /**
     * Opening the instance runs the migration on the written file, and the returned JSON shows the
     * upgraded store.
     */
    private fun openOld(json: String): JsonObject {
        file.writeText(json)
        Realm.getDefaultInstance()
        return JsonParser.parseString(file.readText()).asJsonObject
    }

    private fun JsonObject.table(name: String) = getAsJsonObject("classes").getAsJsonObject(name)
    private fun JsonObject.fieldNames() = getAsJsonObject("fields").keySet().toList()

    @Test
    fun storeAtVersion1GetsEveryStepUpTo14() {
        val store = openOld("""{"version":1,"classes":{"UserInfo":{"fields":{"name":"String"},"objects":[{"name":"Ann"}]}}}""")
        assertEquals(14, store["version"].asInt)
        // The expected class list, in this order, is what the version-1 store must contain after
        // all steps up to 14.
        assertEquals(listOf("UserInfo", "ECGBean", "ContactBean", "GoogleDirveSynBean", "DataColorBean", "ZdDialEntity", "ZdDialCustomEntity",
            "PrefabDialBean", "ZdDialInfo", "SportHrBean", "SportKilometerBean", "SportStepBean", "SportSwimBean",
            "MenstruationBean", "MenstruationHistoryBean", "PressureBean", "FreshPressureBean", "WeightBean"),
            store.getAsJsonObject("classes").keySet().toList())
        val user = store.table("UserInfo")
        assertEquals(listOf("name", "runningStride", "walkingStride"), user.fieldNames())
        // Ann's record gains runningStride 100.0 and walkingStride 0 from the migration.
        assertEquals(JsonParser.parseString("""[{"name":"Ann","runningStride":100.0,"walkingStride":0}]"""), user["objects"])
        assertEquals(listOf("contactName", "contactPhone", "contactPhoto", "lastName", "firstName", "reserve"), store.table("ContactBean").fieldNames())
        // dialId on ZdDialCustomEntity ends as long. The version-9 test checks the same field on
        // existing rows.
        assertEquals("long", store.table("ZdDialCustomEntity").getAsJsonObject("fields")["dialId"].asString)
    }

    @Test
    fun storeAtVersion9CopiesDialIdsAndRebuildsDialInfoEvenAfterAFailedStep() {
        val store = openOld("""{"version":9,"classes":{
            "ZdDialEntity":{"fields":{"id":"long","dialId":"int","dialType":"int"},"primaryKey":"id","objects":[{"id":1,"dialId":7,"dialType":1}]},
            "ZdDialCustomEntity":{"fields":{"id":"long","dialId":"int","index":"int"},"primaryKey":"id","objects":[{"id":2,"dialId":5,"index":3}]},
            "ZdDialInfo":{"fields":{"id":"long","dialPrefabList":"RealmList<int>"},"primaryKey":"id","objects":[{"id":1,"dialPrefabList":[4]}]}}}""")
        // Step 9 adds "index", which is already there: its own try logs the failure and the later steps still run.
        assertTrue(ShadowLog.getLogsForTag("OSport").any { it.msg == "ContactBean 添加属性失败  9 14" })
        // For both dial tables the int dialId becomes long with its value kept (7 and 5), and no
        // dialId_temp field may remain.
        for ((name, dialId) in listOf("ZdDialEntity" to 7, "ZdDialCustomEntity" to 5)) {
            val table = store.table(name)
            assertEquals("long", table.getAsJsonObject("fields")["dialId"].asString)
            assertEquals(dialId.toLong(), table.getAsJsonArray("objects")[0].asJsonObject["dialId"].asLong)
            assertTrue("dialId_temp" !in table.fieldNames())
        }
        val info = store.table("ZdDialInfo")
        // ZdDialInfo is rebuilt with no rows, and its list field holds long instead of int.
        assertEquals(0, info.getAsJsonArray("objects").size())
        assertEquals("RealmList<long>", info.getAsJsonObject("fields")["dialPrefabList"].asString)
        // WeightBean being present shows that the steps after the failed one still ran.
        assertTrue(store.getAsJsonObject("classes").has("WeightBean"))
    }
}
