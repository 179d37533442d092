package com.dradanor.orunningplus.bean

import io.realm.RealmModel

/** Whether the watch shows the notifications of one app package (a Realm bean). */
open class NotificationBean(var pkg: String? = null, var isOpen: Boolean = false) : RealmModel
