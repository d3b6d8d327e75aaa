/*
 * Shows a full-screen registration activity prompt built from a RegisterActivityModel. newInstance
 * stores the model in the fragment arguments, init reads it back and wires the button, and
 * initData fills the texts and background before revealing the content. Tapping the button either
 * just closes the dialog or, when the model's other field is set, first sends the gift-gold notice
 * through the member repository. The dialog then closes whether that request succeeds or fails.
 */
package com.kx.mallwin.ui.fragment.mine.mine

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.model.params.repository.mallwin.member.SetRegGiftGoldParams
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityModel
import com.obronia.repository.data.resources.MemberCoreRepository
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource
import com.obronia.repository.util.NinePatchToDrawableUtils
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.databinding.FragmentMineRegisterActivityDialogBinding
import io.reactivex.observers.DisposableCompletableObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterActivityDialogFragment : BaseSupportDialogFragment() {

    private val memberCoreRepository =
        MemberCoreRepository.getInstance(MemberCoreRemoteDataSource.getInstance(), MemberCoreLocalDataSource.getInstance())
    /**
     * Null until init reads it from the arguments. The click handler, initData and
     * setRegGiftGoldNotice all read it.
     */
    private var activityInfoModel: RegisterActivityModel? = null
        private val binding: FragmentMineRegisterActivityDialogBinding by viewBinding(FragmentMineRegisterActivityDialogBinding::class.java)


    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.let {
            val attributes = it.attributes
            attributes.gravity = Gravity.CENTER
            // Both dimensions are MATCH_PARENT, so the translucent backdrop set below covers the
            // whole screen around the centered content.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attributes
            it.setBackgroundDrawable(ColorDrawable(Color.parseColor("#4D000000")))
        }
        // Only dismissal by tapping outside is disabled here. Back-press handling is not changed.
        this.dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.chat_lib_Dialog)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Reads the model under the same key that newInstance writes.
        activityInfoModel = arguments?.getSerializable(ACTIVITY_INFO_MODEL) as RegisterActivityModel
        // The content stays hidden until initData has filled the texts, so the unfilled layout is
        // never shown.
        root?.visibility = View.INVISIBLE
        binding.tvIKnow.setOnClickListener {
            // Ignores repeated taps that isFastClick rejects, which keeps the notice from being
            // sent more than once in quick succession.
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            // 判断是否有接口需要调用
            if (TextUtils.isEmpty(activityInfoModel?.other)) {
                // There is no server call in this case, so the dialog closes right away.
                dismissAllowingStateLoss()
            } else {
                setRegGiftGoldNotice()
            }
        }
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Waits 200 ms on the main thread before filling the views. The root stays invisible
            // until then.
            delay(200)
            if (activityInfoModel != null) {
                if (!TextUtils.isEmpty(activityInfoModel?.icons)) {
                    NinePatchToDrawableUtils.loadNinePatchDrawable(
                        context ?: return@launch, activityInfoModel?.icons
                    ) { drawable ->
                        try {
                            binding.bgTvContainer.background = drawable
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                    }
                }
                try {
                    if (!TextUtils.isEmpty(activityInfoModel?.copywritings)) {
                        binding.bgTvContainer.text = (activityInfoModel?.copywritings) ?: ""
                    }
                    // other takes priority over buttons for the label. For example, other "Claim"
                    // with buttons "OK" shows "Claim". If both are empty, the layout's own label
                    // stays.
                    if (!TextUtils.isEmpty(activityInfoModel?.other)) {
                        binding.tvIKnow.text = (activityInfoModel?.other) ?: ""
                    } else if (!TextUtils.isEmpty(activityInfoModel?.buttons)) {
                        binding.tvIKnow.text = (activityInfoModel?.buttons) ?: ""
                    }
                    // Reached only when the model is non-null and no view update threw.
                    root?.visibility = View.VISIBLE
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
    }

    /**
     * 领取金币回调接口
     */
    private fun setRegGiftGoldNotice() {
        // times falls back to 0 when the model is null, and the second argument is always 0.
        val params = SetRegGiftGoldParams(
            activityInfoModel?.times ?: 0,
            0
        )
        // The subscription is registered with DisposableManager under this fragment.
        DisposableManager.getInstance().add(this, memberCoreRepository.setRegGiftGoldNotice(params)
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    dismissAllowingStateLoss()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Failures also close the dialog after logging, so it never stays open waiting
                    // on a failed request.
                    dismissAllowingStateLoss()
                }
            }))
    }

    override fun layoutRes() = R.layout.fragment_mine_register_activity_dialog

    companion object {

        private const val ACTIVITY_INFO_MODEL = "activity_info_model"

        @JvmStatic
        fun newInstance(model: RegisterActivityModel): RegisterActivityDialogFragment {
            val args = Bundle()
            val fragment =
                RegisterActivityDialogFragment()
            // The model must be Serializable to go through the Bundle, and init casts it back on
            // the way out.
            args.putSerializable(ACTIVITY_INFO_MODEL, model)
            fragment.arguments = args
            return fragment
        }
    }
}
