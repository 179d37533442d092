// Stand-in for the CRP watch SDK's CRPWatchFaceInfo: a watch face offered for a CRP watch, with its file.
package com.crrepa.ble.conn.bean

class CRPWatchFaceInfo {
    class WatchFaceBean(val file: String?)
}
