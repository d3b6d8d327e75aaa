/*
 * Builds a horizontal row of progress bar segments, one per task, with a gold icon at the end of
 * each segment, the reward count above the icon and the requirement text below it. All children
 * live in one ConstraintLayout that is created once and centred in this RelativeLayout. `update`
 * sorts the tasks, clears that container and gives each task two ids taken from its index. It then
 * works in two passes: first it adds the bars as a weighted horizontal chain, then it adds the
 * icons and texts anchored to those bars by id. The bars must be added before the icons, because
 * every icon constraint names a bar id.
 */
package com.obronia.app.view.progress

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.obronia.app.view.R

class TaskMultipleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Shared container for every bar, icon and label; `update` only removes its children, so the
     * container itself stays in place.
     */
    private val clProgressView = ConstraintLayout(context)
    /**
     * Size in raw pixels, not dp. It sets the icon's width and height, the end margins and the
     * label offsets (40 / 4 = 10 px).
     */
    private val iconSize = 40

    init {
        val params =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        params.addRule(CENTER_IN_PARENT)
        clProgressView.layoutParams = params
        addView(clProgressView)
    }

    /**
     * Replaces whatever an earlier call drew with one segment per task in `lists`.
     */
    fun update(lists: List<TaskItemData>) {
        // Sorting into a new list orders the segments from the smallest to the largest
        // requirement, left to right, without reordering the caller's list.
        val list = lists.sortedBy { it.require }
        // An empty list returns before `removeAllViews`, so the previous bars stay on screen.
        if (list.isEmpty()) return
        clProgressView.removeAllViews()
        val size = list.size
        // Index 0 gets the ids 1111 and 2222, and index 3 gets 31111 and 32222, so the bar id and
        // icon id of one task never collide.
        val idProgressList = mutableListOf<Int>()
        val idImageIconList = mutableListOf<Int>()
        // 按下标为每个任务生成进度条和金币图标的 id
        list.forEachIndexed { index, _ ->
            idProgressList.add("${index}1111".toInt())
            idImageIconList.add("${index}2222".toInt())
        }
        // First pass: the inner loop matches only `i == index`, so each task gets exactly one bar
        // with id `idProgressList[index]`.
        list.forEachIndexed { index, singleTask ->
            idProgressList.forEachIndexed { i, it ->
                if (index == i) {
                    val progressBar = ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal)
                    progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.task_progress_drawable)
                    progressBar.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                    val progressBarLayoutParams = progressBar.layoutParams as ConstraintLayout.LayoutParams
                    progressBarLayoutParams.height = 15
                    // A width of 0 means match constraints, so the chain splits the available
                    // width by `horizontalWeight`.
                    progressBarLayoutParams.width = 0
                    progressBar.max = 100
                    progressBar.id = it
                    progressBarLayoutParams.topToTop = 0
                    progressBarLayoutParams.bottomToBottom = 0
                    // The value is shown as stored, on a 0–100 scale; it is not derived from
                    // `complete` or `require`.
                    progressBar.progress = singleTask.progress
                    // The first segment has weight 1 and the rest have weight 2. With three tasks,
                    // the widths split 1/5, 2/5 and 2/5.
                    if (index == 0) {
                        progressBarLayoutParams.horizontalWeight = 1f
                        if(size == 1) {
                            // A lone bar has no neighbour to link to, so this end margin keeps
                            // room for its icon.
                            progressBarLayoutParams.marginEnd = iconSize
                        }else {
                            progressBarLayoutParams.rightToLeft = idProgressList[index + 1]
                        }
                        // In ConstraintLayout, an id of 0 means the parent.
                        progressBarLayoutParams.rightToRight = 0
                        progressBarLayoutParams.leftToLeft = 0
                        progressBarLayoutParams.leftToRight = 0
                    } else {
                        progressBarLayoutParams.horizontalWeight = 2f

                        // Middle bars link to both neighbours. The last bar links to its left
                        // neighbour and then to the parent's right edge, which closes the chain.
                        if(index != list.size - 1) {
                            progressBarLayoutParams.leftToRight = idProgressList[index - 1]
                            progressBarLayoutParams.rightToLeft = idProgressList[index + 1]
                        }else {
                            progressBarLayoutParams.leftToRight = idProgressList[index - 1]
                            progressBarLayoutParams.rightToRight = 0
                        }
                    }

                    clProgressView.addView(progressBar)

                }
            }
        }
        // Second pass: the icon and both labels are built for every `i`, but only the set built
        // when `i == index` is added.
        list.forEachIndexed { index, singleTask ->

            idProgressList.forEachIndexed { i, it ->

                val goldImageView = ImageView(context)
                goldImageView.id = idImageIconList[index]
                goldImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.chat_lib_icon_home_task_gold))
                goldImageView.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                val goldIvParams = goldImageView.layoutParams as ConstraintLayout.LayoutParams
                goldIvParams.width = iconSize
                goldIvParams.height = iconSize

                val tvTopText = TextView(context)
                tvTopText.text = singleTask.goldCount.toString()
                tvTopText.textSize = 11f
                tvTopText.setTextColor(Color.parseColor("#F33446"))
                tvTopText.typeface = Typeface.DEFAULT_BOLD
                tvTopText.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                val tvTopTextParams = tvTopText.layoutParams as ConstraintLayout.LayoutParams
                // The reward count sits 10 px above the icon.
                tvTopTextParams.bottomMargin = iconSize /4

                val tvBottomText = TextView(context)
                // The requirement number is put into a string resource.
                tvBottomText.text = context.getString(R.string.chat_lib_game_number,singleTask.require.toString())
                tvBottomText.textSize = 10f
                tvBottomText.setTextColor(Color.parseColor("#666666"))
                tvBottomText.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                val tvBottomTextParams = tvBottomText.layoutParams as ConstraintLayout.LayoutParams
                tvBottomTextParams.topMargin = iconSize /4


                // Tying both top and bottom to the task's own bar centres the icon vertically on
                // that bar.
                goldIvParams.topToTop = idProgressList[index]
                goldIvParams.bottomToBottom = idProgressList[index]
                tvTopTextParams.bottomToTop = goldImageView.id
                tvTopTextParams.leftToLeft = goldImageView.id
                tvTopTextParams.rightToRight = goldImageView.id
                tvBottomTextParams.topToBottom = goldImageView.id
                tvBottomTextParams.leftToLeft = goldImageView.id
                tvBottomTextParams.rightToRight = goldImageView.id
                if (index == i) {

                    // With one task, index 0 takes the first branch, so the last-item branch runs
                    // only when there are two or more tasks.
                    when(index) {
                        0 -> {
                            if(size == 1) {
                                goldIvParams.rightToRight = 0
                                goldIvParams.marginEnd = iconSize
                            } else {
                                goldIvParams.rightToLeft = idProgressList[index + 1]
                            }

                            // Anchored between the end of this bar and the start of the next, the
                            // icon is centred where the two segments meet.
                            goldIvParams.leftToRight = idProgressList[index]
                        }
                        list.size-1 -> {
                            goldIvParams.leftToRight = idProgressList[index]
                            // The last icon is pinned near the parent's right edge. The end
                            // margins on the icon and both labels keep them in line with each
                            // other.
                            goldIvParams.rightToRight = 0
                            goldIvParams.marginEnd = iconSize
                            tvBottomTextParams.marginEnd = iconSize
                            tvTopTextParams.marginEnd = iconSize
                        }
                        else ->{
                            goldIvParams.leftToRight = idProgressList[index]
                            goldIvParams.rightToLeft = idProgressList[index + 1]
                        }
                    }

                    // The icon is added before the labels, and the labels are positioned relative
                    // to the icon's id.
                    clProgressView.addView(goldImageView)
                    clProgressView.addView(tvTopText)
                    clProgressView.addView(tvBottomText)
                }

            }

        }
    }
}
