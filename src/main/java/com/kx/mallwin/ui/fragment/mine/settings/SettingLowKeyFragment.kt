/*
 * Shows a list of low-key privacy switches and sends each toggle to the member repository. init
 * sets up the binder, which must run before initData because adapter is lateinit. initData then
 * fills the rows, builds a numbered explanation list and seeds openList from the stored open
 * status when person info is available. A tap flips the view's selected state and calls post,
 * which sends the new state with a type index. The success or error callback then brings openList
 * and myInfo._switch into line and redraws. openList is the state the binder reads to select each
 * row's arrow.
 */
package com.kx.mallwin.ui.fragment.mine.settings

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.adapter.rv.BaseRvAdapter
import com.obronia.app.view.ISettings
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.livedata.PersonInfoLiveData
import com.obronia.repository.data.model.params.repository.mallwin.member.SetSwitchParams
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource
import com.obronia.util.SizeUtils
import com.kx.mallwin.R
import com.kx.mallwin.data.model.LowKeySettings
import com.kx.mallwin.databinding.FramgentLowkeyManagerBinding
import io.reactivex.observers.DisposableCompletableObserver

class SettingLowKeyFragment : BaseSupportFragment() {
    private val binding: FramgentLowkeyManagerBinding by viewBinding()
    /**
     * Assigned in init. initData and the post callbacks use it afterwards.
     */
    lateinit var adapter: BaseRvAdapter
    /**
     * A snapshot taken in initData. Successful toggles adjust its _switch in place, and it stays
     * null if no person info was loaded.
     */
    var myInfo: MyInfoModel? = null
    /**
     * Holds the settings currently considered on. The binder reads it on every bind, and the post
     * callbacks and initData change it.
     */
    var openList: ArrayList<LowKeySettings> = arrayListOf()
    val repository: MemberCenterRepository = MemberCenterRepository.getInstance(
            MemberCenterRemoteDataSource.getInstance(),
            MemberCenterLocalDataSource.getInstance()
    )

    override fun init(savedInstanceState: Bundle?) {
        // 0xffffffff is opaque white in ARGB.
        activity?.window?.statusBarColor = 0xffffffff.toInt()
        binding.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = BaseRvAdapter()
        binding.recycleView.adapter = adapter

        adapter.register(ISettings.IData::class.java, object : ISettings.Binder<ISettings.Holder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup): ISettings.Holder {
                return ISettings.Holder(LayoutInflater.from(context)
                        .inflate(R.layout.rv_item_settings, parent, false))
            }

            // Only LowKeySettings items get listeners. The row, the right area and the arrow share
            // the same toggle.
            override fun onBindViewHolder(holder: ISettings.Holder, item: ISettings.IData<*>) {
                super.onBindViewHolder(holder, item)
                item.let {
                    if (it is LowKeySettings) {
                        holder.settings_right.setOnClickListener(OnItemClickListener(it))
                        holder.settings_arrow.setOnClickListener(OnItemClickListener(it))
                        holder.itemView.setOnClickListener(OnItemClickListener(it))
                        // Each callback in post calls notifyDataSetChanged, so this rebind makes
                        // the arrow follow openList after every request.
                        holder.settings_arrow.isSelected = openList.contains(it)
                    }
                }
            }

            inner class OnItemClickListener(val item: LowKeySettings) : View.OnClickListener {
                override fun onClick(v: View) {
                    // Only these two settings send a request. Any other LowKeySettings value
                    // ignores taps.
                    when (item) {
                        LowKeySettings.gameRecordBroadcast -> {
                            toggleGameBroadcast(v, LowKeySettings.gameRecordBroadcast)
                        }
                        LowKeySettings.entryNews -> {
                            toggleEntryNews(v, LowKeySettings.entryNews)
                        }
                    }
                }
            }

        })

    }

    companion object {
        fun newInstance(): SettingLowKeyFragment {
            return SettingLowKeyFragment()
        }
    }

    override fun layoutRes(): Int {
        return R.layout.framgent_lowkey_manager
    }

    internal fun toggleGameBroadcast(v: View, lk: LowKeySettings) {
        // The tapped view takes the switch's state flipped, as an optimistic update. post sends
        // it, and the callbacks reconcile openList.
        v.isSelected = !openList.contains(lk)
        post(v, lk, 1)
    }

    internal fun toggleEntryNews(v: View, lk: LowKeySettings) {
        // Same optimistic flip as the broadcast toggle, but sent as type 2.
        v.isSelected = !openList.contains(lk)
        post(v, lk, 2)
    }

    private fun post(v: View, lk: LowKeySettings, typeIndex: Int) {
        val params = SetSwitchParams()
        // The view stays disabled until either callback re-enables it, which blocks repeated taps
        // while a request is in flight.
        v.isEnabled = false
        // The subscription is registered with DisposableManager under this fragment.
        DisposableManager.getInstance().add(this,
                repository.setSwitch(params.apply {
                    // The state sent is the selected value the caller has just set, so it is the
                    // requested new state.
                    state = v.isSelected
                    type = typeIndex
                }).subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        // params.state is the value that was sent, so on success openList follows
                        // it and _switch moves by the setting's value. For example, a _switch of 0
                        // and a value of 2 gives 2 when turning on and 0 again when turning off.
                        if (params.state) {
                            openList.add(lk)
                            myInfo?.let { it._switch = this@SettingLowKeyFragment.myInfo?.run { _switch + lk.lowKey.value() } ?: it._switch }
                        } else {
                            openList.remove(lk)
                            myInfo?.let { it._switch = this@SettingLowKeyFragment.myInfo?.run { _switch - lk.lowKey.value() } ?: it._switch }
                        }
                        adapter.notifyDataSetChanged()
                        v.isEnabled = true
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // On failure openList is put back to the state before the request: a
                        // failed turn-off re-adds the setting, and a failed turn-on removes it.
                        // The rebind then resets the arrows from it.
                        if (!params.state) {
                            if (!openList.contains(lk)) openList.add(lk)
                        } else {
                            openList.remove(lk)
                        }
                        adapter.notifyDataSetChanged()
                        v.isEnabled = true
                    }
                }))
    }

    override fun initData() {
        val context = context ?: return
        // The rows and the numbered explanations below both come from getAll, so the numbering
        // follows row order.
        adapter.addAll(LowKeySettings.getAll())
        binding.descTv.text = SpannableStringBuilder().apply {
            append(getString(R.string.settings_lowkey_desc_preffix))
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Clearing first keeps repeated calls from stacking duplicate explanation lines.
        binding.descLl.removeAllViews()
        LowKeySettings.getAll().forEachIndexed { index, t ->
            binding.descLl.addView(TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                setPadding(0, SizeUtils.dp2px(context, 12f), 0, 0)
                setTextColor(ContextCompat.getColor(context, R.color.color69))
                // For example, index 0 produces a line starting with "1.".
                text = "${index + 1}." + t.desc(context)
            })
        }

        // When the live data has no value, openList stays empty, every arrow shows off and
        // successful toggles skip the _switch update.
        myInfo = PersonInfoLiveData.INSTANCE.getLiveData().value
        myInfo?.let { myInfo ->
            val switchList = LowKeySettings.getOpenStatusList()
            // Iterating over getAll means only known settings found in the open status list are
            // marked on.
            LowKeySettings.getAll().forEach {
                if (switchList.contains(it))
                    openList.add(it)
            }
        }
    }
}
