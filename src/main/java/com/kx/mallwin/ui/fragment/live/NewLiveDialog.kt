/*
 * Shows a bottom-sheet dialog with a grid of live-stream entry options, built from the Livings
 * enum values that the passed-in start model and module visibility allow. newInstance stores the
 * model in the arguments, and init reads it back, wires the close button, sets up an animated grid
 * and binds an adapter. onCreate sets a frameless style and onStart pins the window to the bottom
 * at half the screen height. Tapping an entry asks its module for availability and dismisses the
 * dialog.
 */
package com.kx.mallwin.ui.fragment.live

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.GridLayoutAnimationController
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.adapter.rv.BaseItemViewDelegate
import com.obronia.adapter.rv.BaseRvAdapter
import com.obronia.component.ui.fragment.BaseSupportDialogFragment
import com.obronia.repository.constants.Modules
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveStartInitModel
import com.obronia.repository.data.model.response.repository.mallwin.resource.ModuleRepairModel
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.databinding.FragmentNewLiveBinding

class NewLiveDialog : BaseSupportDialogFragment() {
    private val binding by viewBinding<FragmentNewLiveBinding>()

    var liveStartInitModel: LiveStartInitModel? = null

    var adapter: BaseRvAdapter? = null

    override fun layoutRes() = R.layout.fragment_new_live

    override fun init(savedInstanceState: Bundle?) {
        // This key must match the one newInstance writes. Without it the model stays null, so the
        // filter below keeps no entries.
        liveStartInitModel = arguments?.getParcelable("live.extras.start.init.info")
        binding.newLiveClose.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
            dismissAllowingStateLoss()
        }
        // Each item slides up from 120 px below its slot to 5 px below it, over 600 ms. The
        // interpolator pulls back first and overshoots at the end.
        val rvItemAnim = TranslateAnimation(0f, 0f, 120f, 5f)
        val interpolator = AnticipateOvershootInterpolator(2f, 3.5f)
        rvItemAnim.interpolator = interpolator
        rvItemAnim.duration = 600
        rvItemAnim.repeatMode = Animation.REVERSE

        // Each cell starts 0.15 of the item duration after the previous one, so 90 ms per step.
        // The bottom row animates first.
        val layoutAnim = GridLayoutAnimationController(rvItemAnim, 0.15f, 0.15f)
        layoutAnim.direction = GridLayoutAnimationController.DIRECTION_BOTTOM_TO_TOP


        binding.newLiveRv.layoutAnimation = layoutAnim
        // Queues the animation for the next layout pass, which the adapter set at the end of init
        // triggers.
        binding.newLiveRv.scheduleLayoutAnimation()


        // An entry is kept only if the model returns a non-null category for its type and its
        // module says it is shown. Enum declaration order is kept.
        val livings = mutableListOf<Livings>()
        enumValues<Livings>().forEach { l ->
            if (liveStartInitModel?.categorys(l.categoryType) != null
                && l.module.isShow()
            ) livings.add(l)
        }
        // One column per entry, between one and five columns
        val layoutManager = (binding.newLiveRv.layoutManager as GridLayoutManager).apply {
            // For example, 3 entries give 3 columns and 7 give 5 columns over two rows. Zero
            // entries fall back to 1, because GridLayoutManager rejects a span count below one.
            val count = if (livings.size <= 5) livings.size else 5
            spanCount = if (count == 0) 1 else count
        }
        binding.newLiveRv.layoutManager = layoutManager
        adapter = BaseRvAdapter(livings).apply {
            register(object : BaseItemViewDelegate<Livings, LivingsViewHolder>() {
                override fun onCreateViewHolder(context: Context, parent: ViewGroup): LivingsViewHolder {
                    return LayoutInflater.from(context).inflate(R.layout.tpl_new_live_item, parent, false).let { v ->
                        LivingsViewHolder(v)
                    }
                }

                override fun onBindViewHolder(holder: LivingsViewHolder, item: Livings) {
                    holder.bind(item)
                }

            })
        }
        binding.newLiveRv.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialog)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog!!.window?.let { window ->
            val params = window.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // A 2400 px tall display gives 1200 px. Without a context the fallback -1 equals
                // MATCH_PARENT.
                height = this@NewLiveDialog.context?.resources?.displayMetrics?.let { d -> d.heightPixels / 2 } ?: -1
                windowAnimations = R.style.BottomDialogAnimation
            }
            window.attributes = params
            // A transparent window background means only the layout's own drawing shows.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun initData() {}

    inner class LivingsViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.tv_new_live_item)

        fun bind(item: Livings) {
            // The item is keyed by the view's own id so the click listener can read it back. Each
            // bind overwrites the tag, so a recycled view reports its current item.
            itemView.setTag(itemView.id, item)
            textView.apply {
                setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
                text = this@NewLiveDialog.getString(item.txtRes)
            }
            itemView.setOnClickListener {
                if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
                val living = it.getTag(it.id) as Livings
                // Both outcomes dismiss the dialog, and the repair model passed on failure is not
                // used here.
                living.module.isAvailable(object : Modules.IGetter {
                    override fun doAvailable() {
                        liveStartInitModel
                        dismissAllowingStateLoss()
                    }

                    override fun doUnavailable(repairModel: ModuleRepairModel?) {
                        dismissAllowingStateLoss()
                    }

                    override fun requireActivity(): FragmentActivity {
                        // This throws if the fragment is detached when the module asks for the
                        // activity.
                        return this@NewLiveDialog.activity!!
                    }

                })
            }
        }

    }

    companion object {
        fun newInstance(
            liveStartInitModel: LiveStartInitModel?
        ): NewLiveDialog {
            return NewLiveDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("live.extras.start.init.info", liveStartInitModel)
                }
            }
        }
    }
}
