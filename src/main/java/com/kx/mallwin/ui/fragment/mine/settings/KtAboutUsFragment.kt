/*
 * Builds a static about-us screen that shows the app version name with a "V" prefix and a vertical
 * list of three H5Article entries. In init, each article is wrapped in AboutUsData and handed to a
 * BaseRvAdapter. A delegate registered for that type inflates rv_item_settings into an
 * ISettings.Holder and lets the holder bind the item. The list is built once and no data is loaded
 * afterwards, which is why initData stays empty.
 */
package com.kx.mallwin.ui.fragment.mine.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.adapter.rv.BaseItemViewDelegate
import com.obronia.adapter.rv.BaseRvAdapter
import com.obronia.app.view.ISettings
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.repository.constants.H5Article
import com.obronia.util.AppUtils
import com.kx.mallwin.R
import com.kx.mallwin.databinding.FragmentSettingsAboutUsBinding

class KtAboutUsFragment : BaseSupportFragment() {

    private val binding: FragmentSettingsAboutUsBinding by viewBinding(CreateMethod.BIND)

    override fun layoutRes(): Int = R.layout.fragment_settings_about_us

    override fun init(savedInstanceState: Bundle?) {
        binding.tvVersion.text = "V${AppUtils.getAppVersionName(root.context)}"
        val list = listOf(
                H5Article.userAgreement, H5Article.anchorProtocol, H5Article.privacyPolicy,
        )
        val aboutUsList = ArrayList<AboutUsData>()
        // List order sets row order, so user agreement, anchor protocol and privacy policy appear
        // top to bottom.
        for (temp in list) {
            aboutUsList.add(AboutUsData(temp))
        }
        val adapter = BaseRvAdapter(aboutUsList)
        // Registration ties AboutUsData items to this delegate; the adapter must have it before
        // being attached, or it has no view type for the rows.
        adapter.register(AboutUsData::class.java, object : BaseItemViewDelegate<AboutUsData, ISettings.Holder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup): ISettings.Holder =
                    ISettings.Holder(
                            LayoutInflater.from(context)
                                    .inflate(R.layout.rv_item_settings, parent, false)
                    )

            override fun onBindViewHolder(holder: ISettings.Holder, item: AboutUsData) {
                holder.bind(item)
            }
        })
        // Looked up through root rather than the binding; this only needs the about_us_rv id to
        // exist in fragment_settings_about_us.
        val recyclerView: RecyclerView = root.findViewById(R.id.about_us_rv)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    override fun initData() {

    }

    companion object {
        @JvmStatic
        fun newInstance() = KtAboutUsFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
