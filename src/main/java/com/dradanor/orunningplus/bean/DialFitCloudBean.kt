package com.dradanor.orunningplus.bean

/** DataBean is a dial offered to a FitCloud watch; binUrl is the dial file's address. */
class DialFitCloudBean {
    class DataBean(var binUrl: String = "", override var dialName: String? = null, override var dialPreviewPath: String? = null) : DialFile
}
