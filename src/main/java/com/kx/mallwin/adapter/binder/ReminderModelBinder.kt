/*
 * Binds one reminder row in a RecyclerView: it shows the avatar, nickname, anchor badge and
 * gender, and it toggles the member's remind flag through NoticeRepository when the remind view is
 * clicked. The remindType passed to the constructor decides which repository call a click makes.
 * The remote call sends the inverted flag, and the item and the selection state change only after
 * the Completable finishes. A global layout listener then limits the nickname's width so it fits
 * beside the badge, the gender label and the remind view.
 */
package com.kx.mallwin.adapter.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obronia.adapter.rv.BaseItemViewDelegate
import com.obronia.app.util.AgeUtils
import com.obronia.lifecycle.ActivityManager
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.exception.ResponseErrorException
import com.obronia.repository.data.model.params.repository.mallwin.notice.MemberRemindParams
import com.obronia.repository.data.model.params.repository.mallwin.notice.RemindType
import com.obronia.repository.data.model.response.repository.mallwin.notice.ReminderModel
import com.obronia.repository.data.resources.mallwin.NoticeRepository
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource
import com.obronia.util.ScreenUtils
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import io.reactivex.Completable
import io.reactivex.observers.DisposableCompletableObserver

class ReminderModelBinder(private val remindType: RemindType) : BaseItemViewDelegate<ReminderModel, ReminderModelBinder.ViewHolder>() {

    private var noticeRepository: NoticeRepository

    init {
        // The repository comes from a singleton factory given the remote and local notice sources,
        // and every bind and click on this binder uses it.
        noticeRepository = NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance())
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rv_item_reminder_model_binder, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ReminderModel) {
        val context = holder.itemView.context

        // A null avatar is passed on as an empty string, and the default avatar is used as both
        // placeholder and error image.
        Glide.with(holder.avatar)
                .load(item.avatar ?: "")
                .apply(RequestOptions().circleCrop().error(R.drawable.icon_my_default_avatar).placeholder(R.drawable.icon_my_default_avatar))
                .into(holder.avatar)

        holder.nickname.text = item.nickname

        holder.anchorCert.visibility = if (item.isAnchor) View.VISIBLE else View.GONE

        // The selected state of the remind view shows the current item.remind value.
        holder.remind.isSelected = item.remind
        holder.remind.setOnClickListener {
            // A click returns early when isFastClick reports true for the view.
            if (ViewClickUtils.isFastClick(it)) return@setOnClickListener

            var observable: Completable ?= null

            // Only FOLLOWED and CHAT build a request; any other type leaves observable null, so
            // the safe calls below skip the subscription and nothing changes.
            when (remindType){

                RemindType.FOLLOWED -> {
                    // The request carries the inverted flag, so it asks for the state the toggle
                    // should move to.
                    observable = noticeRepository.setMemberLiveRemind(MemberRemindParams(!item.remind, item.memberId))
                }

                RemindType.CHAT -> {
                    observable = noticeRepository.setChatRemind(MemberRemindParams(!item.remind, item.memberId))
                }

                else -> {

                }
            }

            observable?.subscribeWith(object :DisposableCompletableObserver(){

                override fun onComplete() {
                    // The local flag flips only after the server call completes, so a failed call
                    // leaves the item and the view unchanged.
                    item.remind = !item.remind
                    holder.remind.isSelected = item.remind
                }

                override fun onError(e: Throwable) {
                    // Only ResponseErrorException shows a toast with its error text; other errors
                    // are silently ignored.
                    if (e is ResponseErrorException) ToastUtils.showShort(context, e.error())
                }
            })?.apply {
                // The subscription's disposable is registered with DisposableManager under the
                // activity that is currently at the top of the stack.
                DisposableManager.getInstance().add(ActivityManager.getInstance().topOfStackActivity(), this)
            }
        }

        AgeUtils.setShowHideGender(holder.gender, item.gender, item.birthday)

        // recycleview动态改变item中textview的大小
        // 取得昵称右侧剩余可用宽度，在代码中设置为TextView的MaxWidth。
        holder.nickname.viewTreeObserver.addOnGlobalLayoutListener {
            // The width is computed only while maxWidth is still the TextView default
            // Int.MAX_VALUE, so it is set once per view.
            if (holder.nickname.maxWidth == Int.MAX_VALUE){
                val genderWidth = if (holder.gender.visibility == View.VISIBLE) holder.gender.width else 0
                val anchorIvWidth = if (holder.anchorCert.visibility == View.VISIBLE) holder.anchorCert.width else 0
                val right = anchorIvWidth + genderWidth + (ScreenUtils.getScreenWidth(holder.nickname.context) - holder.remind.left)
                // For example, with screen 1080, remind.left 900, visible gender 60 and badge 40,
                // right = 40 + 60 + 180 = 280, and with nickname.left 200, maxWidth = 1080 - 200 -
                // 280 - 50 = 550.
                holder.nickname.maxWidth = ScreenUtils.getScreenWidth(holder.nickname.context) - holder.nickname.left - right - 50
            }
        }
    }

    /**
     * Looks up the row's child views once, when the holder is created.
     */
    class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView){

        val avatar: AppCompatImageView = itemView.findViewById(R.id.avatar)
        val nickname: AppCompatTextView = itemView.findViewById(R.id.nickname)
        val gender: AppCompatTextView = itemView.findViewById(R.id.gender)
        val anchorCert: View = itemView.findViewById(R.id.anchor_cert)
        val remind: View = itemView.findViewById(R.id.remind)

    }
}
