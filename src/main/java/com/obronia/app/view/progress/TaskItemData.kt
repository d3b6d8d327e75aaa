package com.obronia.app.view.progress

/**
 * 任务进度条的每一个实体
 * goldCount:,金币的数量
 * require：达到goldCount的要求
 * complete：当前完成的任务数
 * progress:完成的百分比（0-100）
 */
data class TaskItemData(
    var require: Int = 0,
    var complete: Int = 0,
    var goldCount: Int = 0,
    var progress :Int = 0
)
