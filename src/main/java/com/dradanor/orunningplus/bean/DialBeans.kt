package com.dradanor.orunningplus.bean

import com.vicpin.krealmextensions.queryAll
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey

// The watch-face beans. The Realm ones have the fields AppRealmMigration gives them; DialBean and FirmAuthorization are
// the dial server's answers.

/** The answer of checkClockDial and getDialPreviews: status 0 and the dials. */
class DialBean(var status: Int = 0, var data: List<DataBean>? = null) {
    class DataBean(var id: String? = null, var adapterID: String? = null, var dialName: String? = null, var dialSize: String? = null,
                   var dialPreviewPath: String? = null, var filePath: String? = null, var appDescribe: String? = null)
}

/** The answer of getDialList: the server's time (seconds). */
class FirmAuthorization(var time: Long = 0)

/** A dial file of the server (name and preview), as the dial lists show it. */
interface DialFile {
    val dialName: String?
    val dialPreviewPath: String?
}

/** A preset dial of the watch from the server; filePath is its preview saved on the phone. */
class PrefabDialBean(@PrimaryKey var id: String = "", var adapterID: String? = null, override var dialName: String? = null,
                     var dialSize: String? = null, override var dialPreviewPath: String? = null, var filePath: String? = null,
                     var appDescribe: String? = null) : RealmModel, DialFile

/** A dial the server offers the watch (checkClockDial); filePath is the dial file's address. */
class LocalDialBean(@PrimaryKey var id: String = "", var adapterID: String? = null, override var dialName: String? = null,
                    var dialSize: String? = null, override var dialPreviewPath: String? = null, var filePath: String? = null,
                    var appDescribe: String? = null) : RealmModel, DialFile

/** A dial the watch reported: type 0 preset, 1 custom. */
class ZdDialEntity : RealmModel {
    @PrimaryKey var id: Long = 0
    var macAddress: String? = null
    var userId: String? = null
    var dialId: Long = 0
    var dialPreViewImg: String? = null
    var dialType: Int = 0
}

/** A custom (designed) dial of a watch. */
class ZdDialCustomEntity : RealmModel {
    @PrimaryKey var id: Long = 0
    var macAddress: String? = null
    var userId: String? = null
    var dialId: Long = 0
    var screenType: Int = 0
    var dialPreViewImg: String? = null
    var dialElements = RealmList<Int>()
    var dialElementsCount: Int = 0
    var dialElementsTextColor: Int = 0
    var dialBgImg: String? = null
    var dialScaleSerialImg: Int = 0
    var dialPointerSerialImg: Int = 0
    var dialPointerSecondColor: Int = 0
    var dialNumberColor: Int = 0
    var dialDesignFilePath: String? = null
    var isPointer: Boolean? = null
    var index: Int = 0
}

/** The watch's dial summary; dialId is the selected dial (a Long, as the dial code stores it). */
class ZdDialInfo : RealmModel {
    @PrimaryKey var id: Long = 0
    var macAddress: String? = null
    @JvmField var dialCount: Int = 0
    var dialCustomizeCount: Int = 0
    var dialPrefabCount: Int = 0
    var dialCustomizeList = RealmList<Long>()
    var dialPrefabList = RealmList<Long>()
    var dialId: Long = 0
    var screenType: Int = 0
    var dialWidth: Int = 0
    var dialHeight: Int = 0

    fun getDialCount() = dialCount

    /** The next free id: the largest stored one plus one. */
    fun incrementaID() = (ZdDialInfo().queryAll().maxOfOrNull { it.id } ?: 0L) + 1
}
