/*
 * Shows a recharge promotion line built from the largest gift amount fetched through the member
 * center repository. The line is visible only when that amount is positive, and it is hidden on
 * any error. The subscription is registered with DisposableManager under this fragment. The whole
 * fetch runs from initData.
 */
package com.kx.mallwin.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.data.model.common.GiveMaxAmount
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource
import com.kx.mallwin.R
import io.reactivex.observers.DisposableSingleObserver

class RechargeContentTextFragment : BaseSupportFragment() {

    override fun init(bundle: Bundle?) {
    }

    override fun initData() {
        val memberCenterRepository = MemberCenterRepository.getInstance(
                MemberCenterRemoteDataSource.getInstance(),
                MemberCenterLocalDataSource.getInstance()
        )

        val rechargeActivityTv = root.findViewById<AppCompatTextView>(R.id.recharge_tv_activity)
        // The observer is stored with this fragment as its key in DisposableManager.
        DisposableManager.getInstance().add(
                this,
                memberCenterRepository.giveMaxAmount
                        .singleOrError()
                        .subscribeWith(object : DisposableSingleObserver<GiveMaxAmount>() {
                            override fun onSuccess(giveMaxAmount: GiveMaxAmount) {
                                // A gift amount of 0 or below hides the line.
                                rechargeActivityTv.visibility = if (giveMaxAmount.giveAmount > 0) View.VISIBLE else View.GONE
                                // The text is set even when the line is hidden, using giveAmount
                                // as the format argument of the string resource.
                                rechargeActivityTv.text = String.format(getString(R.string.recharge_activity_gold_coin), giveMaxAmount.giveAmount)
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                // On a failed fetch, the stack trace is printed and the line stays
                                // hidden.
                                rechargeActivityTv.visibility = View.GONE
                            }
                        })

        )
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_app_recharge_content_text
    }

    companion object {
        fun newInstance(): RechargeContentTextFragment {
            val args = Bundle()
            val fragment = RechargeContentTextFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
