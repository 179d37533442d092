// Stand-in for the KCT watch SDK's CustomClockDialItem: a custom dial on the watch.
package com.kct.bluetooth.bean

data class CustomClockDialItem(val dialId: Int, val file: String)
