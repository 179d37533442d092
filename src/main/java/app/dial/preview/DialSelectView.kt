/*
 * View for the dial-selection screen, which shows prefab and locally stored dial lists; either
 * list may be null.
 */
package app.dial.preview

import app.base.BasePresenter
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.bean.PrefabDialBean

interface DialSelectView : BasePresenter<DialSelectPresenter> {

    /**
     * 展示预设表盘列表
     */
    fun showPrefabDials(fileList: List<PrefabDialBean>?)

    /**
     * 展示本地表盘列表
     */
    fun showLocalDials(localDialList: List<LocalDialBean>?)

}
