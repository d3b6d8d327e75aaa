/*
 * Lets the signed-in member view and, when allowed, change their nickname. init fills the field
 * from the cached member info and wires the clear, copy and save buttons. initData then asks the
 * repository whether a change is permitted and puts the screen into editable or read-only mode,
 * explaining the refusal and, for VIP members, showing a time. Saving posts the trimmed nickname,
 * writes it into the cached personal info and closes the screen.
 */
package com.obronia.business.login.ui.activity.edit

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.app.util.EditTxtUtils
import com.obronia.app.util.Utils
import com.obronia.app.util.ViewCommonUtils
import com.obronia.business.login.R
import com.obronia.business.login.databinding.ActivityUpdateNicknameBinding
import com.obronia.component.ui.activity.BaseToolbarActivity
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.exception.ResponseErrorException
import com.obronia.repository.data.livedata.PersonInfoLiveData
import com.obronia.repository.data.livedata.VipMemberInfoLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.params.repository.mallwin.member.UpdateOneSelfInfoParams
import com.obronia.repository.data.model.response.repository.mallwin.member.ModifyNicknameModel
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository
import com.obronia.repository.data.source.declare.mallwin.MemberCenterDataSource
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource
import com.obronia.util.TimeUtils
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

/**
 * 昵称更改页面
 */
class UpdateNickNameActivity : BaseToolbarActivity() {

    /**
     * One repository over the remote and local member-center sources serves both the permission
     * check and the nickname update.
     */
    private val centerRepository: MemberCenterRepository = MemberCenterRepository.getInstance(
        MemberCenterRemoteDataSource.getInstance(),
        MemberCenterLocalDataSource.getInstance()
    )

    private val binding: ActivityUpdateNicknameBinding by viewBinding(createMethod = CreateMethod.BIND)

    override fun layoutRes(): Int {
        return R.layout.activity_update_nickname
    }

    override fun init(savedInstanceState: Bundle?) {
        // Requires cached member info to exist; a null nickname becomes an empty field.
        val nickName = MemberInfoLiveData.getInfo()!!.nickname?:""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding!!.etvInputNickname.setText(nickName)

        binding!!.llClear.setOnClickListener { v ->
            if (ViewClickUtils.isFastClick(v)) {
                return@setOnClickListener
            }
            binding!!.etvInputNickname.setText("")
        }

        binding!!.tvCopy.setOnClickListener { v ->
            if (ViewClickUtils.isFastClick(v)) {
                return@setOnClickListener
            }
            // Copy is only visible in read-only mode, so this copies the current, unchangeable
            // nickname.
            Utils.copy(v.context, binding!!.etvInputNickname.text.toString())
            ToastUtils.showShort(v.context, R.string.chat_lib_copy_success)
        }

        EditTxtUtils.setNickNameTextWatch(binding!!.etvInputNickname, binding!!.tvInputCount)
        // Seeds the counter from the starting nickname, e.g. a 5-character name shows "5/15".
        binding!!.tvInputCount.text = String.format("%s","${nickName.length}/15")

        binding!!.tvSaveNickname.setOnClickListener({ v ->
            if (ViewClickUtils.isFastClick(v)) {
                return@setOnClickListener
            }
            // Null or empty text gives ""; otherwise the text is trimmed, so input of only spaces
            // also becomes "" and shows the tip instead of saving.
            val nickname = if (binding!!.etvInputNickname.text == null || binding!!.etvInputNickname.text!!.isEmpty()) "" else binding!!.etvInputNickname.text.toString().trim()
            if (nickname.isEmpty()) {
                ToastUtils.showShort(this@UpdateNickNameActivity, getString(R.string.main_update_nickname_tips))
                return@setOnClickListener
            }

            updateOneselfInfo(nickname)
        })
    }

    override fun initData() {
        super.initData()
        getModifyNickName()
    }

