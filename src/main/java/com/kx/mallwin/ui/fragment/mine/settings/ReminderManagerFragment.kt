/*
 * Builds the notification reminder settings list and shows it in the RecyclerView. It always shows
 * a notification-permission row, and it adds a private-chat reminder row only while a member is
 * logged in. The first call creates the adapter and its click-handling binder. Later calls keep
 * that adapter, diff the old rows against a freshly built list and dispatch only the changes. A
 * tap is routed by matching the row's title text against string resources, so titles built in
 * newSettingModel and the branches in the click handler must use the same strings.
 */
package com.kx.mallwin.ui.fragment.mine.settings

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.adapter.rv.BaseRvAdapter
import com.obronia.aouter.Router
import com.obronia.app.util.ItemsDiffUtilCallback
import com.obronia.app.util.Utils
import com.obronia.app.util.ViewCommonUtils
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.adapter.binder.SettingBinder
import com.kx.mallwin.data.model.SettingModel
import com.kx.mallwin.databinding.FramgentReminderManagerBinding

class ReminderManagerFragment : BaseSupportFragment() {
    private val binding: FramgentReminderManagerBinding by viewBinding()
    /**
     * Stays null until the first list build, and that null check decides between creating the
     * adapter and diffing into it.
     */
    private var adapter: BaseRvAdapter? = null

    companion object {
        fun newInstance(): ReminderManagerFragment {
            val args = Bundle()
            val fragment = ReminderManagerFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    override fun layoutRes(): Int {
        return R.layout.framgent_reminder_manager
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun onceLoadData(): Boolean {
        return false
    }

    override fun initData() {
        initSettingModelList()
    }

    private fun initSettingModelList() {
        val settingModelList = arrayListOf<Any>()
        val authoritySetting = getString(R.string.settings_notification_authority)
        // The permission is read when the list is built. When it is off, the description joins the
        // turned-off label and the explanation with a full-width comma.
        val authorityDesc = if (Utils.checkNotifySetting(context)) {
            getString(R.string.chat_lib_turned_on)
        } else {
            getString(R.string.turned_off) + "，" + getString(R.string.settings_notification_authority_desc)
        }
        settingModelList.add(newSettingModel(authoritySetting, authorityDesc))
        // The list therefore holds one row when logged out and two when logged in.
        if (MemberInfoLiveData.isLogin()) {
            settingModelList.add(
                    newSettingModel(
                            getString(R.string.settings_notification_followed_tip_private_chat),
                            getString(R.string.settings_notification_followed_tip_private_chat_desc))
            )
        }
        if (adapter == null) {
            adapter = BaseRvAdapter(settingModelList)
            adapter!!.register(SettingModel::class.java, object : SettingBinder() {
                override fun onBindViewHolder(holder: ViewHolder, item: SettingModel) {
                    super.onBindViewHolder(holder, item)
                    holder.itemView.setOnClickListener {
                        // Taps that come too quickly on the same view are dropped before any
                        // routing happens.
                        if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
                        val context = it.context
                        // item.text is a spannable, so toString drops the colour spans and leaves
                        // the plain title to compare. A model built without a context matches none
                        // of the branches, so tapping it does nothing.
                        when (item.text.toString()) {
                            getString(R.string.settings_notification_authority) -> {
                                Utils.openNoticeSetting(context)
                            }
                            getString(R.string.settings_notification_followed_tip_open_live) -> {
                                //开播提醒
                                Router.getInstance().navigateActivity(context, "reminder_open_live")
                            }
                            getString(R.string.settings_notification_followed_tip_private_chat) -> {
                                Router.getInstance().navigateActivity(context, "reminder_private_chat")
                            }
                        }

                    }
                }
            })
            binding.recycleView.adapter = adapter
        } else {
            // The diff must be computed before items is replaced, while the adapter still holds
            // the previous rows. Otherwise the new list would be compared with itself. The cast
            // requires items to be an ArrayList.
            val diffResult = DiffUtil.calculateDiff(
                    ItemsDiffUtilCallback(adapter!!.items as ArrayList<Any>, settingModelList)
            )
            adapter?.items = settingModelList
            diffResult.dispatchUpdatesTo(adapter!!)
        }
    }


    private fun newSettingModel(text: String, desc: String): SettingModel {
        // Without an attached context, this returns a bare model with only a title argument, so it
        // has no styling, description or icon.
        val context = this.context ?: return SettingModel("")
        val tvTitle = SpannableStringBuilder().apply {
            ViewCommonUtils.append(this, text, ForegroundColorSpan(Color.parseColor("#303434")),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val tvDesc = SpannableStringBuilder().apply {
            ViewCommonUtils.append(
                    this,
                    desc,
                    ForegroundColorSpan(
                            if (text == getString(R.string.settings_notification_authority) &&
                                    !Utils.checkNotifySetting(context)
                            )
                                ContextCompat.getColor(context, R.color.colorPrimary)
                            else
                                Color.parseColor("#9A9A9A")
                    ),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return SettingModel(tvTitle, tvDesc).apply {
            // The !! throws if the arrow drawable cannot be resolved.
            endTextIcon = ContextCompat.getDrawable(context, R.drawable.icon_arrow)!!
        }
    }

}
