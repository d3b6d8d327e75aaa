/*
 * Shows a full-screen, non-cancelable dialog for a sign-up gift, built from a RegSignActivityModel
 * passed in through newInstance. init reads the model, hides the root view and wires the claim and
 * close buttons. After a postRun delay it fills the title, a gradient heading and an HTML body
 * built from a template, then shows the root. Claiming logs an analytics event and calls
 * setRegGiftGoldNotice, which sends the payload's "times" to the member repository and dismisses
 * when the call ends; only success reloads the user balance.
 */
package com.kx.mallwin.ui.fragment.home.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.app.util.NumberUnitUtils
import com.obronia.app.view.span.LinearGradientFontSpan
import com.obronia.business.analytics.Analytics
import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.livedata.UserBalanceLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.params.repository.mallwin.member.SetRegGiftGoldParams
import com.obronia.repository.data.model.response.repository.mallwin.member.RegSignActivityModel
import com.obronia.repository.data.resources.MemberCoreRepository
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource
import com.obronia.repository.util.postRun
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.databinding.FragmentNewUserWelfareDialogBinding
import io.reactivex.observers.DisposableCompletableObserver

/**
 * 新用户体验金
 */
class NewUserWelfareDialogFragment : BaseSupportDialogFragment() {
    /**
     * CreateMethod.BIND binds to the view already inflated from layoutRes instead of inflating a
     * new one.
     */
    private val binding: FragmentNewUserWelfareDialogBinding by viewBinding(CreateMethod.BIND)
    /**
     * Set in init; read by the delayed render and by setRegGiftGoldNotice.
     */
    private var signActivityModel: RegSignActivityModel? = null

    private val memberCoreRepository: MemberCoreRepository = MemberCoreRepository.getInstance(
        MemberCoreRemoteDataSource.getInstance(),
        MemberCoreLocalDataSource.getInstance()
    )