    /**
     * Logged-out users skip the check, so the screen keeps whatever state the layout defines.
     */
    private fun getModifyNickName() {
        if (!MemberInfoLiveData.isLogin()) {
            return
        }
        centerRepository!!.getModifyNicknameAuth()
            .singleOrError()
            .subscribe(object : DisposableSingleObserver<ModifyNicknameModel>() {

                override fun onSuccess(model: ModifyNicknameModel) {
                    // True switches to editable mode; false goes read-only and picks the
                    // explanatory text below.
                    if (model.isModify!!) {
                        //可以更改。
                        changeNickname()
                    } else {
                        cantModifyNickname()
                        // Current VIP member info, which may not have been loaded yet and so can
                        // be null.
                        val vipMember:VipMemberInfo? = if (VipMemberInfoLiveData.INSTANCE.getLiveData().value == null) null else VipMemberInfoLiveData.INSTANCE.getLiveData().value
                        Log.v("-----------", "-修改昵称-------------" + model.modifyTime)
                        // With no modify time there is nothing to show, so the plain no-permission
                        // message is used.
                        if (model.modifyTime == 0L) {
                            binding!!.tvShowNumber.text=getString(R.string.member_nickname_no_permission)
                            return
                        }
                        // Only a member with VIP data gets the message with the time; everyone
                        // else gets the plain no-permission text.
                        if (vipMember != null && vipMember.vip != null) {
                            val ssb = SpannableStringBuilder()
                            val str30 = getString(R.string.member_nickname_no_permission30)
                            ssb.append(str30)
                            // modifyTime is multiplied by 1000 before formatting, e.g. 1700000000
                            // becomes 1700000000000 ms; the formatted time is coloured with the
                            // primary colour between the two message parts.
                            ViewCommonUtils.append(ssb, TimeUtils.millis2String(model.modifyTime * 1000), ForegroundColorSpan(ContextCompat.getColor(binding!!.tvCopy.context, R.color.colorPrimary)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            ssb.append(getString(R.string.member_nickname_no_modified))
                            binding!!.tvShowNumber.text=ssb
                        } else { //不是vip
                            binding!!.tvShowNumber.text=getString(R.string.member_nickname_no_permission)
                        }
                    }
                }

                // Any failure shows the server message if it is a response error, then locks the
                // field and shows the plain no-permission message.
                override fun onError(e: Throwable) {
                    if (e is ResponseErrorException) {
                        ToastUtils.showShort(binding!!.tvCopy.context, e.error())
                    }
                    e.printStackTrace()
                    cantModifyNickname()
                    binding!!.tvShowNumber.text=getString(R.string.member_nickname_no_permission)
                }
            })
    }

    /**
     * Editable mode: clear and save appear, copy hides, and the tip is rendered from HTML in the
     * string resource.
     */
    private fun changeNickname() {
        binding!!.llClear.visibility = View.VISIBLE
        binding!!.tvSaveNickname.visibility = View.VISIBLE
        binding!!.tvCopy.visibility = View.GONE
        binding!!.etvInputNickname.isEnabled = true
        binding!!.tvShowNumber.text=HtmlCompat.fromHtml(getString(R.string.main_mine_nickname_tips), 0)
    }

    /**
     * Read-only mode; it leaves tvShowNumber alone, so every caller sets that text itself.
     */
    private fun cantModifyNickname() {
        binding!!.llClear.visibility = View.GONE
        binding!!.tvSaveNickname.visibility = View.GONE
        binding!!.tvCopy.visibility = View.VISIBLE
        binding!!.etvInputNickname.isEnabled = false
    }

    private fun updateOneselfInfo(query: String) {
        if (TextUtils.isEmpty(query)) {
            return
        }
        // The caller has already trimmed the input; this trim also strips control characters at or
        // below a space. Type 2 is passed as given.
        val disposable: Disposable = centerRepository!!.postUpdateOneselfInfo(UpdateOneSelfInfoParams(2, query.trim { it <= ' ' }))
            .subscribeWith(object : DisposableCompletableObserver() {

                override fun onComplete() {
                    ToastUtils.showShort(this@UpdateNickNameActivity, getString(R.string.main_update_success))
                    // The cached personal info is updated locally so observers see the new name
                    // without a reload; then the screen closes.
                    val myInfoModel = PersonInfoLiveData.INSTANCE.getPersonInfo()
                    myInfoModel.nickname = query
                    PersonInfoLiveData.INSTANCE.update(myInfoModel)
                    finish()
                }

                // Only response errors show a toast; on any failure the screen stays open with the
                // entered text for another try.
                override fun onError(e: Throwable) {
                    if (e is ResponseErrorException) {
                        ToastUtils.showShort(this@UpdateNickNameActivity, e.error())
                    }
                }
            })
        // The subscription is registered with DisposableManager under this activity.
        DisposableManager.getInstance().add(this, disposable)
    }
}
