package com.dradanor.orunningplus.base;

import com.dradanor.orunningplus.bean.DataColorBean;

/** Where the screens' theme colours come from: the stored theme, or none (the layouts' own colours). */
final class ThemeSource {
    private ThemeSource() {}

    static DataColorBean load() {
        return null;
    }
}
