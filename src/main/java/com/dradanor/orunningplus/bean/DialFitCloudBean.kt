package com.dradanor.orunningplus.bean

/** The dials offered to a FitCloud watch; binUrl is the dial file's address. */
class DialFitCloudBean(var data: List<DataBean>? = null) {
    class DataBean(var binUrl: String = "", override var dialName: String? = null, override var dialPreviewPath: String? = null) : DialFile
}