    companion object {
        private const val ACTIVITY_INFO_MODEL = "activity_info_model"

        // Create the fragment through this method, since init casts the stored argument to a
        // non-null RegSignActivityModel.
        @JvmStatic
        fun newInstance(model: RegSignActivityModel): NewUserWelfareDialogFragment {
            val args = Bundle()
            val fragment = NewUserWelfareDialogFragment()
            args.putSerializable(ACTIVITY_INFO_MODEL, model)
            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_new_user_welfare_dialog
    }

    /**
     * Window attributes are changed here because the dialog window exists by this point; with both
     * cancel flags off, the dialog closes only through the dismiss calls in this class.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val windowParams = it.attributes // 获取对话框当前的参数值
            windowParams.gravity = Gravity.CENTER
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = windowParams
            //设置半透明背景
            it.setBackgroundDrawable(ColorDrawable(Color.parseColor("#4D000000")))
        }
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, so it goes in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.chat_lib_Dialog)
    }

    override fun init(savedInstanceState: Bundle?) {
        signActivityModel =
            arguments?.getSerializable(ACTIVITY_INFO_MODEL) as RegSignActivityModel
        // The layout stays hidden until the delayed render fills it, and it becomes visible only
        // if signActivityModel is non-null.
        root?.visibility = View.INVISIBLE
        binding.tvWelfareSure.setOnClickListener {
            // isFastClick drops repeated taps on the same view, so one claim does not send several
            // requests.
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            val map = hashMapOf<String, String>(
                "来源位置" to "点击领取七天送",
                "member_id" to MemberInfoLiveData.getId()
            )
            Analytics.getInstance().onEvent(context, "七天送领取", map)
            setRegGiftGoldNotice()
        }
        binding.tvWelfareClosed.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            val map = hashMapOf<String, String>(
                "来源位置" to "取消领取七天送",
                "member_id" to MemberInfoLiveData.getId()
            )
            Analytics.getInstance().onEvent(context, "七天送取消领取", map)
            dismissAllowingStateLoss()
        }

        // Rendering is deferred through postRun with this fragment and 200, and it touches binding
        // only inside that callback.
        postRun(this, 200) {
            signActivityModel?.let {
                val title = it.title
                if (title.isNullOrEmpty().not()) {
                    binding.tvWelfareTitle.setMarqueeEnable(true)
                    binding.tvWelfareTitle.text = title
                }
                val gradientSpan = LinearGradientFontSpan.getGradientSpan(
                    getString(R.string.congratulations_get),
                    Color.parseColor("#FFF8CE"), Color.parseColor("#FFC863"), false
                )
                binding.tvWelfareContentTitle.text = gradientSpan

                val copywritingsV2 = it.copywritingsV2
                // The template holds {{key}} placeholders. For example, "{{day}}/{{gold}}" with
                // day=7 and gold=1000 becomes "7/1000", with each number and the slash wrapped in
                // yellow font tags. Other keys are swapped in uncolored, and keys with empty
                // values leave their placeholder in place.
                if (copywritingsV2.isNullOrEmpty().not()) {
                    val hashMap: Map<String, String> = it.payload ?: hashMapOf<String, String>()
                    var accountStr = copywritingsV2 ?: ""
                    // 斜杠显示为黄色
                    if (accountStr.contains("/")) {
                        accountStr = accountStr.replace("/", "<font color=#FFFC13>/</font>")
                    }
                    for (key in hashMap.keys) {
                        var value = hashMap[key]
                        if (value.isNullOrEmpty().not()) {
                            // Gold or gift also fills the separate amount label; if both are
                            // present, whichever the map iterates last wins.
                            if (key == "gold" || key == "gift") {
                                setWelfareContentGold(value!!)
                                value = "<font color=#FFFC13>${value}</font>"
                            }
                            if (key == "day") {
                                value = "<font color=#FFFC13>${value}</font>"
                            }
                            if (key == "times") {
                                value = "<font color=#FFFC13>${value}</font>"
                            }
                            accountStr = accountStr.replace("{{${key}}}", value!!)
                        }
                    }
                    // Legacy mode turns the font tags into color spans.
                    binding.tvWelfareContent.text =
                        HtmlCompat.fromHtml(accountStr, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                root?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置体验金金额显示
     */
    private fun setWelfareContentGold(gold: String) {
        // The spans cover only the formatted number, from 0 to result.length, so the coin label
        // after the space keeps the view's default style.
        val result = NumberUnitUtils.fmtMicrometer(gold)
        val otherResult = "$result ${getString(R.string.main_coin)}"

        val spanString = SpannableStringBuilder(otherResult)
        val sizeSpoll = AbsoluteSizeSpan(27, true)
        spanString.setSpan(sizeSpoll, 0, result.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val colorSpoll = ForegroundColorSpan(Color.parseColor("#FFFC13"))
        spanString.setSpan(colorSpoll, 0, result.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        val sBoldSpan = StyleSpan(Typeface.BOLD)
        spanString.setSpan(sBoldSpan, 0, result.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvWelfareContentGold.text = spanString
    }

    override fun initData() {
    }

    /**
     * 领取七天送
     */
    private fun setRegGiftGoldNotice() {
        // times falls back to "0" when the payload or its "times" key is missing; toInt throws
        // NumberFormatException for a value that is not numeric.
        var times = "0"
        val payload = signActivityModel?.payload
        if (payload != null) {
            times = payload["times"] ?: "0"
        }
        val params = SetRegGiftGoldParams(times.toInt(), 5)
        // The subscription is handed to DisposableManager under this fragment.
        DisposableManager.getInstance().add(this,
            memberCoreRepository.setRegGiftGoldNotice(params)
                .subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        // dismissAllowingStateLoss lets the dialog close even if this callback
                        // arrives after the fragment state is saved.
                        dismissAllowingStateLoss()
                        // 刷新余额
                        UserBalanceLiveData.INSTANCE.initUserBalance()
                    }

                    // On error the trace is printed and the dialog closes, but the balance is not
                    // refreshed.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        dismissAllowingStateLoss()
                    }
                })
        )
    }
}
