/*
 * Routes child-view clicks in DialCustomActivity's custom-dial list. The edit button opens a
 * design screen for the tapped dial, and the delete button opens a confirmation dialog whose
 * buttons DeleteDialListener handles. The row is looked up by position in the activity's
 * itemDialList, so that list must stay in the same order as the adapter's items.
 */
package app.dial.preview

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.ameliaaustin.R
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.ZdDialCustomEntity
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity
import com.dradanor.orunningplus.function.dialDesignRound.DialDesignRoundActivity
import com.dradanor.orunningplus.function.dialSelect.DialCustomActivity
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

/**
 *  DialCustomActivity 列表监听
 */
class DialCustomItemListener(private val activity: DialCustomActivity) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val list= activity.itemDialList
        // The cast requires every entry of itemDialList to be a ZdDialCustomEntity.
        val entity = list[position] as ZdDialCustomEntity
        when (view.id) {
            R.id.tv_dial_bg_custom_item_edit -> {
                // Screen type 0 opens DialDesignActivity and any other value opens
                // DialDesignRoundActivity; both get the dial id and the entity's index.
                val intent = if (activity.presenter.getScreenType() == 0)Intent(activity,DialDesignActivity::class.java) else Intent(activity,DialDesignRoundActivity::class.java)
                intent.putExtra("dial_design_dial_id",entity.dialId)
                intent.putExtra("dial_design_item_index",entity.index)
                activity.startActivity(intent)
            }

            R.id.tv_dial_bg_custom_item_delete -> {
                // The dialog is kept in a Ref so that DeleteDialListener can dismiss this same
                // instance from either button.
                val dialog = Ref.ObjectRef<CommonDialog>()
                dialog.element = activity.getDialog(activity,
                        OSportApplciation.applicationHolder.context.resources.getString(R.string.reminder),
                        OSportApplciation.applicationHolder.context.resources.getString(R.string.delete_watchface_tip))

                activity.setDiologColor(dialog.element)
                dialog.element.setOnClickBottomListener(DeleteDialListener(activity,dialog,entity))
                dialog.element.show()
            }
        }
    }
}
