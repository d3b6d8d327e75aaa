/*
 * Shows a frameless dialog where the user types an invitation code and sends it to the member
 * repository for remote verification. The confirm button is enabled only while the field is
 * non-empty, and a text watcher hides the failure hint once the field is cleared. When
 * verification completes, the code goes to the callback and into the invite-code cache under
 * INVITE_CODE, and the dialog closes. On an error, the failure hint is shown and the dialog stays
 * open. The verify subscription is registered with DisposableManager against this fragment.
 */
package com.obronia.business.login.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.business.login.R
import com.obronia.business.login.databinding.DialogInputInvitationCodeBinding
import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.resources.MemberCoreRepository
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource
import com.obronia.repository.mmkv.ICache
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils

import io.reactivex.observers.DisposableCompletableObserver

/**
 * callBack defaults to a no-op, so a dialog built without one still verifies and caches the code.
 */
class InputInvitationCodeDlg(var callBack: (code: String) -> Unit = {}) : BaseSupportDialogFragment() {

    private val repo: MemberCoreRepository =
        MemberCoreRepository.getInstance(
            MemberCoreRemoteDataSource.getInstance(),
            MemberCoreLocalDataSource.getInstance()
        )

    private val binding: DialogInputInvitationCodeBinding by viewBinding(createMethod = CreateMethod.BIND)

    override fun layoutRes(): Int = R.layout.dialog_input_invitation_code

    override fun init(savedInstanceState: Bundle?) {
        activity?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are ignored, so the dialog closes only through the close
        // icon or a completed verification.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.SimpleDialog)
    }

    override fun initData() {
        // Sets the initial enabled state once, because the watcher below runs only on later edits.
        binding.tvCodeSure.isEnabled = getCode().isNotEmpty()

        binding.edCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The hint is hidden only when the field becomes empty; editing a non-empty code
                // leaves an earlier failure hint visible.
                if (getCode().isEmpty()) {
                    binding.tvCodeVerifyTips.visibility = View.INVISIBLE
                }
                binding.tvCodeSure.isEnabled = getCode().isNotEmpty()
            }

        })

        binding.ivCloseDlg.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvCodeSure.setOnClickListener noLoop@{
            if (ViewClickUtils.isFastClick(it)) return@noLoop

            // Handles the empty case even though the button is disabled then, showing a toast
            // instead of calling verify.
            if (getCode().isEmpty()) {
                ToastUtils.showShort(context, getString(R.string.invite_code_empty_tips))
                return@noLoop
            }

            DisposableManager.getInstance().add(this, repo.verifyInviteCode(getCode())
                .subscribeWith(object : DisposableCompletableObserver() {
                    override fun onComplete() {
                        // The code is read from the field again here, so the callback and the
                        // cache receive the field's current text.
                        callBack.invoke(getCode())
                        ICache.inviteCode().put(INVITE_CODE, getCode())
                        dismissAllowingStateLoss()
                    }

                    override fun onError(e: Throwable) {
                        binding.tvCodeVerifyTips.visibility = View.VISIBLE
                    }

                })
            )

        }
    }

    private fun getCode(): String {
        return binding.edCode.text.toString()
    }

    companion object {
        const val INVITE_CODE = "invite_code"
    }
}
