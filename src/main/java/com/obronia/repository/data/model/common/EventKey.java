/*
 * Names game menu actions, each paired with a lowercase string held in value. The constant name
 * and value differ, e.g. GAME_RULE holds "game_rule", so string comparisons must use one of the
 * two consistently.
 */
package com.obronia.repository.data.model.common;

public enum EventKey {

    /**
     * 游戏规则
     */
    GAME_RULE("game_rule"),

    /**
     * 游戏记录
     */
    GAME_RECORD("game_record"),

    /**
     * 系统设置
     */
    GAME_SYSTEM_SETTING("game_system_setting"),

    /**
     * 游戏投降
     */
    GAME_SURRENDER("game_surrender"),

    /**
     * 开始托管
     */
    GAME_TRUSTEESHIP("game_trusteeship"),

    /**
     * 游戏站起
     */
    GAME_STANDUP("game_standup"),

    /**
     * 踢出游戏
     */
    GAME_KICKOUT("game_kickout"),

    /**
     * 推荐头像
     */
    GAME_RECOMMENDED_FIGURE("game_recommended_figure"),

    /**
     * 暂停游戏
     */
    GAME_PAUSE("game_pause"),

    /**
     * 继续游戏
     */
    GAME_resume("game_resume"),
    /**
     * 设置
     */
    GAME_SETTING("game_setting");

    public String value;

    EventKey(String value) {
        this.value = value;
    }
}
