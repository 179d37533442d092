package com.dradanor.orunningplus.base;

import com.dradanor.orunningplus.bean.DataColorBean;
import com.vicpin.krealmextensions.RealmExtensionsKt;

/** Where the screens' theme colours come from: the stored theme (the first DataColorBean in Realm), or none (the layouts' own colours). */
final class ThemeSource {
    private ThemeSource() {}

    static DataColorBean load() {
        return RealmExtensionsKt.queryFirst(new DataColorBean());
    }
}
